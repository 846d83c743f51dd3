/*
 * Draws the wheel neighbours of the current table's latest prediction, one row per dozen, each
 * coloured by how far it lies from the prediction; with no prediction yet, nothing is drawn.
 */
package utils;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ApuestasPosibles 
{
	private static final int VECINOS_EXTRA = 6;
	
	private Estadistica estadistica;
	private int numero = -1;
	private int[] vecinos;
	
	public ApuestasPosibles(Estadistica est)
	{
		this.estadistica = est;
		// The prediction is read from the current table in Estadisticas, not from est.
		Vector vectorNumeros = Estadisticas.getMesaActual().getArrayProximosNumeros();
		if (vectorNumeros.size() > 0)
		{
			numero = ((Integer)vectorNumeros.lastElement()).intValue();
		}
	}
	
	public void toPrint(Graphics g)
	{
		if (numero != -1)
		{
			Print.pinta(g, 0, 0, "Apuestas posibles");
			int[] vecinos = estadistica.getVecinos(numero, VECINOS_EXTRA);
			String primeraDocena = "";
			int columnaPrimeraDoc = 0;
			String segundaDocena = "";
			int columnaSegundaDoc = 0;
			String terceraDocena = "";
			int columnaTerceraDoc = 0;
			int red = 0;
			int green = 0;
			int blue = 0;
			int longitud = vecinos.length;
			// el color depende de lo lejos que esta cada vecino del numero central
			int partes = (longitud - 1) / VECINOS_EXTRA;
			for (int i = 0; i < longitud; ++i) 
			{
				if ((i >= 0 && i < partes) || ((partes * (VECINOS_EXTRA - 1)) + 1 <= i && i <= (partes * VECINOS_EXTRA)))
				{
					red = 0;
					green = 0;
					blue = 0;					
				}
				if ((partes <= i && i < (partes * 2)) || ((partes * (VECINOS_EXTRA - 2)) + 1 <= i && i <= (partes * (VECINOS_EXTRA - 1))))
				{
					red = 255;
					green = 0;
					blue = 0;										
				}
				if ((partes * 2) <= i && i < (partes * 3) || ((partes * (VECINOS_EXTRA- 3)) + 1 <= i && i <= (partes * (VECINOS_EXTRA - 2))))
				{
					red = 0;
					green = 255;
					blue = 0;
				}
				if (i == (partes * 3))
				{
					red = 0;
					green = 0;
					blue = 255;
				}
				// Zero shares the first row with 1–12; each row's column counter advances once per
				// number placed there.
				if (vecinos[i] >= 0 && vecinos[i] <= 12)
				{
					
					Print.pinta(g, 1,columnaPrimeraDoc++,vecinos[i],red,green,blue);
				}								
				if (13 <= vecinos[i] && vecinos[i] <= 24)
				{
					Print.pinta(g, 2,columnaSegundaDoc++,vecinos[i],red,green,blue);
				}				
				if (25 <= vecinos[i] && vecinos[i] <= 36)
				{
					Print.pinta(g, 3,columnaTerceraDoc++,vecinos[i],red,green,blue);
				}
			}
		}
	}
	
}
