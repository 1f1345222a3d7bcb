/*
 * Pins down what the MPU provider and generator return for targets built from a two-core Cortex-A7
 * without TrustZone and a one-core Cortex-M4 with it. The provider hands out a generator only when
 * a Cortex-A CPU is present. getDefaults then gives a set of CpuCoreMode values that depends on
 * the TrustZone flag and on whether a project structure is passed.
 */
package com.st.stm32cube.ide.mpu.targetadapter.core;

import static com.st.stm32cube.ide.mcu.productdb.core.CpuCoreEnum.CortexA7;
import static com.st.stm32cube.ide.mcu.productdb.core.CpuCoreEnum.CortexM4;
import static com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreExtMemLoaderModeEnum.ExtMemLoader;
import static com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreSecureModeEnum.NonSecure;
import static com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreSecureModeEnum.Secure;
import static com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreSymmetryModeEnum.SMP;
import static org.junit.Assert.*;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructureEnum;
import com.st.stm32cube.ide.mcu.productdb.core.Core;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.targetadapter.core.CpuCoreMode;
import com.st.stm32cube.ide.mcu.targetadapter.registry.IMCUDefaultCpuCoreModesGeneratorProvider;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class MPUDefaultCpuCoreModesTest {

	enum Structure implements IProjectStructureEnum {
		A, B, M
	}

	private final Cpu ca7 = new Cpu(CortexA7, false, 2);
	private final Cpu cm4 = new Cpu(CortexM4, true, 1);
	/**
	 * a0 and a1 are the A7 cores and m is the M4 core. Core and CpuCoreMode are records, so set
	 * equality compares core, mode and symmetry by value.
	 */
	private final Core a0 = ca7.getCores().get(0), a1 = ca7.getCores().get(1), m = cm4.getCores().get(0);
	private final IMCUDefaultCpuCoreModesGeneratorProvider provider = new MPUDefaultCpuCoreModesGeneratorProvider();

	@Test
	public void providerGivesTheMPUGeneratorOnlyToATargetWithACortexACpu() {
		// The A CPU need not come first in the list.
		assertTrue(provider.getDefaultCpuCoreModesGenerator(() -> List.of(cm4, ca7)) instanceof MPUDefaultCpuCoreModesGenerator);
		assertNull(provider.getDefaultCpuCoreModesGenerator(() -> List.of(cm4)));
		// A null target gives null rather than an exception.
		assertNull(provider.getDefaultCpuCoreModesGenerator(null));
	}

	@Test
	public void aCoresGetNonSecureAndExtMemLoaderSMPBesideTheNonSecureMCore() {
		// With TrustZone disabled, each A7 core gets NonSecure and ExtMemLoader, both SMP, and the
		// M4 gets only NonSecure with a null symmetry mode: five modes in all.
		assertEquals(Set.of(new CpuCoreMode(a0, NonSecure, SMP), new CpuCoreMode(a0, ExtMemLoader, SMP),
				new CpuCoreMode(a1, NonSecure, SMP), new CpuCoreMode(a1, ExtMemLoader, SMP), new CpuCoreMode(m, NonSecure)),
				provider.getDefaultCpuCoreModesGenerator(() -> List.of(ca7, cm4)).getDefaults(true, false, null));
	}

	@Test
	public void mCoreIsSecureOnlyWhenTrustZoneIsSupportedAndNotDisabled() {
		// Built directly, since the provider would return null for an M-only target.
		MPUDefaultCpuCoreModesGenerator generator = new MPUDefaultCpuCoreModesGenerator(() -> List.of(cm4));
		assertEquals(Set.of(new CpuCoreMode(m, Secure), new CpuCoreMode(m, NonSecure)), generator.getDefaults(false, false, null));
		// Both true and null count as disabled; only false lets Secure appear.
		assertEquals(Set.of(new CpuCoreMode(m, NonSecure)), generator.getDefaults(true, false, null));
		assertEquals(Set.of(new CpuCoreMode(m, NonSecure)), generator.getDefaults(null, false, null));
		Cpu withoutTrustZone = new Cpu(CortexM4, false, 1);
		// TrustZone left enabled still gives only NonSecure when the CPU does not support it.
		assertEquals(Set.of(new CpuCoreMode(withoutTrustZone.getCores().get(0), NonSecure)),
				new MPUDefaultCpuCoreModesGenerator(() -> List.of(withoutTrustZone)).getDefaults(false, false, null));
	}

	@Test
	public void projectStructureGivesEachCoreOneModePerValueOfItsCpu() {
		// With a structure, each core gets one mode per value its CPU returns (A and B for the A7,
		// M for the M4). No secure, ExtMemLoader or SMP modes appear, even with TrustZone not
		// disabled.
		assertEquals(Set.of(new CpuCoreMode(a0, Structure.A), new CpuCoreMode(a0, Structure.B), new CpuCoreMode(a1, Structure.A),
				new CpuCoreMode(a1, Structure.B), new CpuCoreMode(m, Structure.M)),
				provider.getDefaultCpuCoreModesGenerator(() -> List.of(ca7, cm4))
						.getDefaults(false, false, cpu -> cpu == ca7 ? List.of(Structure.A, Structure.B) : List.of(Structure.M)));
	}
}
