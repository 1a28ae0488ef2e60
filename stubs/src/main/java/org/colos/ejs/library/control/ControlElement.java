// Stand-in for the EJS element base: one named element of a view, its properties and its object.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
	protected EjsControl control;
	protected String variable, action, secondAction, position;
	/** True while a value is given to the element, so that its listeners don't take it for a user's. */
	protected boolean pushing;
	private final Map<String, String> bound = new LinkedHashMap<>();
	private final Map<String, String> shown = new HashMap<>();

	public abstract Object getObject();

	/**
	 * A value is a constant, "%name%" or "%_model.method()%", or, where no variable name or
	 * formula is wanted, the name of a variable. All but constants follow their source on update.
	 */
	public ControlElement setProperty(String property, String value) {
		boolean binds = value.startsWith("%") || !property.equals("variable") && !property.startsWith("function")
			&& control.getValue(value) != null;
		if (binds) bound.put(property, value);
		else bound.remove(property);
		push(property, binds ? resolve(value) : value);
		return this;
	}

	private String resolve(String source) {
		String name = source.replace("%", "");
		return String.valueOf(name.endsWith(")") ? control.invoke(name) : control.getValue(name));
	}

	private void push(String property, String value) {
		shown.put(property, value);
		pushing = true;
		try {
			apply(property, value);
		} finally {
			pushing = false;
		}
	}

	/** Gives each bound property, and the element's variable, its source's value when that changed. */
	void refresh() {
		for (Map.Entry<String, String> entry : bound.entrySet()) {
			String value = resolve(entry.getValue());
			if (!value.equals(shown.get(entry.getKey()))) push(entry.getKey(), value);
		}
	}

	/** Called after each update, once every element has its values. */
	protected void updated() { }

	public void reset() { }

	/** Puts the child's component into this element's. */
	protected void add(ControlElement child) {
		((Container) getObject()).add((Component) child.getObject(), child.position);
	}

	protected void apply(String property, String value) {
		switch (property) {
		case "variable": variable = value; bound.put("value", value); break;
		case "action": action = value; break;
		case "_ejs_SecondAction_": secondAction = value; break;
		case "position": position = Character.toUpperCase(value.charAt(0)) + value.substring(1); break;
		case "parent": control.getElement(value).add(this); break;
		case "visible": ((Component) getObject()).setVisible(Boolean.parseBoolean(value)); break;
		case "enabled": ((Component) getObject()).setEnabled(Boolean.parseBoolean(value)); break;
		case "font": ((Component) getObject()).setFont(font(value)); break;
		case "foreground": ((Component) getObject()).setForeground(color(value)); break;
		case "background": ((Component) getObject()).setBackground(color(value)); break;
		default: // accepted: it changes nothing that a user sees or gets here
		}
	}

	/** "name,style,size", such as "Monospaced,BOLD,16". */
	protected static Font font(String value) { return Font.decode(value.replace(',', '-')); }

	/** A java.awt.Color constant's name in any case, or "r,g,b[,a]". */
	protected static Color color(String value) {
		String[] part = value.split(",");
		if (part.length > 2) return new Color(Integer.parseInt(part[0].trim()), Integer.parseInt(part[1].trim()),
			Integer.parseInt(part[2].trim()), part.length > 3 ? Integer.parseInt(part[3].trim()) : 255);
		try {
			for (Field field : Color.class.getFields())
				if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(value)) return (Color) field.get(null);
		} catch (IllegalAccessException exc) { exc.printStackTrace(); }
		return null;
	}
}
