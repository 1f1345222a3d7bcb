// Stand-in for the host IDE's type: one core of a CPU.
package com.st.stm32cube.ide.mcu.productdb.core;

public record Core(String name, CpuCoreEnum cpuCore) {

	public CpuCoreEnum getCpuCore() {
		return cpuCore;
	}
}
