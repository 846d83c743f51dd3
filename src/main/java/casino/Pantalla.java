/*
 * Canvas that reads keypad digits in pairs to form a two-digit code and redraws according to it.
 * Codes 0–36 record a roulette number on the current table and show each table's next prediction.
 * Code 99 removes the last number, 41–43 select table 1–3, and 44–46, 77–79 and 88 draw statistics
 * views through Print. keyPressed fills numeroActual, turns the pair into numero and repaints;
 * apart from switching tables, paint only reads numero.
 */
package casino;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import utils.Estadistica;
import utils.Estadisticas;
import utils.Print;

public class Pantalla extends Canvas implements Backable
{

	private Display display; 
	private int width; 
	private int height;
	/**
	 * Pending digits of the code being typed; -1 marks an empty slot.
	 */
	public int[] numeroActual = new int[]{-1,-1};
	public int numero = -1;
	
	public void shows()
	{
  		display.setCurrent(this);
	}   

 	public Pantalla(Display disp)
 	{
		display=disp;
		width=getWidth();
		height=getHeight();
		// Creates and selects table 1 so getMesaActual is non-null before the first key.
		Estadisticas.getMesa(1);
  	}

  	public void paint(Graphics g)
  	{
      	g.setColor(0xFFFFFF);
      	g.fillRect(0, 0, width, height);
      	g.setColor(0x000000);
	
		// 41, 42 y 43 seleccionan la mesa 1, 2 o 3
		if (numero == 41)
		{
			// Selection happens while painting, so each repaint with this code selects the table
			// again.
			Estadisticas.getMesa(1);
			Print.pinta(g, 0,0,"Mesa "+Estadisticas.getNumeroMesaActual()+" seleccionada");
		}
		if (numero == 42)
		{
			Estadisticas.getMesa(2);
			Print.pinta(g, 0,0,"Mesa "+Estadisticas.getNumeroMesaActual()+" seleccionada");
		}
		if (numero == 43)
		{
			Estadisticas.getMesa(3);
			Print.pinta(g, 0,0,"Mesa "+Estadisticas.getNumeroMesaActual()+" seleccionada");
		}

		if ( numero != -1 && numero<Estadistica.NUMEROS_RULETA)
		{
			Print.pinta(g, 0,0,"Mesa "+Estadisticas.getNumeroMesaActual()+" seleccionada");

			Print.pinta(g, 1,1,numero);
			int numeroMesa = Estadisticas.getNumeroMesaActual();
			for (int i=1;i<=3;i++)
			{
				// getMesa switches the shared current table and creates tables 2 and 3 on first
				// visit; the selection is saved above and restored after the loop.
				Estadisticas.getMesa(i);
				
				Vector v = Estadisticas.getMesaActual().getArrayProximosNumeros();
				if (v.size()>1)
				{
					int ultimo = ((Integer)Estadisticas.getMesaActual().getNumeros().lastElement()).intValue();
					int prediccion =((Integer)v.elementAt(v.size()-1)).intValue();
					int predicionAnterior =((Integer)v.elementAt(v.size()-2)).intValue();
					// How far the earlier prediction missed, as clockwise steps from the last
					// number to it: last 32 with earlier prediction 15 gives 1.
					int distancia = Estadisticas.getMesaActual().distancia(ultimo, predicionAnterior );
					Print.pinta(g, 1+i,1,"Proximo mesa "+i+" -> "+prediccion+" ("+distancia+")");
				}
				
			}
			Estadisticas.getMesa(numeroMesa);
		}
		
		if ( numero == 44)
		{
			Print.pintaNumeros(g);
		}		
		if ( numero == 45)
		{
			Print.pintaCuantasVecesHaSalidoLaDocena(g);
		}		
		if (numero == 46)
		{
			Print.pintaUltimaJugadaEnQueSalioLaDocena(g);
		}
		if (numero == 77)
		{
			Print.pintaUltimosNumeros(g);
		}		
		if (numero == 78)
		{
			Print.pintaDistanciasEntreTiradas(g);
		}		
		if (numero == 79)
		{
			Print.pintaDistanciasEntrePrediccionYAccierto(g);
		}		
		if ( numero ==88)
		{
			Print.pintaApuestasPosibles(g);
		}						

	}

	public void insertaNumero(int posicion, int keyCode)
	{
		switch ( keyCode){
					
			case KEY_NUM0:
				numeroActual[posicion]=0;
				break;
			case KEY_NUM1:
				numeroActual[posicion]=1;
				break;
			case KEY_NUM2:
				numeroActual[posicion]=2;
				break;
			case KEY_NUM3:
				numeroActual[posicion]=3;
				break;
			case KEY_NUM4:
				numeroActual[posicion]=4;
				break;
			case KEY_NUM5:
				numeroActual[posicion]=5;
				break;
			case KEY_NUM6:
				numeroActual[posicion]=6;
				break;
			case KEY_NUM7:
				numeroActual[posicion]=7;
				break;
			case KEY_NUM8:
				numeroActual[posicion]=8;
				break;
			case KEY_NUM9:
				numeroActual[posicion]=9;
				break;
			default: break;
		}
	}
    public void keyPressed(int keyCode)
    {
		if (numeroActual[0]==-1)
		{
			// A non-digit key leaves slot 0 at -1, so it is ignored and the code does not start.
			insertaNumero(0,keyCode);
		}
		else
			if (numeroActual[1]==-1)
			{
				insertaNumero(1,keyCode);
				if (numeroActual[1]==-1)
				{
					return;
				}
				// Keys 0 then 7 give 7, and keys 4 then 1 give 41; both slots are cleared so the
				// next key starts a new code.
				numero=numeroActual[0]*10+numeroActual[1];
				numeroActual[0]=-1;
				numeroActual[1]=-1;
				if ( numero != -1 && numero<Estadistica.NUMEROS_RULETA)
				{
					Estadisticas.getMesaActual().actualizaEstadistica(numero);
				}
				if (numero == 99)
				{
					Estadisticas.getMesaActual().borraUltimo();
				}
				repaint();
			}
    }

}
