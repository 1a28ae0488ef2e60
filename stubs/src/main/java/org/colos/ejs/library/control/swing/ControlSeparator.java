// Stand-in for the EJS separator element: a JSeparator.
package org.colos.ejs.library.control.swing;

import javax.swing.JSeparator;

import org.colos.ejs.library.control.ControlElement;

public class ControlSeparator extends ControlElement {
	private final JSeparator separator = new JSeparator();

	public Object getObject() { return separator; }
}
