// Stand-in for the host IDE's type: a target device and its CPUs.
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.List;

public interface ITargetObject {

	List<Cpu> getCpus();

	default List<Cpu> getCortexMCpus() {
		return getCpus().stream().filter(c -> c.getCpuCore().getArmArchitecture().isMArchitecture()).toList();
	}

	default List<Cpu> getCortexACpus() {
		return getCpus().stream().filter(c -> c.getCpuCore().getArmArchitecture().isAArchitecture()).toList();
	}
}
