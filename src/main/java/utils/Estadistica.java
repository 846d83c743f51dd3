/*
 * Keeps one roulette table's statistics: the drawn numbers in order, how often and how long ago
 * each number came up, the 13 most and least seen numbers, clockwise wheel distances between
 * spins, and a running prediction with its misses. actualizaEstadistica is the single update path,
 * and borraUltimo rebuilds everything by replaying the history through it. Several methods work on
 * Estadisticas.getMesaActual() instead of this, so they act on this object only while it is the
 * current table.
 */
package utils;

import java.util.Vector;

public class Estadistica
{
	// orden de los numeros en la rueda
	private static final int[][] ruletas = new int[][]{
			{0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26},
        };
	
	public static final int AMERICANA	=	0;
	public static final int FRANCESA	=	1;
	private int numeroMesa;
	private int tipoMesa;
	
	private Vector numeros;
	private int[] arrayVeces;
	/**
	 * Spins since each number last appeared; the number just drawn holds 1.
	 */
	private int[] arrayHace;
	/**
	 * This array and the next hold the 13 least and the 13 most seen numbers in their first 13
	 * slots.
	 */
	private int[] arrayMasLejanos;
	private int[] arrayMasVistos;
	private Vector arrayDistanciaPrediccionAccierto;
	private VectorRotable arrayDistanciasEntreTiradas;
	private Vector arrayProximosNumeros;
	public static final int NUMEROS_RULETA 			= 	37;
	private final int NUMEROS_ESTADISTICA   		= 	50;
	private final int TAMAÑO_VECTOR					= 	50;
	/**
	 * Skip counter for the distance step in actualizaEstadistica: it is decremented only while two
	 * or more numbers exist, and a distance is recorded once it is below zero, so -1 skips none
	 * and 1 (set by reset) skips two.
	 */
	private int cuentaAtras;
	
	private int[] getRuleta(int ruleta)
	{
		return ruletas[ruleta];
	}
	
	public int getNumeroMesa() 
	{
		return numeroMesa;
	}
	
	public int getTipoMesa() 
	{
		return tipoMesa;
	}
	
	public Vector getNumeros() 
	{
		return numeros;
	}
	public int[] getArrayHace() 
	{
		return arrayHace;
	}
	
	public int[] getArrayVeces() 
	{
		return arrayVeces;
	}

	public int[] getArrayMasLejanos() 
	{
		return arrayMasLejanos;
	}

	public int[] getArrayMasVistos() 
	{
		return arrayMasVistos;
	}

	public Vector getArrayDistanciaPrediccionAccierto() 
	{
		return arrayDistanciaPrediccionAccierto;
	}

	public VectorRotable getArrayDistanciasEntreTiradas() 
	{
		return arrayDistanciasEntreTiradas;
	}
	
	public Vector getArrayProximosNumeros()
	{
		return arrayProximosNumeros;
	}

	
	public void setNumeroMesa(int numeroMesa) 
	{
		this.numeroMesa = numeroMesa;
	}

	public void setTipoMesa(int tipoMesa) 
	{
		this.tipoMesa = tipoMesa;
	}

	public void setNumeros(Vector numeros) 
	{
		this.numeros = numeros;
	}
	public void setArrayHace(int[] arrayHace) 
	{
		this.arrayHace = arrayHace;
	}
	
	public void setArrayVeces(int[] arrayVeces) 
	{
		this.arrayVeces = arrayVeces;
	}
	
	public void setArrayMasLejanos(int[] arrayMasLejanos) 
	{
		this.arrayMasLejanos = arrayMasLejanos;
	}
	
	public void setArrayMasVistos(int[] arrayMasVistos) 
	{
		this.arrayMasVistos = arrayMasVistos;
	}
	
	public void setArrayDistanciaPrediccionAccierto(Vector arrayDistanciaPrediccionAccierto) 
	{
		this.arrayDistanciaPrediccionAccierto = arrayDistanciaPrediccionAccierto;
	}
	
	public void setArrayDistanciasEntreTiradas(VectorRotable arrayDistanciasEntreTiradas) 
	{
		this.arrayDistanciasEntreTiradas = arrayDistanciasEntreTiradas;
	}
	
	public void setArrayProximosNumeros(Vector arrayProximosNumeros) 
	{
		this.arrayProximosNumeros = arrayProximosNumeros;
	}	
	

	/**
	 * Assigns new empty containers and counts, so references fetched earlier keep pointing at the
	 * old data.
	 */
	public void inicializa()
	{
    	cuentaAtras=-1;            
        this.numeros = new Vector(TAMAÑO_VECTOR);
        this.arrayVeces = new int[NUMEROS_RULETA];
        this.arrayHace = new int[NUMEROS_RULETA];
        this.arrayMasLejanos = new int[TAMAÑO_VECTOR];
        this.arrayMasVistos = new int[TAMAÑO_VECTOR];
        this.arrayDistanciaPrediccionAccierto = new Vector(TAMAÑO_VECTOR);
        this.arrayDistanciasEntreTiradas = new VectorRotable(Print.RECUERDO);
        this.arrayProximosNumeros= new Vector(TAMAÑO_VECTOR);
    }

    public Estadistica(int tipoMesa, int numeroMesa)
    {
      super();
      setTipoMesa(tipoMesa);
      setNumeroMesa(numeroMesa);      
      inicializa();
    }
    
    /**
     * Counts clockwise steps along the wheel order from anterior to numero, 0 when they are equal;
     * from 0 to 26 it is 36. Both must be wheel numbers.
     */
    public int distancia(int anterior, int numero)
    {
    	int distancia = 0;
    	int[] ruleta = getRuleta(getTipoMesa());
    	int longRuleta = ruleta.length;
    	
		int i;
    	for (i=0; ruleta[i%longRuleta] != anterior; i++);
    	
    	while (true)
    	{
    		distancia++;
    		if (ruleta[i%longRuleta] == numero)
    		{
    			distancia--;
    			break;
    		}
    		i++;
    	}
    	
    	return distancia;
    }
    
    /**
     * Returns the number lying distancia steps clockwise after anterior, wrapping around; 26 with
     * distancia 1 gives 0.
     */
    public int distanciaEntreNumeros(int anterior, int distancia)
    {
       	int[] ruleta = getRuleta(getTipoMesa());
    	int longRuleta = ruleta.length;
    	
		int i;
    	for (i=0; ruleta[i%longRuleta] != anterior; i++);
    	for (int j=0; j<distancia; j++) i++;
    	    	
    	return ruleta[i%longRuleta];
    }    
    
    /**
     * Returns proximos numbers before numero, numero itself, then proximos after, in wheel order;
     * the part before comes from steps 37-proximos to 36. For 0 with proximos 6 this gives 7, 28,
     * 12, 35, 3, 26, 0, 32, 15, 19, 4, 21, 2.
     */
    public int[] getVecinos(int numero, int proximos)
	{
		int[] vecinos =  new int[2*proximos + 1];
		
		int i=0;
    	for (int j=getRuleta(this.getTipoMesa()).length-proximos; j<getRuleta(this.getTipoMesa()).length; j++)
		{
			vecinos[i++] = distanciaEntreNumeros(numero,j);
		}
		for (int j=0; j<=proximos; j++)
		{
			vecinos[i++] = distanciaEntreNumeros(numero,j);		
		}
    	
    	return vecinos;
	}
	
    public void borraUltimo()
    {
    	Vector v = getNumeros();    	
		v.removeElementAt(v.size()-1);
		// inicializa swaps in a new numbers vector, so v still holds the old history and the loop
		// replays it into the fresh state.
		inicializa();
		for (int i=0;i<v.size();i++)
		{
			Estadisticas.getMesaActual().actualizaEstadistica(((Integer)v.elementAt(i)).intValue());
		}
		    	
    }
    
    public void resetTotal()
    {
		Estadisticas.getMesaActual().inicializa();    	
    }
    
    public void reset()
    {
		Estadisticas.getMesaActual().setArrayDistanciaPrediccionAccierto(new Vector());
		// Keeps the drawn numbers and counts; the countdown makes the next two spins skip their
		// distance.
		cuentaAtras=1;
		Estadisticas.getMesaActual().setArrayDistanciasEntreTiradas(new VectorRotable(Print.RECUERDO));
		Estadisticas.getMesaActual().setArrayProximosNumeros(new Vector());    	
    }
    
    public void actualizaEstadistica(int numero)
    {
		int maximo,minimo;
		
    	getNumeros().addElement(new Integer(numero));
    	getArrayVeces()[numero]++;
    	for (int i=0;i<NUMEROS_RULETA;i++)
    	{
    		// The drawn number's counter is zeroed and then incremented with the rest, ending at
    		// 1.
    		if (i==numero)
    		{
    			getArrayHace()[i]=0;
    		}	
    		getArrayHace()[i]++;
    	}
    	
    	numero=-1;
    	maximo=-1;
    	minimo=999999;
    	
    	for (int j=0;j<NUMEROS_RULETA;j++)
    	{
    		if (maximo<=getArrayVeces()[j]) maximo=getArrayVeces()[j];
    		if (minimo>=getArrayVeces()[j]) minimo=getArrayVeces()[j];				
    	}
    	
    	// los 13 numeros que mas han salido, de mas a menos veces
    	int i=0;
    	// Walks the counts down from the maximum, taking the numbers with each count in index
    	// order, until 13 are collected, so ties go to lower numbers. Every count is at least 0,
    	// so the 37 numbers always fill all 13 slots.
    	do
    	{
	    	for (int j=0;j<NUMEROS_RULETA;j++)
	    	{
	    		if (getArrayVeces()[j]==maximo)
	    		{
	    			getArrayMasVistos()[i]=j;
					i++;
	    			if(maximo<0 ||i==13) 
					{
						break;
					}
	    		}
	    	}
    	}
    	while (--maximo>=0 && i!=13);
    	
    	// los 13 numeros que menos han salido, de menos a mas veces
    	i=0;
    	// Same walk, upward from the minimum count.
    	do
    	{
	    	for (int k=0;k<NUMEROS_RULETA;k++)
	    	{
    			if (getArrayVeces()[k]==minimo)
    			{
    				getArrayMasLejanos()[i]=k;
					i++;
    				if(minimo>999999 ||i==13) 
					{
						break;
					}
    			}
	    	}
    	}
    	while (++minimo<=999999 && i!=13);
					
		// The countdown is evaluated only once two numbers exist, because && short-circuits on the
		// first spin.
		if (getNumeros().size()>1 && cuentaAtras--<0)
		{
			int temp = Estadisticas.getMesaActual().distancia(((Integer)getNumeros().elementAt(getNumeros().size()-2)).intValue(), 
					((Integer)getNumeros().elementAt(getNumeros().size()-1)).intValue());
			getArrayDistanciasEntreTiradas().addElement(new Integer(temp));
		}
    	
		// la prediccion avanza desde el ultimo numero la media de las distancias alternas
		if (getArrayDistanciasEntreTiradas().size()>2)
		{
			int mediaUltima = 0;
			int mediaPenultima = 0;
			int cont=0;
			int contP=0;
			int contU=0;
			int temp;
			Vector distancias = Estadisticas.getMesaActual().getArrayDistanciasEntreTiradas();
			int limite = distancias.size();
			for (int k=0;k<limite && k<NUMEROS_ESTADISTICA;k++)
			{
				temp=((Integer)distancias.elementAt(k)).intValue();
				if (cont%2 == 0)
				{
					mediaPenultima+=temp;
					contP++;
				}
				else
				{
					mediaUltima+=temp;							
					contU++;						
				}
				cont++;
			}
			// Keeps the sum whose parity matches the next distance: distances 10, 20, 30 use 20,
			// and 10, 20, 30, 40 use (10+30)/2 = 20. The division truncates.
			if (cont%2 == 0) {cont=contP;mediaUltima=mediaPenultima;}else cont=contU;
			
			// The prediction is the number that many steps clockwise from the latest number.
			getArrayProximosNumeros().addElement(
					new Integer(
					Estadisticas.getMesaActual().distanciaEntreNumeros(
							((Integer)Estadisticas.getMesaActual().getNumeros().elementAt(Estadisticas.getMesaActual().getNumeros().size()-1)).intValue(), 
							mediaUltima/cont)));
		}

		Vector v = Estadisticas.getMesaActual().getArrayProximosNumeros();
		// Once two predictions exist, stores the clockwise distance from the latest number to the
		// next-to-last prediction; Pantalla computes the same value for display.
		if (v.size()>1)
		{
			int ultimo = ((Integer)Estadisticas.getMesaActual().getNumeros().lastElement()).intValue();
			int prediccion =((Integer)v.elementAt(v.size()-1)).intValue();
			int predicionAnterior =((Integer)v.elementAt(v.size()-2)).intValue();
			int distancia = Estadisticas.getMesaActual().distancia(ultimo, predicionAnterior );
			Estadisticas.getMesaActual().getArrayDistanciaPrediccionAccierto().addElement(new Integer(distancia));
		}
    }

}
