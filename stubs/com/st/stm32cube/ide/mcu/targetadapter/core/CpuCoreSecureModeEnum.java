// Stand-in for the host IDE's type.
package com.st.stm32cube.ide.mcu.targetadapter.core;

public enum CpuCoreSecureModeEnum {
	Secure, NonSecure
}
