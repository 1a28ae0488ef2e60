// Stand-in for the OSP polygon element: the points of a curve and how they are drawn.
package org.opensourcephysics.drawing2d;

import java.awt.Color;

public class ElementPolygon {
	public Color color = Color.BLACK;
	public float width = 1;
	public boolean visible = true, measured = true, draggableY;
	/** How far the mouse has dragged the curve up. */
	public double offsetY;
	private double[][] data = new double[0][];

	public void setData(double[][] data) { this.data = data; }

	/** The points as they are shown: x, and y with the dragged offset. */
	public double[][] getData() {
		double[][] points = new double[data.length][];
		for (int i = 0; i < data.length; i++) points[i] = new double[] { data[i][0], data[i][1] + offsetY };
		return points;
	}
}
