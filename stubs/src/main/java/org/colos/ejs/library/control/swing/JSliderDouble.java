// Stand-in for the EJS double slider: a JSlider whose positions stand for a range of doubles.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
	/** Positions of the knob: divisible by every count of ticks up to 10 intervals. */
	private static final int STEPS = 2520;
	double minimum, maximum = 1, value;
	int ticks;
	String ticksFormat = "0.0";
	boolean closest;

	public JSliderDouble() { super(0, STEPS, 0); }

	/** The value that the knob stands for, on the nearest tick when closest is set. */
	public double getDoubleValue() {
		double knob = minimum + (maximum - minimum) * getValue() / STEPS;
		if (!closest || ticks < 2) return knob;
		double step = (maximum - minimum) / (ticks - 1);
		return minimum + Math.round((knob - minimum) / step) * step;
	}

	/** Puts the knob at the value and the tick labels along the range. */
	void refresh() {
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
		if (ticks < 2) return;
		DecimalFormat format = new DecimalFormat(ticksFormat, DecimalFormatSymbols.getInstance(Locale.ROOT));
		Hashtable<Integer, JComponent> labels = new Hashtable<>();
		for (int i = 0; i < ticks; i++) labels.put(i * STEPS / (ticks - 1), new JLabel(format.format(minimum + (maximum - minimum) * i / (ticks - 1))));
		setLabelTable(labels);
		setMajorTickSpacing(STEPS / (ticks - 1));
		setPaintTicks(true);
		setPaintLabels(true);
	}
}
