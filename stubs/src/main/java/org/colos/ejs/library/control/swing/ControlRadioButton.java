// Stand-in for the EJS radio button element: a JRadioButton whose state is a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

public class ControlRadioButton extends ControlCheckBox {
	public ControlRadioButton() { super(new JRadioButton()); }
}
