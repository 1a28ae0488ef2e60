// Stand-in for the EJS two-state button element: a JButton whose face and action follow a boolean.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean state;
	private String textOn = "", textOff = "", actionOn, actionOff;
	private Color backgroundOff;

	/** A click runs the action of the face shown, then the state flips and the variable follows. */
	public ControlTwoStateButton() {
		button.addActionListener(event -> {
			control.invoke(state ? actionOn : actionOff);
			state = !state;
			face();
			control.changed(variable, state, null, secondAction);
		});
	}

	public Object getObject() { return button; }

	private void face() {
		button.setText(state ? textOn : textOff);
		button.setBackground(state ? null : backgroundOff);
	}

	protected void apply(String property, String value) {
		switch (property) {
		case "value": state = Boolean.parseBoolean(value); break;
		case "textOn": textOn = value; break;
		case "textOff": textOff = value; break;
		case "actionOn": actionOn = value; break;
		case "actionOff": actionOff = value; break;
		case "backgroundOff": backgroundOff = color(value); break;
		default: super.apply(property, value); return;
		}
		face();
	}
}
