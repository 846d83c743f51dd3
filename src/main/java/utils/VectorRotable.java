package utils;

import java.util.Vector;

public class VectorRotable extends Vector{
	
	private int tamañoVector;
	
	public VectorRotable(int tamañoVector){
		this.tamañoVector = tamañoVector;
	}
	
	//al llegar al tamaño maximo se descarta el elemento mas antiguo
	public synchronized void addElement(Object elemento){
		if(super.size() >= tamañoVector){
			super.removeElementAt(0);
		}
		super.addElement(elemento);
	}
}
