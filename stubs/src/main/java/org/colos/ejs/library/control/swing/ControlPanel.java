// Stand-in for the EJS panel element: a JPanel with a border, grid or horizontal box layout.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel(new BorderLayout());

	public Object getObject() { return panel; }

	/** "border", "HBOX" or "GRID:rows,columns,hgap,vgap". */
	protected void apply(String property, String value) {
		if (!property.equals("layout")) super.apply(property, value);
		else if (value.equals("HBOX")) panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		else if (value.startsWith("GRID:")) {
			String[] part = value.substring(5).split(",");
			panel.setLayout(new GridLayout(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]),
				Integer.parseInt(part[3])));
		}
	}
}
