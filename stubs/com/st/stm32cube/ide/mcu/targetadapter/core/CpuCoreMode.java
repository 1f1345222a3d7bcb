// Stand-in for the host IDE's type: one mode of a core (a secure, ExtMemLoader or project structure mode).
package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.ide.mcu.productdb.core.Core;

public record CpuCoreMode(Core core, Object mode, CpuCoreSymmetryModeEnum symmetryMode) {

	public CpuCoreMode(Core core, Object mode) {
		this(core, mode, null);
	}
}
