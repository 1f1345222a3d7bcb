// Stand-in for the host IDE's type: a project structure chosen by the user.
package com.st.stm32cube.common.projectcreation.structure;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import java.util.List;

public interface IProjectStructure {

	List<IProjectStructureEnum> getEnumValues(Cpu cpu);
}
