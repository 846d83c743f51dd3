package casino;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * El telefono de los tests: arranca Casino sin pantalla en MicroEmulator, como lo hace el emulador,
 * teclea codigos, elige comandos del menu y lee lo que pinta la pantalla.
 */
public class Telefono
{
	/**
	 * The emulator is launched only while no MIDlet is current; the wait is at most 100 × 100 ms,
	 * and if no screen appears by then the result is null.
	 */
	public static synchronized Pantalla arranca() throws Exception
	{
		if (MIDletBridge.getCurrentMIDlet() == null)
		{
			Headless.main(new String[]{"--usesystemclassloader", "casino.Casino"});
		}
		for (int i = 0; i < 100 && (MIDletBridge.getCurrentMIDlet() == null || pantalla().getCurrent() == null); i++)
		{
			Thread.sleep(100);
		}
		return (Pantalla) pantalla().getCurrent();
	}

	public static DisplayAccess pantalla()
	{
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Teclea cada codigo de dos cifras y deja que la pantalla se pinte tras cada uno. */
	public static void teclea(String codigos) throws Exception
	{
		Pantalla p = arranca();
		for (int i = 0; i < codigos.length(); i++)
		{
			if (codigos.charAt(i) != ' ')
			{
				// Every character is a separate key press, with a repaint after each one, so a
				// two-digit code is read over two presses.
				p.keyPressed(codigos.charAt(i));
				p.serviceRepaints();
			}
		}
	}

	public static Vector comandos()
	{
		Vector etiquetas = new Vector();
		Vector ui = pantalla().getCurrentUI().getCommandsUI();
		for (int i = 0; i < ui.size(); i++)
		{
			etiquetas.addElement(((CommandUI) ui.elementAt(i)).getCommand().getLabel());
		}
		return etiquetas;
	}

	public static void comando(String etiqueta) throws Exception
	{
		// An unknown label gives index -1, and elementAt then throws.
		CommandUI ui = (CommandUI) pantalla().getCurrentUI().getCommandsUI().elementAt(comandos().indexOf(etiqueta));
		pantalla().commandAction(ui.getCommand(), pantalla().getCurrent());
		espera();
	}

	/** Espera a que el emulador atienda lo que ya tiene en cola, como el cambio de pantalla. */
	private static void espera() throws Exception
	{
		final Object hecho = new Object();
		// The lock is taken before posting, so notify cannot fire before wait starts; after 5 s
		// the wait gives up without any error.
		synchronized (hecho)
		{
			pantalla().getDisplay().callSerially(new Runnable()
			{
				public void run()
				{
					synchronized (hecho)
					{
						hecho.notify();
					}
				}
			});
			hecho.wait(5000);
		}
	}

	/** Lo que pinta la pantalla: una linea por fila no vacia, celda a celda, las cadenas en rojo con un '*' delante. */
	public static String lee() throws Exception
	{
		// A cell is y/12 by x/20; for example x=40 and y=24 is row 2, column 2. A string drawn in
		// the same cell replaces the earlier one.
		final String[][] celdas = new String[20][6];
		arranca().paint(new Graphics()
		{
			private int color;

			public void setColor(int rgb)
			{
				color = rgb;
			}

			// Filled backgrounds are ignored, so only text is read.
			public void fillRect(int x, int y, int ancho, int alto)
			{
			}

			public void drawString(String cadena, int x, int y, int anchor)
			{
				celdas[y / 12][x / 20] = color == 0xFF0000 ? "*" + cadena : cadena;
			}
		});
		StringBuffer lineas = new StringBuffer();
		for (int i = 0; i < celdas.length; i++)
		{
			StringBuffer fila = new StringBuffer();
			for (int j = 0; j < celdas[i].length; j++)
			{
				if (celdas[i][j] != null)
				{
					fila.append(fila.length() > 0 ? " " : "").append(celdas[i][j]);
				}
			}
			if (fila.length() > 0)
			{
				lineas.append(lineas.length() > 0 ? "\n" : "").append(fila);
			}
		}
		return lineas.toString();
	}
}
