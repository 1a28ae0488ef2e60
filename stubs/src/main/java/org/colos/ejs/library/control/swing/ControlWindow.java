// Stand-in for the EJS window element base: windows stay hidden while the view is built, and a
// window whose pane is embedded elsewhere never shows by itself.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
	private static final List<ControlWindow> windows = new CopyOnWriteArrayList<>();
	private static boolean keepHidden;
	private boolean wanted, embedded;

	protected ControlWindow() { windows.add(this); }

	/** While true no window shows; false shows each window whose visible is true. */
	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		for (ControlWindow window : windows) window.show();
	}

	private void show() { ((Window) getObject()).setVisible(wanted && !keepHidden && !embedded); }

	/** The window's pane goes into another container, so the window itself stays hidden. */
	public void embed() {
		embedded = true;
		show();
	}

	public void dispose() {
		windows.remove(this);
		((Window) getObject()).dispose();
	}

	protected void apply(String property, String value) {
		if (!property.equals("visible")) super.apply(property, value);
		else {
			wanted = Boolean.parseBoolean(value);
			show();
		}
	}
}
