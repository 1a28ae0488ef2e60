// Stand-in for the EJS label element: a JLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
	private final JLabel label = new JLabel();

	public Object getObject() { return label; }

	protected void apply(String property, String value) {
		switch (property) {
		case "text": label.setText(value); break;
		case "alignment":
			label.setHorizontalAlignment(value.equals("LEFT") ? SwingConstants.LEFT
				: value.equals("RIGHT") ? SwingConstants.RIGHT : SwingConstants.CENTER);
			break;
		default: super.apply(property, value);
		}
	}
}
