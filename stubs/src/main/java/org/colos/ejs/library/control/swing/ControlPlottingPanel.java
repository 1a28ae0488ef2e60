// Stand-in for the EJS plotting panel element: a PlottingPanel2D that holds the view's curves.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	public Object getObject() { return panel; }

	protected void add(ControlElement child) { panel.elements.add((ElementPolygon) child.getObject()); }

	protected void updated() { panel.repaint(); }

	protected void apply(String property, String value) {
		switch (property) {
		case "title": panel.title = value; break;
		case "titleX": panel.titleX = value; break;
		case "titleFont": panel.titleFont = font(value); break;
		case "axesType": panel.polar = value.startsWith("POLAR"); break;
		case "showAxes":
		case "axesEnabled": panel.axes = Boolean.parseBoolean(value); break;
		case "autoscaleX": panel.autoscaleX = Boolean.parseBoolean(value); break;
		case "autoscaleY": panel.autoscaleY = Boolean.parseBoolean(value); break;
		case "minimumX": panel.minimumX = Double.parseDouble(value); break;
		case "maximumX": panel.maximumX = Double.parseDouble(value); break;
		case "square": panel.square = Boolean.parseBoolean(value); break;
		case "interiorBackground": panel.interior = color(value); break;
		default: super.apply(property, value); return;
		}
		panel.repaint();
	}
}
