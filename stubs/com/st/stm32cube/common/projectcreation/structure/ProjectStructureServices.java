// Stand-in for the host IDE's type.
package com.st.stm32cube.common.projectcreation.structure;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import java.util.List;

public class ProjectStructureServices {

	public static List<IProjectStructureEnum> getProjectStructureEnumValues(IProjectStructure structure, Cpu cpu) {
		return structure.getEnumValues(cpu);
	}
}
