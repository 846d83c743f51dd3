/*
 * MIDlet that puts the Pantalla canvas on screen and handles its six commands. Info opens a
 * ShowInfo form that returns here through shows(), and Back repaints the canvas. Pause and Exit go
 * through the lifecycle methods. Reset and TotalReset act on whichever table Estadisticas
 * currently holds as selected.
 */
package casino;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import utils.Estadisticas;

public class Casino extends MIDlet implements CommandListener, Backable{
	
  	private Command showCommand;
  	private Command backCommand;
	private Command pauseCommand;
	private Command resetCommand;
	private Command resetTotalCommand;
  	private Command exitCommand;

  	/**
  	 * Field initializers run in textual order, so display exists before Pantalla is built with it;
  	 * Pantalla's constructor also selects table 1.
  	 */
  	private Display display = Display.getDisplay(this);    
	private Pantalla canvas= new Pantalla(display);
  	private ShowInfo showinformation;
  
  	public Casino(){
    		showCommand = new Command("Info", Command.SCREEN, 10);
    		backCommand = new Command("Back", Command.SCREEN, 20);
			pauseCommand = new Command("Pause", Command.SCREEN, 30);
			resetCommand = new Command("Reset", Command.SCREEN, 40);
			resetTotalCommand = new Command("TotalReset", Command.SCREEN, 50);
    		exitCommand = new Command("Exit", Command.SCREEN, 100);

    		canvas.addCommand(showCommand);
			canvas.addCommand(backCommand);
			canvas.addCommand(pauseCommand);
			canvas.addCommand(resetCommand);
			canvas.addCommand(resetTotalCommand);
      		canvas.addCommand(exitCommand);
      		canvas.setCommandListener(this);
  	}
  
  	public void startApp(){
	   	if (display == null)
        	display = Display.getDisplay(this);
      	// Runs at start and on resume, restoring the canvas that pauseApp removed.
      	display.setCurrent(canvas);
  	}

  	public void destroyApp(boolean unconditional){
     	display.setCurrent(null);
      	notifyDestroyed();
  	}

  	public void pauseApp(){
      	display.setCurrent(null);
      	notifyPaused();
  	}

  	public void shows(){
      	display.setCurrent(canvas); 
  	}
  
	public void commandAction(Command command, Displayable displayable){
    		if (command == showCommand){
      			// A new form is built per request; passing this as the return target makes its Ok
      			// command call shows() here, which puts the canvas back.
      			showinformation = new ShowInfo();
      			showinformation.shows(display, this);  
    		}
    		if (command == backCommand){
      			canvas.repaint();
			}
			if (command == pauseCommand){
				pauseApp();
			}
			if (command == resetCommand){
				// Reset keeps the drawn numbers and counts and clears only prediction and distance
				// history; TotalReset reinitializes everything.
				Estadisticas.getMesaActual().reset();
    		}
			if (command == resetTotalCommand){
				Estadisticas.getMesaActual().resetTotal();
			}
			if (command == exitCommand){
      			destroyApp(false);
			}
    }
}
