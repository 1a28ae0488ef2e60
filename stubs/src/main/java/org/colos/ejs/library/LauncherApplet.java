// Stand-in for the browser's applet host: a panel made from the page's parameters, into which the
// simulation's main window is captured.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.Map;
import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JPanel {
	private final Map<String, String> parameters;

	public LauncherApplet(Map<String, String> parameters) {
		super(new BorderLayout());
		this.parameters = parameters;
	}

	public String getParameter(String name) { return parameters.get(name); }

	/** Moves the content of the window into this panel; the window itself stays hidden. */
	public void captureWindow(Model model, String windowName) {
		EjsControl view = (EjsControl) model._getView();
		((ControlWindow) view.getElement(windowName)).embed();
		add(view.getComponent(windowName), BorderLayout.CENTER);
	}
}
