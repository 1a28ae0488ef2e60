// Stand-in for the EJS view base: holds the view's variables and named elements, keeps the elements
// in step with the variables, and runs the actions that the elements name.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

public class EjsControl {
	/** The screen that windows are placed on; null for the default one. */
	public static GraphicsConfiguration screen;
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, Object> targets = new HashMap<>();
	private final Set<String> listened = new HashSet<>();
	private final String embeddedWindow;
	private boolean updateSimulation = true;
	private URL codebase;

	/** With both a window name and a parent frame, that window's pane is for the parent frame. */
	public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
		embeddedWindow = parentFrame == null ? null : windowName;
	}

	/** Windows are placed on that screen when it exists. */
	public static void setDefaultScreen(int number) {
		GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (number >= 0 && number < devices.length) screen = devices[number].getDefaultConfiguration();
	}

	public void addTarget(String name, Object target) { targets.put(name, target); }
	public void initialize() { } // no work: the elements are made by the view itself
	public void addElementsMenuEntries() { } // no work: the elements have no menu here
	public void setUserCodebase(URL codebase) { this.codebase = codebase; }
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	public void setValue(String name, Object value) { values.put(name, value); }
	public Object getValue(String name) { return values.get(name); }
	public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
	public boolean getBoolean(String name) { return (Boolean) values.get(name); }
	public String getString(String name) { return String.valueOf(values.get(name)); }

	/** The numeric variables, for formulas. */
	public Map<String, Double> getNumbers() {
		Map<String, Double> numbers = new HashMap<>();
		values.forEach((name, value) -> { if (value instanceof Number) numbers.put(name, ((Number) value).doubleValue()); });
		return numbers;
	}

	// Overridden by the view, which joins the variables to the model.
	public void propagateValues() { }
	public void read(String name) { }
	public void blockVariable(String name) { }

	/** Runs the work on the event thread, where the controls and the play loop run, and waits for it. */
	public static void onEventThread(Runnable work) {
		if (SwingUtilities.isEventDispatchThread()) work.run();
		else try {
			SwingUtilities.invokeAndWait(work);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/** Takes the model's values and gives them to the elements. */
	public void update() {
		onEventThread(() -> {
			propagateValues();
			for (ControlElement element : elements.values()) element.refresh();
			for (ControlElement element : elements.values()) element.updated();
		});
	}

	public void addListener(String name) { listened.add(name); }

	/** A control changed its variable: the model reads it, then the action and the second action run. */
	public void changed(String variable, Object value, String action, String secondAction) {
		if (variable != null) {
			values.put(variable, value);
			if (updateSimulation && listened.contains(variable)) read(variable);
		}
		invoke(action);
		invoke(secondAction);
	}

	/** Calls "target.method()", or "method()" of the simulation, and returns what it returns. */
	public Object invoke(String call) {
		if (call == null) return null;
		int dot = call.indexOf('.');
		Object target = targets.get(dot < 0 ? "_simulation" : call.substring(0, dot));
		try {
			Method method = target.getClass().getMethod(call.substring(dot + 1, call.indexOf('(')));
			method.setAccessible(true);
			return method.invoke(target);
		} catch (ReflectiveOperationException exc) {
			exc.printStackTrace();
			return null;
		}
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		if (name.equals(embeddedWindow)) ((ControlWindow) element).embed();
		return element;
	}
	public ControlElement getElement(String name) { return elements.get(name); }
	public ControlElement getConfigurableElement(String name) { return elements.get(name); }

	/** The element's component; for a window, its content pane. */
	public Component getComponent(String name) {
		Object object = elements.get(name).getObject();
		return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
	}

	public void reset() {
		for (ControlElement element : elements.values()) element.reset();
	}
}
