/*
 * Drives each Casino feature as a user would, typing two-digit codes through Telefono and checking
 * both the current table's stored statistics and the text read off the screen. Codes 41 to 43 pick
 * a table, numbers such as 17 are throws, and menu commands go through Telefono.comando. Tables
 * keep their data across tests in the static Estadisticas, so limpia wipes all three first.
 */
package casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import utils.Estadistica;
import utils.Estadisticas;

/** Cada trabajo de Casino tecleado como lo hace su usuario, sobre OCHO_TIRADAS (a mano, con el orden de la rueda). */
public class CasinoTest
{
	/**
	 * Each pair is one code, and "00" is the throw 0.
	 */
	private static final String OCHO_TIRADAS = "17 05 32 19 23 08 12 00";

	@Before
	public void limpia() throws Exception
	{
		// Counting down from 3 leaves table 1 selected, so every test starts on table 1 with all
		// three tables cleared by TotalReset.
		for (int mesa = 3; mesa >= 1; mesa--)
		{
			Telefono.teclea("4" + mesa);
			Telefono.comando("TotalReset");
		}
	}

	private static Estadistica mesa()
	{
		return Estadisticas.getMesaActual();
	}

	@Test
	public void unaTiradaSeGuardaYMuestraLaPrediccion() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS);
		assertEquals(Arrays.asList(17, 5, 32, 19, 23, 8, 12, 0), mesa().getNumeros());
		// After a throw the screen shows the table, the last throw and a Proximo line for table 1.
		assertEquals("Mesa 1 seleccionada\n0\nProximo mesa 1 -> 8 (12)", Telefono.lee());
		// The '*' typed between the digits does not break the code, so 35 is still stored.
		Telefono.teclea("3*5");
		assertEquals(Arrays.asList(17, 5, 32, 19, 23, 8, 12, 0, 35), mesa().getNumeros());
	}

	@Test
	public void cadaMesaGuardaSusTiradas() throws Exception
	{
		Telefono.teclea("41 17 05 32 19 23 42 10 20 30");
		// Switching to table 2 does not change the Proximo line, which still names table 1.
		assertEquals("Mesa 2 seleccionada\n30\nProximo mesa 1 -> 1 (5)", Telefono.lee());
		Telefono.teclea("43 07");
		assertEquals(Arrays.asList(7), mesa().getNumeros());
		Telefono.teclea("41 77");
		// Code 77 lists table 1's throws newest first, untouched by what tables 2 and 3 received.
		assertEquals("Del ultimo al...\n23 19 32 5 17", Telefono.lee());
		assertEquals(Arrays.asList(10, 20, 30), Estadisticas.getMesa(2).getNumeros());
	}

	@Test
	public void el44CuentaCadaNumeroYLosMasYMenosVistos() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 05 44");
		// A '*' before a cell marks text drawn in red, as Telefono.lee records it.
		assertEquals("*1 1 + -\n0 0 0 5 1\n0 2 0 0 2\n0 1 0 8 3\n0 0 *1 12 4\n0 0 0 17 6\n0 1 0 19 7\n"
				+ "1 0 0 23 9\n0 1 0 32 10\n0 0 0 1 11\n0 0 0 2 13\n0 1 0 3 14\n0 0 0 4 15", Telefono.lee());
	}

	@Test
	public void el45CuentaLasDocenas() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 45");
		assertEquals("1ºDoc= 4vcs\n2ºDoc= 3vcs\n3ºDoc= 1vcs", Telefono.lee());
	}

	@Test
	public void el46DiceLaUltimaJugadaDeCadaDocena() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 46");
		assertEquals("1ºDoc, jug 7º\n2ºDoc, jug 4º\n3ºDoc, jug 2º", Telefono.lee());
	}

	@Test
	public void el77MuestraLosUltimosNumeros() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 77");
		// Eight throws newest first, wrapped after five per line.
		assertEquals("Del ultimo al...\n0 12 8 23 19\n32 5 17", Telefono.lee());
	}

	@Test
	public void el78GuardaLasSeisUltimasDistanciasYPredice() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 78");
		assertEquals("Del primero al...\n19 2 14 36 17\n4\n...ultimo numero.\nDistancias entre tiradas.\nP 14 U 16 8", Telefono.lee());
	}

	@Test
	public void el79MuestraLasDistanciasEntrePrediccionYAcierto() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 79");
		assertEquals("Del ultimo al...\n12 36 7 5\n...primer numero.\nDistancias entre\nprediccion y acierto.\nP 7 U 20", Telefono.lee());
	}

	@Test
	public void el88ApuestaALaPrediccionYSusVecinosPorDocenas() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 88");
		assertEquals("Apuestas posibles\n6 11 8 10 *5\n*13 23 *24 16\n27 *36 30 33", Telefono.lee());
	}

	@Test
	public void el99BorraSoloLaUltimaTiradaYRecalcula() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS + " 99");
		Telefono.comando("Back");
		Telefono.arranca().serviceRepaints();
		Telefono.lee();
		// After code 99 the last throw, 0, is gone, and the derived lists are rebuilt from the
		// seven throws left.
		assertEquals(Arrays.asList(17, 5, 32, 19, 23, 8, 12), mesa().getNumeros());
		assertEquals(Arrays.asList(33, 1, 28, 13), mesa().getArrayProximosNumeros());
		assertEquals(Arrays.asList(11, 19, 2, 14, 36, 17), mesa().getArrayDistanciasEntreTiradas());
	}

	@Test
	public void repintarNoCuentaOtraVezLaTirada() throws Exception
	{
		Pantalla pantalla = Telefono.arranca();
		Telefono.teclea("17 05");
		Telefono.comando("Back");
		pantalla.serviceRepaints();
		// Opening Info and closing it with Ok must return to the same Pantalla, and the repaints
		// must not count 5 a second time.
		Telefono.comando("Info");
		Form info = (Form) Telefono.pantalla().getCurrent();
		assertEquals("Casino by www.studio.example", ((StringItem) info.get(0)).getText());
		Telefono.comando("Ok");
		assertSame(pantalla, Telefono.pantalla().getCurrent());
		assertEquals("Mesa 1 seleccionada\n5", Telefono.lee());
		assertEquals(Arrays.asList(17, 5), mesa().getNumeros());
		assertEquals(1, mesa().getArrayVeces()[5]);
	}

	@Test
	public void resetBorraLasDistanciasYSeSaltaLasDosSiguientes() throws Exception
	{
		Telefono.teclea(OCHO_TIRADAS);
		Telefono.comando("Reset");
		assertEquals(8, mesa().getNumeros().size());
		// Reset keeps the throws and their counts but clears the prediction lists.
		assertEquals(1, mesa().getArrayVeces()[17]);
		assertEquals(0, mesa().getArrayProximosNumeros().size());
		assertEquals(0, mesa().getArrayDistanciaPrediccionAccierto().size());
		// The first two throws after Reset add no distance. The third, 19, adds one distance, 2.
		Telefono.teclea("05 32");
		assertEquals(0, mesa().getArrayDistanciasEntreTiradas().size());
		Telefono.teclea("19");
		assertEquals(Arrays.asList(2), mesa().getArrayDistanciasEntreTiradas());
	}

	@Test
	public void totalResetSoloBorraLaMesaActual() throws Exception
	{
		Telefono.teclea("42 10 20 41 " + OCHO_TIRADAS);
		Telefono.comando("TotalReset");
		assertEquals(0, mesa().getNumeros().size());
		assertEquals(0, mesa().getArrayVeces()[17]);
		assertEquals(0, mesa().getArrayDistanciasEntreTiradas().size());
		// Table 2's throws survive a TotalReset on table 1.
		assertEquals(Arrays.asList(10, 20), Estadisticas.getMesa(2).getNumeros());
	}

	@Test
	public void trasLaPausaVuelveLaPantallaConSusCifras() throws Exception
	{
		Pantalla pantalla = Telefono.arranca();
		Telefono.teclea("17 05");
		Telefono.comando("Pause");
		// Calling startApp through MIDletBridge stands for the phone resuming after Pause.
		MIDletBridge.getMIDletAccess().startApp();
		assertSame(pantalla, Telefono.pantalla().getCurrent());
		assertEquals("Mesa 1 seleccionada\n5", Telefono.lee());
	}

	@Test
	public void unCodigoSinUsoNoGuardaNiPinta() throws Exception
	{
		Telefono.teclea("17 50");
		// Code 50 stores nothing and leaves a blank screen.
		assertEquals("", Telefono.lee());
		assertEquals(Arrays.asList(17), mesa().getNumeros());
	}
}
