package com.st.stm32cube.ide.mpu.targetadapter.core;

import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.targetadapter.core.IMxUDefaultCpuCoreModesGenerator;
import com.st.stm32cube.ide.mcu.targetadapter.registry.IMCUDefaultCpuCoreModesGeneratorProvider;

/**
 * Factory for creating default Cpu Core modes generator.<br>
 * This way we are able to provide MCU or MPU specific operations.
 */
public class MPUDefaultCpuCoreModesGeneratorProvider implements IMCUDefaultCpuCoreModesGeneratorProvider {

  @Override
  public IMxUDefaultCpuCoreModesGenerator getDefaultCpuCoreModesGenerator(ITargetObject target) {
    if (target != null) {
      for (Cpu cpu : target.getCpus()) {
        // A single Cortex-A CPU is enough to select the MPU generator, even when Cortex-M CPUs are
        // also present.
        if (cpu.getCpuCore().getArmArchitecture().isAArchitecture()) {
          return new MPUDefaultCpuCoreModesGenerator(target);
        }
      }
    }
    // Null is returned for a null target or a target without a Cortex-A CPU.
    return null;
  }

}
