/*
 * Checks the activator's lifecycle under Equinox: the shared instance and identifier follow the
 * bundle while it runs, then fall back after stop.
 */
package com.st.stm32cube.ide.mpu.targetadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.osgi.framework.Bundle;

public class MPUTargetAdapterPluginTest {

	@Test
	public void equinoxStartsAndStopsTheSharedInstance() throws Exception {
		Bundle bundle = Example.installPlugin();
		try {
			bundle.start();
			assertSame(bundle, MPUTargetAdapterPlugin.getDefault().getBundle());
			assertEquals(bundle.getSymbolicName(), MPUTargetAdapterPlugin.getUniqueIdentifier());
			bundle.stop();
			assertNull(MPUTargetAdapterPlugin.getDefault());
			assertEquals(MPUTargetAdapterPlugin.PLUGIN_ID, MPUTargetAdapterPlugin.getUniqueIdentifier());
		} finally {
			// Stopping in finally frees the framework for the next installPlugin call, even when
			// an assertion fails.
			Example.framework.stop();
		}
	}
}
