package com.st.stm32cube.ide.mpu.targetadapter;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class MPUTargetAdapterPlugin extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.st.stm32cube.ide.mpu.targetadapter"; //$NON-NLS-1$

	/**
	 * Name of the environment variable that controls if CubeIDE works in
	 * restricted mode on OpenStLinux devices.
	 */
	public static final String ENV_CUBEIDE_RESTRICTED_OPENSTLINUX_MODE = "STM32CUBEIDE_RESTRICTED_OPENSTLINUX_MODE";

	// The shared instance
	private static MPUTargetAdapterPlugin plugin;
	
	/**
	 * The constructor
	 */
	public MPUTargetAdapterPlugin() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after super.start succeeds, so getDefault returns null
		// until the bundle has started.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before the bundle stops, so callers see null rather than
		// a stopping plug-in.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static MPUTargetAdapterPlugin getDefault() {
		return plugin;
	}

	/**
	 * @returns the symbolic name of the plug-in.
	 */
	public static String getUniqueIdentifier() {
		if (getDefault() == null) {
			// If the default instance is not yet initialized, return the static
			// identifier. This identifier must match the plug-in ID defined in
			// plugin.xml.
			return PLUGIN_ID;
		}
		return getDefault().getBundle().getSymbolicName();
	}

	/**
	 * @returns <code>true</code> if the plug-in is running in debug mode.
	 */
	public static boolean isDebuggingStatic() {
		// getDefault is null before start and after stop, so this call then throws
		// NullPointerException.
		return getDefault().isDebugging();
	}

}
