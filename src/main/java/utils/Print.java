/*
 * Draws statistics of the current table from Estadisticas (numbers 0 to 36 and their three dozens)
 * as text on a MIDP Graphics. Each screen method reads the current table at the moment it is
 * called, places text on a row and column grid, and sends every string through the base pinta,
 * which turns the grid position into pixels. The only state kept here is the constants and the
 * mutable RECUERDO.
 */
package utils;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Print {
	
	/**
	 * Pixel height of one grid row; pinta multiplies the row by it, so row 12 starts at y = 144.
	 */
	private static final int DISTANCIA_ENTRE_NUMEROS = 12;

	/**
	 * Row 0 holds headers and rows 1 to 12 hold data, which gives 12 rows × 3 columns for the
	 * numbers 1 to 36.
	 */
	public static final int FILAS = 13;

	/**
	 * Non-final, so any code can change how many recent prediction distances are listed.
	 */
	public static int RECUERDO = 6;

	public static final int RECUERDO_HARD = 6;

	public static final int	MOSTRAR	= 50;

	/**
	 * Row 11, used for the averages line; the caption rows sit just above it.
	 */
	public static final int  LINEA_MOSTRAR  = FILAS-2;

	/**
	 * Upper bounds of each dozen, used as inclusive limits in the sums below.
	 */
	public static final int  PRIMERA_DOCENA  = 12;
	public static final int  SEGUNDA_DOCENA  = 24;
	public static final int  TERCERA_DOCENA  = 36;
    
	
    /**
     * Columns are 20 px wide and rows 12 px tall, anchored at the top-left, so row 2, column 3
     * draws at (60, 24).
     */
    public static void pinta (Graphics g, int fila, int columna, String cadena, int red, int green, int blue){
    	g.setColor(red, green, blue);
    	 
         g.drawString(cadena , 20*columna		 //20 distancia x
								,DISTANCIA_ENTRE_NUMEROS*fila	 //12 distancia y
								, Graphics.TOP | Graphics.LEFT);
    }
    
    public static void pinta (Graphics g, int fila, int columna, int numero, int red, int green, int blue){
    	pinta(g, fila, columna, Integer.toString(numero), red, green, blue);
    }
    
    public static void pinta (Graphics g, int fila, int columna, String cadena){
    	pinta (g, fila, columna, cadena, 0, 0, 0);
    }
    
    public static void pinta (Graphics g, int fila, int columna, int numero){
    	pinta(g, fila, columna, Integer.toString(numero), 0, 0, 0);
    }
    
    public static void pintaNumeros(Graphics g){
    	int [] arrayVeces = Estadisticas.getMesaActual().getArrayVeces();
    	
    	//numero de la mesa
    	pinta(g, 0, 1, Estadisticas.getNumeroMesaActual(), 255, 0, 0);
    	
    	//lista de numeros
    	Vector v = Estadisticas.getMesaActual().getArrayProximosNumeros();
    	
    	int prediccion = 0;    	
    	// The prediction is the last element, but only when there are at least two. Otherwise it
    	// stays 0, which never matches k below, so nothing is highlighted.
    	if(v.size() > 1){
    		prediccion = ((Integer)v.elementAt(v.size()-1)).intValue();
    	}
    	
    	//veces que ha salido el 0
    	pinta(g, 0, 2, arrayVeces[0]);
    	
    	//veces que han salido los numeros del 1 al 36
    	int k = 1;
    		// Fills rows 1 to 12 left to right, three numbers per row: k = 1 is at (1,1), k = 4 at
    		// (2,1) and k = 36 at (12,3).
    		for(int i=1; i<FILAS; i++)
    			for(int j=1; j<=3; j++){
    				if(prediccion == k)
    					pinta(g, i, j, arrayVeces[k], 255, 0, 0);
    				else
    					pinta(g, i, j, arrayVeces[k]);
    				k++;    				
    			}
    	
    	//los mas vistos
    	pinta(g, 0, 4, "+", 0, 255, 0);
    	// Draws only the first FILAS-1 = 12 entries, so those arrays must hold at least 12.
    	for(int i=0; i<FILAS-1; i++ ){
    		pinta(g, i+1, 4, Estadisticas.getMesaActual().getArrayMasVistos()[i]);
    	}
    	//los mas lejanos
    	pinta(g, 0, 5, "-", 0, 255, 0);
    	for(int i=0; i<FILAS-1; i++ ){
    		pinta(g, i+1, 5, Estadisticas.getMesaActual().getArrayMasLejanos()[i]);
    	}
    }
    
    /**
     * Pinta cuantas veces ha salido cada docena
     * @param g
     */
    public static void pintaCuantasVecesHaSalidoLaDocena(Graphics g){
    	//1ºDocena
    	int primDoc = 0;
    	// Indexes 0 to 12 are summed here, so the count for 0 is added to the first dozen.
    	for (int i=0; i<PRIMERA_DOCENA+1; i++)
    		primDoc += Estadisticas.getMesaActual().getArrayVeces()[i];
    	
    	//2ºDocena
    	int segDoc = 0;
    	for (int i=PRIMERA_DOCENA+1; i<SEGUNDA_DOCENA+1; i++)
    		segDoc += Estadisticas.getMesaActual().getArrayVeces()[i];
    	
    	//3ºDocena
    	int terDoc = 0;
    	for (int i=SEGUNDA_DOCENA+1; i<TERCERA_DOCENA+1; i++)
    		terDoc += Estadisticas.getMesaActual().getArrayVeces()[i];
    	
    	pinta(g, 1, 1, "1ºDoc= "+Integer.toString(primDoc)+"vcs");
    	pinta(g, 2, 1, "2ºDoc= "+Integer.toString(segDoc)+"vcs");
    	pinta(g, 3, 1, "3ºDoc= "+Integer.toString(terDoc)+"vcs");
    }
    
    /**
     * Pinta cuantas jugadas hace que salio la docena
     * @param g
     */
    public static void pintaUltimaJugadaEnQueSalioLaDocena(Graphics g){
    	// Counts the dozens found, starting at 1, so reaching 4 means all three have been drawn
    	// and the scan stops early.
    	int x=1;
    	boolean pri=true,seg=true,ter=true;
    	
    	// Walks from the newest throw to the oldest, so each flag shows its dozen's most recent
    	// throw. The printed value is that throw's index counted from the oldest (0).
    	for (int i=Estadisticas.getMesaActual().getNumeros().size()-1; i >=0; i--){
    		int y = ((Integer)Estadisticas.getMesaActual().getNumeros().elementAt(i)).intValue();
    		if(0<=y && y<=12 && pri){
    			pinta(g, 1, 1, "1ºDoc, jug "+Integer.toString(i)+"º");
    			x++;
    			pri=false;
    		}
    		
    		if(13<=y && y<=24 && seg){
    			pinta(g, 2, 1, "2ºDoc, jug "+Integer.toString(i)+"º");
    			x++;
    			seg=false;
    		}
    		
    		if(25<=y && y<=36 && ter){
    			pinta(g, 3, 1, "3ºDoc, jug "+Integer.toString(i)+"º");
    			x++;
    			ter=false;
    		}

    		if(x ==4)
    			break;
    	}
    }
    
    /**
     * Pinta los numeros del ultimo al...
     * @param g
     */
    public static void pintaUltimosNumeros(Graphics g){
    	//numeros
    	pinta(g, 0, 0, "Del ultimo al...");
    	// Lists up to 50 throws, newest first, five per row. For example, j = 7 is drawn at row
    	// 7/5+1 = 2, column 7%5 = 2.
    	for(int i=Estadisticas.getMesaActual().getNumeros().size()-1, j=0; i>=0 && j<MOSTRAR ; i--, j++){
			pinta(g, j/5+1, j%5, Integer.toString(((Integer)Estadisticas.getMesaActual().getNumeros().elementAt(i)).intValue()));
		}
    }
    
    public static void pintaDistanciasEntreTiradas(Graphics g){
    	int mediaUltima=0, mediaPenultima=0, cont=0, contP=0, contU=0;
    	//distancias entre tiradas
		pinta(g, 0, 0, "Del primero al...");
		Vector distancias =  Estadisticas.getMesaActual().getArrayDistanciasEntreTiradas();

		int j = distancias.size();
		for(int i = 0; i < j && i<MOSTRAR ; i++){
			int temp = ((Integer)distancias.elementAt(i)).intValue();
			pinta(g, i/5+1, i%5, temp);
			
			// Splits the distances by position: even positions (0, 2, 4…) add to the P sums and
			// odd positions add to the U sums. Only the first 50 are counted.
			if( cont % 2 == 0){
				mediaPenultima+=temp;
				contP++;
			}
			else{
				mediaUltima+=temp;
				contU++;
			}
			cont++;
		}
		
		//si tenemos mas de una distancia calculamos el siguiente numero a salir
		pinta(g, LINEA_MOSTRAR-2, 0, "...ultimo numero.");
		pinta(g, LINEA_MOSTRAR-1, 0, "Distancias entre tiradas.");
		
		// With two or more distances, both counters are at least 1, so the divisions below cannot
		// divide by zero.
		if(distancias.size() > 1){				
			
			pinta(g, LINEA_MOSTRAR, 0, "P", 0,255,0);
			pinta(g, LINEA_MOSTRAR, 2, "U", 0,255,0);
			pinta(g, LINEA_MOSTRAR, 1, Integer.toString(mediaUltima/contU));
			pinta(g, LINEA_MOSTRAR, 3, Integer.toString(mediaPenultima/contP));	
			
			//establecemos un criterio para coger penultima o el ultimo numero
			
			if( cont % 2 == 0){
				cont=contP;
				mediaUltima=mediaPenultima;
			}
			else
				cont=contU;
			
			// Passes the latest thrown number and the chosen average distance to
			// distanciaEntreNumeros, and prints the result in column 4.
			pinta(g, LINEA_MOSTRAR, 4, Integer.toString(Estadisticas.getMesaActual().distanciaEntreNumeros(((Integer) Estadisticas.getMesaActual().getNumeros().elementAt(Estadisticas.getMesaActual().getNumeros().size() - 1)).intValue(), mediaUltima/cont)));
		}
    	
    }
    
    public static void pintaDistanciasEntrePrediccionYAccierto(Graphics g){
    	
    	//Cuantas veces nos hemos acercado al numero
    	pinta(g, 0, 0, "Del ultimo al...");
    	// Lists the newest RECUERDO distances, newest first, in the same five-per-row layout.
    	for(int i=Estadisticas.getMesaActual().getArrayDistanciaPrediccionAccierto().size()-1, j=0; i>=0 && j<RECUERDO ; i--, j++){
			pinta(g, j/5+1, j%5,
					Integer.toString(((Integer)Estadisticas.getMesaActual().getArrayDistanciaPrediccionAccierto().elementAt(i)).intValue()));
		}
    	
    	int numero;
    	int mediaUltima=0, mediaPenultima=0, cont=0, contP=0, contU=0;
    	int iteracion =  Estadisticas.getMesaActual().getArrayDistanciaPrediccionAccierto().size();
    	
    	// Averages every distance except the newest. For example, with size 3 only indexes 0 (P)
    	// and 1 (U) are used.
    	for(int i = 0;i < iteracion-1; i++){
    		numero = ((Integer)Estadisticas.getMesaActual().getArrayDistanciaPrediccionAccierto().elementAt(i)).intValue();
    		
    		if( cont % 2 == 0){
				mediaPenultima+=numero;
				contP++;
			}
			else{
				mediaUltima+=numero;
				contU++;
			}
			cont++;
    	}
    	
    	pinta(g, LINEA_MOSTRAR-3, 0, "...primer numero.");
		pinta(g, LINEA_MOSTRAR-2, 0, "Distancias entre");
		pinta(g, LINEA_MOSTRAR-1, 0, "prediccion y acierto.");
		
		//el bucle deja fuera la ultima distancia: hacen falta dos para ambas medias
		if(iteracion > 2){				
			
			pinta(g, LINEA_MOSTRAR, 0, "P", 0,255,0);
			pinta(g, LINEA_MOSTRAR, 2, "U", 0,255,0);
			pinta(g, LINEA_MOSTRAR, 1, Integer.toString(mediaUltima/contU));
			pinta(g, LINEA_MOSTRAR, 3, Integer.toString(mediaPenultima/contP));
		}
    }
    
    public static void pintaApuestasPosibles(Graphics g){
    	// Builds a new ApuestasPosibles from the current table on every call, then lets it draw
    	// itself.
    	ApuestasPosibles apuestas = new ApuestasPosibles(Estadisticas.getMesaActual());

	   apuestas.toPrint(g);
    }
  }
