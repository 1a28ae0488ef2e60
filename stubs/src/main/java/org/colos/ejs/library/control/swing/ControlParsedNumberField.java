// Stand-in for the EJS number field element: a JTextField that shows a number variable and takes a
// formula, evaluated with exp4j when Enter is pressed.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import javax.swing.JTextField;

import net.objecthunter.exp4j.ExpressionBuilder;
import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
	private boolean typing;

	/** Typing blocks the variable; Enter commits the text, and an empty or bad one changes nothing. */
	public ControlParsedNumberField() {
		field.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent event) {
				if (event.getKeyChar() == '\n' || typing) return;
				typing = true;
				control.blockVariable(variable);
			}
		});
		field.addActionListener(event -> {
			typing = false;
			double value;
			try {
				value = new ExpressionBuilder(field.getText()).build().evaluate();
			} catch (RuntimeException exc) {
				show(control.getDouble(variable));
				return;
			}
			control.changed(variable, value, action, secondAction);
			show(control.getDouble(variable));
		});
	}

	public Object getObject() { return field; }

	private void show(double value) { field.setText(format.format(value)); }

	public void reset() { typing = false; }

	protected void apply(String property, String value) {
		switch (property) {
		case "value": if (!typing) show(Double.parseDouble(value)); break;
		case "format": format = new DecimalFormat(value, DecimalFormatSymbols.getInstance(Locale.ROOT)); break;
		case "editable": field.setEditable(Boolean.parseBoolean(value)); break;
		default: super.apply(property, value);
		}
	}
}
