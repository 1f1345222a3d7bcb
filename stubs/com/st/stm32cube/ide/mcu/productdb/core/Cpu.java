// Stand-in for the host IDE's type: a CPU of a target, with its cores.
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.ArrayList;
import java.util.List;

public class Cpu {

	private final CpuCoreEnum cpuCore;
	private final boolean trustZoneSupported;
	private final List<Core> cores = new ArrayList<>();

	public Cpu(CpuCoreEnum cpuCore, boolean trustZoneSupported, int coreCount) {
		this.cpuCore = cpuCore;
		this.trustZoneSupported = trustZoneSupported;
		for (int i = 0; i < coreCount; i++) {
			cores.add(new Core(cpuCore + "_" + i, cpuCore));
		}
	}

	public CpuCoreEnum getCpuCore() {
		return cpuCore;
	}

	public boolean isTrustZoneSupported() {
		return trustZoneSupported;
	}

	public List<Core> getCores() {
		return cores;
	}
}
