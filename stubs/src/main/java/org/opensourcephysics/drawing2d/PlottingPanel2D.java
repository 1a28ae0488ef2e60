// Stand-in for the OSP plotting panel: draws its polygons on cartesian or polar axes, and lets the
// mouse drag up and down a polygon that allows it.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
	private static final int LEFT = 50, RIGHT = 20, TOP = 30, BOTTOM = 45;
	private static final DecimalFormat LABEL = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
	public final List<ElementPolygon> elements = new CopyOnWriteArrayList<>();
	public String title = "", titleX = "";
	public Font titleFont;
	public boolean polar, axes = true, autoscaleX, autoscaleY, square;
	/** The preferred x range. */
	public double minimumX = -1, maximumX = 1;
	public Color interior = Color.WHITE;
	private double xmin, xmax, ymin, ymax, scaleX, scaleY;
	private ElementPolygon dragged;
	private int lastY;

	public PlottingPanel2D() {
		setPreferredSize(new Dimension(400, 300));
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				scale();
				dragged = null;
				lastY = event.getY();
				for (ElementPolygon element : elements) if (element.visible && element.draggableY)
					for (double[] point : element.getData())
						if (Math.hypot(px(point[0]) - event.getX(), py(point[1]) - event.getY()) < 8) dragged = element;
			}
			public void mouseDragged(MouseEvent event) {
				if (dragged == null) return;
				dragged.offsetY += (lastY - event.getY()) / scaleY;
				lastY = event.getY();
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/**
	 * The range: that of the visible measured polygons on an autoscaled axis, else the preferred
	 * one (-1..1 for y); with square set, one scale on both axes.
	 */
	private void scale() {
		// In this stub the y range is fixed at -1..1 unless autoscaleY is set, whereas the OSP
		// drawing panels also accept a preferred y range.
		xmin = minimumX; xmax = maximumX; ymin = -1; ymax = 1;
		double[] range = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (ElementPolygon element : elements) if (element.visible && element.measured)
			for (double[] point : element.getData()) if (Double.isFinite(point[0]) && Double.isFinite(point[1])) {
				range[0] = Math.min(range[0], point[0]); range[1] = Math.max(range[1], point[0]);
				range[2] = Math.min(range[2], point[1]); range[3] = Math.max(range[3], point[1]);
			}
		if (autoscaleX && range[0] <= range[1]) { xmin = range[0]; xmax = range[1]; }
		if (autoscaleY && range[2] <= range[3]) { ymin = range[2]; ymax = range[3]; }
		if (xmax <= xmin) { xmin -= 1; xmax += 1; }
		if (ymax <= ymin) { ymin -= 1; ymax += 1; }
		double width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
		scaleX = width / (xmax - xmin);
		scaleY = height / (ymax - ymin);
		if (square && scaleX > scaleY) {
			double extra = width / scaleY - (xmax - xmin);
			xmin -= extra / 2; xmax += extra / 2; scaleX = scaleY;
		} else if (square) {
			double extra = height / scaleX - (ymax - ymin);
			ymin -= extra / 2; ymax += extra / 2; scaleY = scaleX;
		}
	}

	private int px(double x) { return (int) Math.round(LEFT + (x - xmin) * scaleX); }
	private int py(double y) { return (int) Math.round(getHeight() - BOTTOM - (y - ymin) * scaleY); }

	/** Round steps across the range, about five of them. */
	private static double[] ticks(double min, double max) {
		double raw = (max - min) / 5, magnitude = Math.pow(10, Math.floor(Math.log10(raw))), ratio = raw / magnitude;
		double step = (ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : ratio < 7.5 ? 5 : 10) * magnitude, first = Math.ceil(min / step) * step;
		int count = (int) Math.floor((max - first) / step + 1e-9) + 1;
		double[] ticks = new double[Math.max(count, 0)];
		for (int i = 0; i < ticks.length; i++) ticks[i] = first + i * step;
		return ticks;
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		scale();
		int right = getWidth() - RIGHT, bottom = getHeight() - BOTTOM;
		g.setColor(interior);
		g.fillRect(LEFT, TOP, right - LEFT, bottom - TOP);
		g.setColor(getForeground());
		if (axes && polar) {
			double radius = Math.max(Math.max(-xmin, xmax), Math.max(-ymin, ymax));
			for (double r : ticks(0, radius)) g.draw(new Ellipse2D.Double(px(-r), py(r), 2 * r * scaleX, 2 * r * scaleY));
			for (int angle = 0; angle < 360; angle += 30)
				g.drawLine(px(0), py(0), px(radius * Math.cos(Math.toRadians(angle))), py(radius * Math.sin(Math.toRadians(angle))));
		} else if (axes) {
			g.drawRect(LEFT, TOP, right - LEFT, bottom - TOP);
			for (double x : ticks(xmin, xmax)) {
				g.drawLine(px(x), bottom, px(x), bottom - 5);
				String label = LABEL.format(x);
				g.drawString(label, px(x) - g.getFontMetrics().stringWidth(label) / 2, bottom + g.getFontMetrics().getAscent() + 2);
			}
			for (double y : ticks(ymin, ymax)) {
				g.drawLine(LEFT, py(y), LEFT + 5, py(y));
				String label = LABEL.format(y);
				g.drawString(label, LEFT - g.getFontMetrics().stringWidth(label) - 4, py(y) + g.getFontMetrics().getAscent() / 2);
			}
		}
		g.drawString(titleX, (LEFT + right - g.getFontMetrics().stringWidth(titleX)) / 2, getHeight() - 6);
		g.setFont(titleFont == null ? getFont() : titleFont);
		g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, TOP - 8);
		g.clipRect(LEFT, TOP, right - LEFT, bottom - TOP);
		for (ElementPolygon element : elements) if (element.visible) {
			Path2D.Double path = new Path2D.Double();
			boolean drawing = false;
			for (double[] point : element.getData()) {
				boolean finite = Double.isFinite(point[0]) && Double.isFinite(point[1]);
				if (finite && drawing) path.lineTo(px(point[0]), py(point[1]));
				else if (finite) path.moveTo(px(point[0]), py(point[1]));
				drawing = finite;
			}
			g.setColor(element.color);
			g.setStroke(new BasicStroke(element.width));
			g.draw(path);
		}
	}
}
