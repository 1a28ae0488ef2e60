// Stand-in for the EJS library's model base: what the simulation and the model's own code call.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	protected static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _stepModel();
	public abstract void _updateModel();

	public Simulation getSimulation() { return _getSimulation(); }
	public void _reset() { _getSimulation().reset(); }
	public void _initialize() { _getSimulation().initialize(); }
	public boolean _isApplet() { return __theApplet != null; }
	public LauncherApplet _getApplet() { return __theApplet; }
}
