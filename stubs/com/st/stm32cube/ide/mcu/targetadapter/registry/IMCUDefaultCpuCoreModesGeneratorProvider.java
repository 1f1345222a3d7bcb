// Stand-in for the host IDE's type: the provider that its extension point takes.
package com.st.stm32cube.ide.mcu.targetadapter.registry;

import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.targetadapter.core.IMxUDefaultCpuCoreModesGenerator;

public interface IMCUDefaultCpuCoreModesGeneratorProvider {

	IMxUDefaultCpuCoreModesGenerator getDefaultCpuCoreModesGenerator(ITargetObject target);
}
