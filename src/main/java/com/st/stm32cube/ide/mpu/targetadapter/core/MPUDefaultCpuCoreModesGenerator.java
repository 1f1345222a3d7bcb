package com.st.stm32cube.ide.mpu.targetadapter.core;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructure;
import com.st.stm32cube.common.projectcreation.structure.IProjectStructureEnum;
import com.st.stm32cube.common.projectcreation.structure.ProjectStructureServices;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreExtMemLoaderModeEnum;
import com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreMode;
import com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreSecureModeEnum;
import com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreSymmetryModeEnum;
import com.st.stm32cube.ide.mcu.targetadapter.core.IMxUDefaultCpuCoreModesGenerator;

import java.util.HashSet;
import java.util.Set;

/**
 * This class generates default Core modes of the new inserted Core.
 */
public class MPUDefaultCpuCoreModesGenerator implements IMxUDefaultCpuCoreModesGenerator {

	private ITargetObject target;

	@SuppressWarnings("unused")
	private MPUDefaultCpuCoreModesGenerator() {
	}

	/**
	 * The target is not null-checked here; getDefaults dereferences it and would throw on null.
	 */
	public MPUDefaultCpuCoreModesGenerator(ITargetObject target) {
		this.target = target;
	}

	/**
	 * Generates from the {@link #target} default Core secure and symmetry mode
	 * configurations for its newly inserted Core. The multi CPU selection is
	 * not used.
	 */
	@Override
	public Set<CpuCoreMode> getDefaults(Boolean trustZoneDisabled, Boolean multiCpuDisabled,
			IProjectStructure projectStructureObject) {

		final Set<CpuCoreMode> coreModes = new HashSet<CpuCoreMode>();
		
		// With SDK installed ...
		final boolean isOpenStLinuxSupported = true;
		
		if(isOpenStLinuxSupported) {
			
			// ... set of core modes depends on the specific multicore project structure
			// selection made by user, in conjunction with configuration settings such as TrustZone enable/disable. 
			for (Cpu cpu : target.getCpus()) {
				// Every CPU adds its modes, Cortex-M and Cortex-A alike, and multiCpuDisabled is
				// never read.
				coreModes.addAll(getDefaults(cpu, trustZoneDisabled, projectStructureObject));
			}
			
		} else {
			
			// ... pure CM core project structure is always available regardless
			// of multi/single cpu selection made by user.
			for (Cpu cpu : target.getCortexMCpus()) {
				coreModes.addAll(getDefaults(cpu, trustZoneDisabled, projectStructureObject));
			}
			
			// CA core modes are only used when no CM core modes were found.
			for (Cpu cpu : target.getCortexACpus()) {
				// If no default M modes were found, we can try to obtain defaults for A core...
				if (coreModes.isEmpty()) {
					coreModes.addAll(getDefaults(cpu, trustZoneDisabled, projectStructureObject));
				}
			}
		}
		return coreModes;
	}

	/**
	 * Auxiliary method to create set of default core modes for a specific CPU
	 * property, such as CPU CortexM0, CortexM4, CortexM7 or CortexA7. For such CPU,
	 * its default core modes are obtained for each core of that CPU.
	 * <p>
	 * Function does not respect multi core selection made by user, therefore
	 * callers should treat accordingly properties such as:
	 * - {@link CpuCoreSymmetryModeEnum} 
	 * - {@link CpuCoreExtMemLoaderModeEnum}
	 * - appropriate core count (M/A). 
	 * 
	 * @param cpu
	 *            specific cpu property
	 * @param trustZoneDisabled
	 *            configuration setting representing whether user opted to enable or
	 *            disable the trustzone
	 * @param projectStructureObject
	 *            project structure object
	 * @return the default core modes of the cores of the cpu
	 */
	private Set<CpuCoreMode> getDefaults(Cpu cpu, Boolean trustZoneDisabled, IProjectStructure projectStructureObject) {
		final Set<CpuCoreMode> coreModes = new HashSet<CpuCoreMode>();

		// For each core in Cpu...
		for (Core core : cpu.getCores()) {
			// A project structure takes precedence: its enum values replace the architecture and
			// TrustZone checks below.
			if (projectStructureObject != null) {
				// Each core gets one mode per structure value, so 2 cores and 3 values give 6
				// modes.
				for (IProjectStructureEnum e : ProjectStructureServices.getProjectStructureEnumValues(projectStructureObject, cpu)) {
					coreModes.add(new CpuCoreMode(core, e));
				}
			} else if (core.getCpuCore().getArmArchitecture().isMArchitecture()) {
				// Secure mode only when TrustZone is supported and not disabled; NonSecure always
				if (cpu.isTrustZoneSupported() && Boolean.FALSE.equals(trustZoneDisabled)) {
					coreModes.add(new CpuCoreMode(core, CpuCoreSecureModeEnum.Secure));
				}
				coreModes.add(new CpuCoreMode(core, CpuCoreSecureModeEnum.NonSecure));
			} else if (core.getCpuCore().getArmArchitecture().isAArchitecture()) {
				// A cores always get NonSecure and ExtMemLoader, both SMP, whatever the TrustZone
				// setting.
				coreModes.add(new CpuCoreMode(core, CpuCoreSecureModeEnum.NonSecure, CpuCoreSymmetryModeEnum.SMP));
				coreModes.add(
						new CpuCoreMode(core, CpuCoreExtMemLoaderModeEnum.ExtMemLoader, CpuCoreSymmetryModeEnum.SMP));
			}
		}
		return coreModes;
	}
}
