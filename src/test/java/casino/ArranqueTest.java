/*
 * Starts Casino headless through Telefono, then checks the six menu commands and that a throw
 * typed before any table is chosen is stored for table 1 and announced on screen.
 */
package casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import utils.Estadisticas;

public class ArranqueTest
{
	@Test
	public void muestraLaPantallaConSusSeisComandos() throws Exception
	{
		assertTrue(Telefono.arranca() instanceof Pantalla);
		assertEquals(Arrays.asList("Info", "Back", "Pause", "Reset", "TotalReset", "Exit"), Telefono.comandos());
	}

	@Test
	public void unaTiradaAntesDeElegirMesaVaALaMesa1() throws Exception
	{
		// Each character is one key press, so "17" is the two presses '1' and '7', making one
		// code.
		Telefono.teclea("17");
		assertEquals(1, Estadisticas.getNumeroMesaActual());
		assertEquals(Arrays.asList(17), Estadisticas.getMesa(1).getNumeros());
		assertEquals("Mesa 1 seleccionada\n17", Telefono.lee());
	}
}
