// Stand-in for the EJS analytic curve element: an ElementPolygon whose points are two formulas of
// one variable, evaluated with exp4j over a range at each update.
package org.colos.ejs.library.control.drawing2d;

import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlElement {
	private final ElementPolygon polygon = new ElementPolygon();
	private int points = 100;
	private double min, max;
	private String independent = "t", functionx = "0", functiony = "0";

	public Object getObject() { return polygon; }

	public void reset() { polygon.offsetY = 0; }

	protected void apply(String property, String value) {
		switch (property) {
		case "points": points = Integer.parseInt(value); break;
		case "min": min = Double.parseDouble(value); break;
		case "max": max = Double.parseDouble(value); break;
		case "variable": independent = value; break;
		case "functionx": functionx = value; break;
		case "functiony": functiony = value; break;
		case "visible": polygon.visible = Boolean.parseBoolean(value); break;
		case "measured": polygon.measured = Boolean.parseBoolean(value); break;
		case "lineColor": polygon.color = color(value); break;
		case "lineWidth": polygon.width = Float.parseFloat(value); break;
		case "enabledPosition": polygon.draggableY = value.equals("ENABLED_Y"); break;
		default: super.apply(property, value);
		}
	}

	/** Computes the points; one that isn't finite breaks the line. */
	protected void updated() {
		Map<String, Double> numbers = control.getNumbers();
		Expression x = build(functionx, numbers), y = build(functiony, numbers);
		double[][] data = new double[points][];
		for (int i = 0; i < points; i++) {
			double t = points > 1 ? min + (max - min) * i / (points - 1) : min;
			data[i] = new double[] { evaluate(x, t), evaluate(y, t) };
		}
		polygon.setData(data);
	}

	private Expression build(String formula, Map<String, Double> numbers) {
		return new ExpressionBuilder(formula).variables(numbers.keySet()).variable(independent).build().setVariables(numbers);
	}

	private double evaluate(Expression expression, double t) {
		try {
			return expression.setVariable(independent, t).evaluate();
		} catch (ArithmeticException exc) { // exp4j's division by zero
			return Double.NaN;
		}
	}
}
