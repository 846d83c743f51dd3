/*
 * Info form with an Ok command. shows(Display, Backable) stores the display and return target
 * before showing, so it must precede any plain shows() call. Ok hands control back by calling the
 * target's shows().
 */
package casino;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ShowInfo extends Form implements CommandListener, Backable 
{
  
  	private static final String about="Casino by www.studio.example";

  	private static final Command cmdOk = new Command("Ok", Command.BACK, 0);
  
  	private Backable goBack;
  	private Display display;

  	public ShowInfo()
  	{
    		super("Info");
    		append(about);
    		addCommand(cmdOk);
  	}

  	public void shows(Display disp, Backable goBack)
  	{
    		display=disp;
    		this.goBack=goBack;
    		shows();  
  	}
  
  	public void shows()
  	{
    		display.setCurrent(this); 
    		// The listener is attached only here, so Ok works only after the form has been shown.
    		setCommandListener(this);  
  	}
  
  	public void commandAction(Command comm, Displayable disp) 
  	{
    		if (comm == cmdOk)
		{
			goBack.shows();
		}
  	}

}
