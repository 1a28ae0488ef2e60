// Stand-in for the EJS frame element: a JFrame with a title, a size and a place on the screen.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
	private final JFrame frame = new JFrame(EjsControl.screen);
	private boolean exit;

	/** Closing hides the frame; with exit set, it ends the program, unless in launcher mode. */
	public ControlFrame() {
		frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				if (exit && !OSPRuntime.isLauncherMode()) System.exit(0);
			}
		});
	}

	public Object getObject() { return frame; }

	protected void apply(String property, String value) {
		String[] pair = value.split(",");
		switch (property) {
		case "title": frame.setTitle(value); break;
		case "size": frame.setSize(Integer.parseInt(pair[0]), Integer.parseInt(pair[1])); break;
		case "location":
			Rectangle screen = frame.getGraphicsConfiguration().getBounds();
			frame.setLocation(screen.x + Integer.parseInt(pair[0]), screen.y + Integer.parseInt(pair[1]));
			break;
		case "exit": exit = Boolean.parseBoolean(value); break;
		default: super.apply(property, value);
		}
	}
}
