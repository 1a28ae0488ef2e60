// Stand-in for the EJS library's simulation: links model and view, runs the play loop and the
// model's reset, initialization and update, and ends the simulation.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
	private static String pathToLibrary;
	protected VideoUtil videoUtil;
	public MoodleConnection moodle;
	private boolean underEjs;
	private URL codebase;
	private Model model;
	private View view;
	private final Timer timer = new Timer(50, event -> step());
	private int stepsPerDisplay = 1;
	private boolean autoplay;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("default");

	public static void setPathToLibrary(String path) { pathToLibrary = path; }
	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
	public void setCodebase(URL codebase) { this.codebase = codebase; }
	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }
	public void setView(View view) { this.view = view; }

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
		timer.setInitialDelay(1000 / fps);
	}
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }

	private void step() {
		for (int i = 0; i < stepsPerDisplay; i++) {
			model._stepModel();
			model._updateModel();
		}
		view.update();
	}

	public void reset() {
		EjsControl.onEventThread(() -> {
			model._resetModel();
			view.reset();
			initialize();
		});
		if (autoplay) timer.start();
	}

	public void initialize() {
		model._initializeModel();
		updateAfterModelAction();
	}

	public void updateAfterModelAction() {
		model._updateModel();
		view.update();
	}

	/** Stops the play loop and disposes the simulation's windows. */
	public void setEnded() {
		timer.stop();
		for (String name : getWindowsList()) ((ControlWindow) ((EjsControl) view).getElement(name)).dispose();
	}

	public abstract List<String> getWindowsList();
	public abstract String getMainWindow();

	public LocaleItem getLocaleItem() { return localeItem; }
	public void setLocaleItem(LocaleItem item, boolean always) {
		if (item != null) localeItem = item;
		EjsControl.onEventThread(this::setViewLocale);
	}
	protected void setViewLocale() { } // no work: the view's texts are its own
	public void recreateDescriptionPanel() { } // no work: this library shows no description pages
	public void processArguments(String[] args) { } // no work: no argument is read here
	public LauncherApplet initMoodle() { return model._getApplet(); }
}
