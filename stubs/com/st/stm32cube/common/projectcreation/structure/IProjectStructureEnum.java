// Stand-in for the host IDE's type: a value of a project structure.
package com.st.stm32cube.common.projectcreation.structure;

public interface IProjectStructureEnum {
}
