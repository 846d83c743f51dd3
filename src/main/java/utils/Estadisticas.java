/*
 * Static registry of roulette tables with one current table, shared by everything that calls
 * getMesaActual. getMesa(n) builds the registry on first use and then makes table n current. For
 * an unseen number it creates an AMERICANA table. getMesaActual stays null until getMesa has run.
 */
package utils;

import java.util.Vector;

public class Estadisticas
{
	private final int TAMAÑO_VECTOR					= 	3;
	private static Vector mesas;
	private static Estadistica mesaActual;
	private static int numeroMesaActual;
	
	
	private static Vector getMesas() {
		return mesas;
	}
	
	public static Estadistica getMesaActual() {
		return mesaActual;
	}
	
	public static int getNumeroMesaActual() {
		return numeroMesaActual;
	}

	private static void setMesas(Vector mesas) {
		Estadisticas.mesas = mesas;
	}
	
	private static void setMesaActual(Estadistica mesaActual) {
		Estadisticas.mesaActual = mesaActual;
	}
	
	private static void setNumeroMesaActual(int numeroMesaActual) {
		Estadisticas.numeroMesaActual = numeroMesaActual;
	}
	
	/**
	 * Invoked only to create the static table list; the instance itself is discarded.
	 */
	private Estadisticas()
	{
		setMesas(new Vector(TAMAÑO_VECTOR));	
	}
	
	private static void insertaMesa(int numero)
	{
		Estadistica e = new Estadistica(Estadistica.AMERICANA, numero);
		mesas.addElement (e);
		setMesaActual(e);
		setNumeroMesaActual(numero);
	}

	private static void seleccionaMesa(int numero)
	{
		boolean encontrado = false;
		int i=0;
		// numeroMesaActual starts at 0, so the first request for table 1 still searches, while
		// asking for the current number changes nothing.
		if ( getNumeroMesaActual() != numero )
		{
			setNumeroMesaActual(numero);
			for (int iteracion=getMesas().size(); encontrado == false && i<iteracion; i++)
			{
				encontrado = ( numero == ((Estadistica)getMesas().elementAt(i)).getNumeroMesa() );
			}
			if (encontrado)
			{
				// The loop increments i after the match, hence i-1.
				setMesaActual(((Estadistica)getMesas().elementAt(i-1)));
			}
			else
			{
				insertaMesa(numero);
			}
			
		}
		
	}
	
	public static Estadistica getMesa(int mesa)
	{

		if (getMesas()==null)
		{
			new Estadisticas();
		}
		seleccionaMesa(mesa);
		
		return getMesaActual();
	}
}
