// Stand-in for the EJS check box element: a JCheckBox whose state is a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JToggleButton button;

	public ControlCheckBox() { this(new JCheckBox()); }

	protected ControlCheckBox(JToggleButton button) {
		this.button = button;
		button.addActionListener(event -> control.changed(variable, button.isSelected(), action, secondAction));
	}

	public Object getObject() { return button; }

	protected void apply(String property, String value) {
		switch (property) {
		case "value":
		case "selected": button.setSelected(Boolean.parseBoolean(value)); break;
		case "text": button.setText(value); break;
		default: super.apply(property, value);
		}
	}
}
