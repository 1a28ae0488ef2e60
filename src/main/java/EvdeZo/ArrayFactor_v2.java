/*
 * Holds the parameters and formula strings for plotting the array factor of a uniform linear
 * array: element count N, spacing dl, progressive phase desfase, and expressions in x or theta.
 * The static entry points parse command-line flags in _common_initialization, then the constructor
 * builds an ArrayFactor_v2Simulation, which creates the view and fills this model's _simulation
 * and _view fields. The lifecycle hooks _initializeModel, _stepModel and _updateModel each run one
 * page only while that page's flag is enabled. Only the initialization page does work: it
 * recomputes the x-axis limits and amplitude A from MV, Normaliza, dl, desfase and N. Most control
 * actions call _initialize() so these derived values follow the new inputs.
 */
package EvdeZo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The model of an Easy Java Simulation, EJS
 *
 */
public class ArrayFactor_v2
	extends org.colos.ejs.library.Model {
	static {
		// Runs once at class load, so the inherited translator helper is set before any instance
		// or simulation exists.
		__translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
	}
	/**
	 * Cleared by the -_noSwingView flag; the constructor only un-hides control windows while this
	 * is true.
	 */
	static public boolean _sSwingView = true;

	/**
	 * Stays -1 when no -_serverPort flag is given or its value fails to parse.
	 */
	static public int _sServerPort = -1;

	static public int _getServerPort () { return _sServerPort; }

  /** The simulation */
  public ArrayFactor_v2Simulation _simulation = null;
  /** The view */
  public ArrayFactor_v2View _view = null;

  // ///////////////////////////////////////////////////
  // Own variable(s)
  // ///////////////////////////////////////////////////

  public ArrayFactor_v2 _model = this;
  /**
   * Static, so every instance shares the pages registered through _addHtmlPageInfo, keyed by page
   * group.
   */
  static private Map<String, Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<org.colos.ejs.library.utils.HtmlPageInfo>>() ;
  static public void _addHtmlPageInfo (String pageGroup, String localeAsString, String html, String frameTitle) {
		Set<org.colos.ejs.library.utils.HtmlPageInfo> infoSet = __htmlPagesMap.get(pageGroup);
		if (infoSet == null) {
			infoSet = new HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
			__htmlPagesMap.put(pageGroup, infoSet);
		}
		org.colos.ejs.library.utils.LocaleItem item = org.colos.ejs.library.utils.LocaleItem.getLocaleItem(localeAsString);
		// A locale string that does not resolve to a LocaleItem adds nothing, though the group's
		// empty set is still created.
		if (item != null) infoSet.add (new org.colos.ejs.library.utils.HtmlPageInfo(item, html, frameTitle));
  }
  /**
   * Returns an exact locale match as soon as it is found. Otherwise it returns the default-locale
   * page seen during the scan, and null when the group is unknown or has no default page.
   */
  static public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo (String pageGroup, org.colos.ejs.library.utils.LocaleItem item) {
		Set<org.colos.ejs.library.utils.HtmlPageInfo> infoSet = __htmlPagesMap.get(pageGroup);
		if (infoSet == null) return null;
		org.colos.ejs.library.utils.HtmlPageInfo defaultHtmlPage = null;
		for (org.colos.ejs.library.utils.HtmlPageInfo page : infoSet) {
		if (page.getLocaleItem().isDefaultItem()) defaultHtmlPage = page;
		    if (page.getLocaleItem().equals(item)) return page;
		}
		return defaultHtmlPage;
  }
  public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo (String pageGroup, org.colos.ejs.library.utils.LocaleItem item) { return _getHtmlPageClassInfo(pageGroup, item); }

	static public String _getEjsModel () { return "/ArrayFactor_v2.ejs"; }
  public String _getClassEjsModel () { return _getEjsModel(); }
	static public String _getModelDirectory () { return ""; }
	public String _getClassModelDirectory () { return _getModelDirectory(); }
  	/**
  	* Returns a pane with the main model views
  	* @return javax.swing.JComponent
  	*/
	static public javax.swing.JComponent getModelPane (String[] args, javax.swing.JFrame frame)
	{ if (!_common_initialization(args)) return null;
		// Builds a non-top-level model for the window "Ventana_principal" and returns that
		// window's component from the view.
		return (javax.swing.JComponent) (new ArrayFactor_v2 ("Ventana_principal", frame, null, null, args, true))._getView().getComponent ("Ventana_principal");
	}
	/**
	 * Matches the "size" property that setViewLocale gives the main window.
	 */
	static public java.awt.Dimension _getEjsAppletDimension () { return new java.awt.Dimension (844, 505); }
	static public java.util.Set<String> _getEjsResources () { return new HashSet<String>(); }
	public java.util.Set<String> _getClassEjsResources () { return _getEjsResources (); }
	public org.colos.ejs.library.View _getView () { return _view; }
	public org.colos.ejs.library.Simulation _getSimulation () { return _simulation; }


	/**
	 * A flag that takes a value consumes the next argument through args[++i], so the loop skips
	 * that value. For example, {"-_serverPort","8080"} sets the port to 8080. For -_serverPort, a
	 * missing or non-numeric value is caught and resets the port to -1. When decoration flags
	 * repeat, the last one wins.
	 */
	static public boolean _common_initialization(String[] args) {
		String lookFeel = null;
		boolean decorated = true;
		if (args!=null) for (int i=0;i<args.length;i++) {
			if (args[i].equals("-_lookAndFeel")) {
				lookFeel = args[++i];
			} else if (args[i].equals("-_decorateWindows")) {
				decorated = true;
			} else if (args[i].equals("-_doNotDecorateWindows")) {
				decorated = false;
			} else if (args[i].equals("-_noSwingView")) {
				_sSwingView = false;
			} else if (args[i].equals("-_serverPort")) {
				try {
					_sServerPort = Integer.parseInt(args[++i]);
				} catch (Exception exc) { _sServerPort = -1; exc.printStackTrace(); }
			}
		      
		}
		
		// The decoration choice only takes effect together with a look-and-feel name.
		if (lookFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorated, lookFeel);
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(".");

		boolean success = false; // true if EJS library path successfully changed
		
		try {
			// Launcher mode is switched on only when the system property is exactly "true".
			// Exceptions from reading it, such as a security denial, are ignored.
			if ("true".equals(System.getProperty("org.osp.launcher"))) // tell Model that it is running under a launcher
						org.opensourcephysics.display.OSPRuntime.setLauncherMode(true);
		} catch (Exception _exc) {}
		
		try {
			// The presence of osp_ejs is enough, whatever its value. It sets the library path and
			// marks success.
			if (System.getProperty("osp_ejs")!=null) {
				success = true;
				org.colos.ejs.library.Simulation.setPathToLibrary("C:/Users/jdoe/Dropbox/EasyJava/EjsS_5.2_170928/bin/config/");
			}
		} catch (Exception _exc) { success = false; }
		
		try {
			// A missing or non-integer "screen" property makes parseInt throw, which is swallowed,
			// so the default screen is unchanged.
			org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception _exc) { }
			
		// Runs the same setPathToLibrary call when osp_ejs was absent or failed, so the library
		// path is set on every run.
		if (!success) {
			org.colos.ejs.library.Simulation.setPathToLibrary("C:/Users/jdoe/Dropbox/EasyJava/EjsS_5.2_170928/bin/config/");
		}
		return true;
	}
  /**
  * Main to run as an Application
  * @param args   java.lang.String[]
  */
	static public void main(String[] args) {
		// Under a launcher it returns instead of calling System.exit, so the shared JVM is not
		// ended.
		if (!_common_initialization(args)) { if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
		new ArrayFactor_v2(args); 
	}
	public ArrayFactor_v2() {
		this(null, null, null, null, null, false);
	}
  public ArrayFactor_v2(String[] args) {
		this(null, null, null, null, args, true);
	}
  /**
   * Control windows stay hidden while the simulation builds the view. They are shown afterwards
   * only if _sSwingView is still true after argument parsing.
   */
  public ArrayFactor_v2 (String vName, java.awt.Frame parentFrame, java.net.URL _codebase, org.colos.ejs.library.LauncherApplet applet, String[] args, boolean top) {
  	org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(true);
	__theArguments = args;
	__theApplet = applet;

	java.text.NumberFormat format = java.text.DecimalFormat.getInstance();
	if (format instanceof java.text.DecimalFormat) {
	 java.text.DecimalFormat decimalFormat = (java.text.DecimalFormat) format;
	 java.text.DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
	 dfs.setDecimalSeparator('.');
	 decimalFormat.setDecimalFormatSymbols(dfs);
	}


	// The simulation's constructor assigns _model._simulation and _model._view, so both are
	// non-null from here on.
	_simulation = new ArrayFactor_v2Simulation (this, vName, parentFrame, _codebase, top);

    _simulation.processArguments (args);
    if (_sSwingView) org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(false);
  } // constructor


  /**
   * Read by the simulation's setStepsPerDisplay: one model step per redraw.
   */
  public int _getPreferredStepsPerDisplay() {	return 1; }

  // ///////////////////////////////////////////////////
  // Model & solver state methods
  // ///////////////////////////////////////////////////

  public void _resetModel () {
  	// Re-enables all three pages and restores the same defaults as the field initializers. The two
  	// lists must be kept in step.
  	_isEnabled_initialization1 = true;
  	_isEnabled_evolution1 = true;
  	_isEnabled_constraints1 = true;
    N = 4;
    A = 1.0;
    PI = Math.PI ;
    dl = 0.5 ;
    desfase = 0.0 ;
    MV = false;
    xmin = -1.0 ;
    xmax = 1.0 ;
    FA = "abs(A*sin(N*PI*x/2)/sin(PI*x/2))" ;
    Normaliza = false;
    desfmax =  PI ;
    desfmin = - PI ;
    FAn = "abs(sin(N*PI*x/2)/sin(PI*x/2)/N)" ;
    FAtx =    "abs(sin(N*(PI*dl*cos(theta)-desfase/2))/N/sin(PI*dl*cos(theta)-desfase/2))*cos(theta)" ;
    FAty =    "abs(sin(N*(PI*dl*cos(theta)-desfase/2))/N/sin(PI*dl*cos(theta)-desfase/2))*sin(theta)" ;
    FAt =   "abs(sin(N*(PI*dl*cos(theta)-desfase/2))/N/sin(PI*dl*cos(theta)-desfase/2))" ;
    vista = false;
    nivel = "0.70710678" ;
    nivel_movil  = "0.5" ;
  } // _resetModel
  
  public void _initializeSolvers () {
  }

  public void _initializeModel () {
    // If a page sets __shouldBreak, the steps after that page are skipped; here that is solver
    // initialization.
    __shouldBreak = false;
    if (_isEnabled_initialization1) {
      _initialization1();
    }
    if (__shouldBreak) return;
    _initializeSolvers ();
  }

  public void _automaticResetSolvers () {
  }

  public void _resetSolvers () {
  }

  public void _stepModel () {
    __shouldBreak = false;
    if (_isEnabled_evolution1) {
      _evolution1();
    }
    if (__shouldBreak) return;
  }

  public void _updateModel () {
    __shouldBreak = false;
    if (_isEnabled_constraints1) {
      _constraints1();
    }
    if (__shouldBreak) return;
  }
  public void _readFromViewAfterUpdate () {
  }
  public void _freeMemory () {
  	// Marks the simulation ended before requesting garbage collection.
  	getSimulation().setEnded();
    System.gc();
  }


  // ///////////////////////////////////////////////////
  // Variable(s)
  // ///////////////////////////////////////////////////

  // direct access to variables
  
  public int N = 4;
  
  public double A = 1.0;
  
  /**
   * Has no initializer and is not set in _resetModel, so it starts at 0.0. It is the variable the
   * FA and FAn expressions use.
   */
  public double x ;
  
  public double PI = Math.PI ;
  
  public double dl = 0.5 ;
  
  public double desfase = 0.0 ;
  
  public boolean MV = false;
  
  public double xmin = -1.0 ;
  
  public double xmax = 1.0 ;
  
  /**
   * With A=1 and N=4, x=0.25 gives |sin(pi/2)/sin(pi/8)| = 1/0.3827, about 2.613. At x=0 both
   * sines are 0.
   */
  public String FA = "abs(A*sin(N*PI*x/2)/sin(PI*x/2))" ;
  
  public boolean Normaliza = false;
  
  /**
   * Field initializers run in declaration order, so desfmax and desfmin take PI's initial value
   * (Math.PI and -Math.PI). PI must stay declared above them.
   */
  public double desfmax =  PI ;
  
  public double desfmin = - PI ;
  
  /**
   * Dividing by N maps the peak near x=0, where the sine ratio tends to N, to 1.
   */
  public String FAn = "abs(sin(N*PI*x/2)/sin(PI*x/2)/N)" ;
  
  /**
   * FAtx and FAty are FAt times cos(theta) and sin(theta), the polar components. Its argument is
   * pi*dl*cos(theta) - desfase/2; with dl=0.5 and desfase=0, theta=pi/2 gives 0/0.
   */
  public String FAtx =
    "abs(sin(N*(PI*dl*cos(theta)-desfase/2))/N/sin(PI*dl*cos(theta)-desfase/2))"+
    "*cos(theta)" ;
  
  public String FAty =
    "abs(sin(N*(PI*dl*cos(theta)-desfase/2))/N/sin(PI*dl*cos(theta)-desfase/2))"+
    "*sin(theta)" ;
  
  public String FAt =
  "abs(sin(N*(PI*dl*cos(theta)-desfase/2))/N/sin(PI*dl*cos(theta)-desfase/2))" ;
  
  public boolean vista = false;
  
  /**
   * 0.70710678 is about 1/sqrt(2), the half-power level that setViewLocale's "nivel3dB" element is
   * named for.
   */
  public String nivel = "0.70710678" ;
  
  public String nivel_movil  = "0.5" ;

  // ///////////////////////////////////////////////////
  // Init and evolution actions for each page
  // ///////////////////////////////////////////////////

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
	/**
	 * Page names must match exactly, accents included. An unknown name changes no flag and only
	 * prints a warning.
	 */
	public void _setPageEnabled (String _page_path, boolean _enabled) {
		boolean _pageFound = false;
  		if ("Página Inicio".equals(_page_path)) {_isEnabled_initialization1 = _enabled; _pageFound = true;}
  		if ("Página Evolución".equals(_page_path)) {_isEnabled_evolution1 = _enabled; _pageFound = true;}
  		if ("Página RelFijas".equals(_page_path)) {_isEnabled_constraints1 = _enabled; _pageFound = true;}
		if (!_pageFound) System.out.println ("_setPageEnabled() warning. Page not found: "+_page_path);
	}

  	/** Init page Página Inicio  */
	public void _initialization1 () {
    // Matching sin(N*pi*x/2) in FA with FAt's argument gives x = 2*dl*cos(theta) - desfase/pi.
    // Real angles therefore span [-2*dl - desfase/pi, 2*dl - desfase/pi]. For example, dl=0.5 and
    // desfase=pi/2 give [-1.5, 0.5]. Without MV the axis is fixed at [-1, 1].
    if (MV) // este programa nos define los límites del eje x
    			{xmin = -2*dl-desfase/PI;
    }
    else { xmin = -1.0;} 
    if (MV)
    			{xmax = 2*dl-desfase/PI;
    }
    else {xmax = 1.0;}      
    // The peak of FA is N*A, so A=1/N makes it 1. For N=4, A is 0.25.
    if (Normaliza) //comprobamos el boolean de normalizar
    			{ A   = 1.0/N; // si está normalizado A = 1/N (para que tenga máximo 1)
    }	
    else 	{A=1.0;} // si no, A = 1
  } // initialization page Página Inicio 
  	/** Evolution page Página Evolución  */
	public void _evolution1 () {
  } // evolution page Página Evolución 
  	/** Fixed relations page Página RelFijas  */
	public void _constraints1 () {
  } // Fixed relations page Página RelFijas 


	/**
	 * The unnormalized FA curve is shown only while Normaliza is off.
	 */
	public boolean _method_for_FA_visible() { return (!Normaliza); }

	


	/**
	 * Only the reset button calls _reset(). The fields and sliders call _initialize(), which
	 * reruns the initialization page so xmin, xmax and A follow the new inputs.
	 */
	public void _method_for_boton_reset_action() { _reset ();  }

	public void _method_for_campoNumerico2_action() {  _initialize();  } 

	public void _method_for_deslizador2_dragaction() {  _initialize();  } 

	public void _method_for_deslizador2_action() {  _initialize();  } 

	public void _method_for_campoNumerico3_action() {  _initialize();  } 

	public void _method_for_deslizador3_dragaction() {  _initialize();  } 

	public void _method_for_deslizador3_action() {  _initialize();  } 

	public void _method_for_botonRadio_action() {  _initialize();  } 

	public void _method_for_selector_action() {  _initialize();  } 

	/**
	 * The mapping is inverted: switching the button on sets vista to false.
	 */
	public void _method_for_botonDosEstados2_actionOn() {  vista = false;  } 

	public void _method_for_botonDosEstados2_actionOff() {  vista = true;  } 

	/**
	 * 2*PI evaluates to 6.283185 with this PI.
	 */
	public double _method_for_curvaAnalitica3_max() {  return  2*PI;  } 

} // end of ArrayFactor_v2 class
