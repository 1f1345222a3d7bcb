/*
 * Runs the plug-in outside the host IDE. installPlugin starts an Equinox framework and installs
 * the class-path bundles plus the project directory as the plug-in bundle. main then starts and
 * stops that bundle, printing the shared plug-in state each time. With the framework stopped, main
 * asks the MPU provider for a generator for an A7-plus-M4 target and prints its default core
 * modes, once without and once with a project structure. The static framework field is shared with
 * the test class, which must stop it after calling installPlugin.
 */
package com.st.stm32cube.ide.mpu.targetadapter;

import static com.st.stm32cube.ide.mcu.productdb.core.CpuCoreEnum.CortexA7;
import static com.st.stm32cube.ide.mcu.productdb.core.CpuCoreEnum.CortexM4;

import com.st.stm32cube.common.projectcreation.structure.IProjectStructureEnum;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mpu.targetadapter.core.MPUDefaultCpuCoreModesGeneratorProvider;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.JarFile;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Does the hosts' part: Equinox starts the plug-in, then the host IDE asks it for core modes.
 */
public class Example {

	/**
	 * The one value the project structure in main offers for every CPU.
	 */
	enum Structure implements IProjectStructureEnum {
		CA7_CM4
	}

	/**
	 * Null until installPlugin runs; whoever calls installPlugin must stop it.
	 */
	static Framework framework;

	/** Starts Equinox and installs the bundles of the class path and the plug-in, whose bundle it returns. */
	static Bundle installPlugin() throws Exception {
		// The first FrameworkFactory on the class path is used. The extra system packages export
		// the host types from the class path so the plug-in bundle can import them, and storage
		// under target/osgi is wiped on the first init of each run.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.bootdelegation", "*", "org.osgi.framework.bundle.parent", "app",
				"org.osgi.framework.storage", "target/osgi", "org.osgi.framework.storage.clean", "onFirstInit",
				"org.osgi.framework.system.packages.extra", "com.st.stm32cube.common.projectcreation.structure,"
						+ "com.st.stm32cube.ide.mcu.productdb.core,com.st.stm32cube.ide.mcu.targetadapter.core,"
						+ "com.st.stm32cube.ide.mcu.targetadapter.registry"));
		framework.start();
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			// The framework's own jar is skipped because it already runs as the system bundle.
			if (path.endsWith(".jar") && !path.contains("org.eclipse.osgi-")) {
				try (JarFile jar = new JarFile(path)) {
					// Only jars whose manifest names a symbolic name are bundles.
					if (jar.getManifest().getMainAttributes().getValue("Bundle-SymbolicName") != null) {
						framework.getBundleContext().installBundle("reference:file:" + path);
					}
				}
			}
		}
		// The working directory becomes the plug-in bundle, so this must run from the directory
		// holding the plug-in's manifest.
		return framework.getBundleContext().installBundle("reference:file:" + new File("").getAbsolutePath());
	}

	public static void main(String[] args) throws Exception {
		Bundle bundle = installPlugin();
		bundle.start();
		System.out.println("started: " + MPUTargetAdapterPlugin.getDefault() + ", " + MPUTargetAdapterPlugin.getUniqueIdentifier()
				+ ", debugging " + MPUTargetAdapterPlugin.isDebuggingStatic());
		// After stop the shared instance is cleared, so the second print shows what the accessors
		// give without a running plug-in.
		bundle.stop();
		System.out.println("stopped: " + MPUTargetAdapterPlugin.getDefault() + ", " + MPUTargetAdapterPlugin.getUniqueIdentifier());
		framework.stop();
		// The provider is used as a plain object here, so no running framework is needed. The
		// target has two A7 cores without TrustZone and one M4 core with it.
		var generator = new MPUDefaultCpuCoreModesGeneratorProvider()
				.getDefaultCpuCoreModesGenerator(() -> List.of(new Cpu(CortexA7, false, 2), new Cpu(CortexM4, true, 1)));
		System.out.println("core modes:");
		generator.getDefaults(false, false, null).forEach(System.out::println);
		System.out.println("core modes with a project structure:");
		// The lambda serves as the IProjectStructure and gives CA7_CM4 for every CPU.
		generator.getDefaults(false, false, cpu -> List.of(Structure.CA7_CM4)).forEach(System.out::println);
	}
}
