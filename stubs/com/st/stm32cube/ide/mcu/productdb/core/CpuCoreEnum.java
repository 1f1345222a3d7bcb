// Stand-in for the host IDE's type: the CPU cores and their Arm architecture.
package com.st.stm32cube.ide.mcu.productdb.core;

public enum CpuCoreEnum {
	CortexM0(ArmArchitecture.M), CortexM4(ArmArchitecture.M), CortexM7(ArmArchitecture.M), CortexA7(ArmArchitecture.A);

	public enum ArmArchitecture {
		M, A;

		public boolean isMArchitecture() {
			return this == M;
		}

		public boolean isAArchitecture() {
			return this == A;
		}
	}

	private final ArmArchitecture armArchitecture;

	CpuCoreEnum(ArmArchitecture armArchitecture) {
		this.armArchitecture = armArchitecture;
	}

	public ArmArchitecture getArmArchitecture() {
		return armArchitecture;
	}
}
