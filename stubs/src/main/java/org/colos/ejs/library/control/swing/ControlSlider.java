// Stand-in for the EJS slider element: a JSliderDouble bound to a number variable, with one action
// while the knob is dragged and another when it is let go.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();
	private String dragaction;

	public ControlSlider() {
		slider.addChangeListener(event -> {
			if (!pushing) control.changed(variable, slider.getDoubleValue(), slider.getValueIsAdjusting() ? dragaction : action, secondAction);
		});
	}

	public Object getObject() { return slider; }

	protected void apply(String property, String value) {
		switch (property) {
		case "value": slider.value = Double.parseDouble(value); break;
		case "minimum": slider.minimum = Double.parseDouble(value); break;
		case "maximum": slider.maximum = Double.parseDouble(value); break;
		case "ticks": slider.ticks = Integer.parseInt(value); break;
		case "ticksFormat": slider.ticksFormat = value; break;
		case "closest": slider.closest = Boolean.parseBoolean(value); break;
		case "dragaction": dragaction = value; return;
		default: super.apply(property, value); return;
		}
		slider.refresh();
	}
}
