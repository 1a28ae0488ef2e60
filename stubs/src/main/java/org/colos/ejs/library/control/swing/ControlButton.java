// Stand-in for the EJS button element: a JButton that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> control.changed(null, null, action, secondAction));
	}

	public Object getObject() { return button; }

	protected void apply(String property, String value) {
		switch (property) {
		case "text": button.setText(value); break;
		case "image":
			Icon icon = ResourceLoader.getIcon(value);
			if (icon != null) button.setIcon(icon);
			break;
		default: super.apply(property, value);
		}
	}
}
