/*
 * Checks wheel arithmetic on table 1: distances wrap round the wheel, a number is at distance zero
 * from itself, and getVecinos returns neighbours on both sides.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** La rueda americana, que pasa del 26 al 0. */
public class EstadisticaTest
{
	@Test
	public void laRuedaDaLaVueltaDel26Al0() throws Exception
	{
		Estadistica mesa = Estadisticas.getMesa(1);
		assertEquals(2, mesa.distancia(26, 32));
		assertEquals(0, mesa.distancia(3, 3));
		assertEquals(36, mesa.distancia(32, 0));
		assertEquals(0, mesa.distanciaEntreNumeros(26, 1));
		// Two neighbours on each side of 26, with 26 in the middle.
		assertArrayEquals(new int[]{35, 3, 26, 0, 32}, mesa.getVecinos(26, 2));
	}
}
