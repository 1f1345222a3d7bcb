// Stand-in for the host IDE's type: computes the default modes of a target's cores.
package com.st.stm32cube.ide.mcu.targetadapter.core;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructure;
import java.util.Set;

public interface IMxUDefaultCpuCoreModesGenerator {

	Set<CpuCoreMode> getDefaults(Boolean trustZoneDisabled, Boolean multiCpuDisabled,
			IProjectStructure projectStructureObject);
}
