/*
 * Checks that the Exit command ends the Casino MIDlet, so the emulator no longer reports Casino as
 * its current MIDlet.
 */
package casino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SalidaTest
{
	@Test
	public void exitDestruyeElMIDlet() throws Exception
	{
		Telefono.arranca();
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Casino);
		Telefono.comando("Exit");
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Casino);
	}
}
