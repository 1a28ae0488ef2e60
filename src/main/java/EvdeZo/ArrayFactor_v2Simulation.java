/*
 * Wires an ArrayFactor_v2 model, this simulation and an ArrayFactor_v2View together, then sets
 * timing, resets, starts autoplay and applies a locale. The constructor links the model before it
 * creates the view, and it hands the view to setView only after storing it in the model.
 * setViewLocale writes locale-dependent titles, sizes, labels and number formats onto view
 * elements looked up by name. getWindowsList names the three windows. initMoodle adds a Moodle
 * connection when every required applet parameter is present.
 */
package EvdeZo;

/**
 * A simulation to control an Easy Java Simulation, EJS
 *
 */
class ArrayFactor_v2Simulation
	extends org.colos.ejs.library.Simulation {
  /**
   * Kept so setViewLocale can reach view elements by name.
   */
  private ArrayFactor_v2View mMainView = null;

  public ArrayFactor_v2Simulation (ArrayFactor_v2 _model, String vName, java.awt.Frame parentFrame, java.net.URL _codebase, boolean top) {
    videoUtil = new org.colos.ejs.library.utils.VideoUtil();
    try {
      // Reading the property may throw, for example under a security manager; that case counts as
      // not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception _exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // The model's _simulation and _view fields are filled here and not by the model itself.
    _model._simulation = this;
    mMainView = new ArrayFactor_v2View(this, vName, parentFrame);
    _model._view = mMainView;
    setView(mMainView);


  // Only applies when the model runs as an applet; the applet then takes over the main window.
  if (_model._isApplet()) _model._getApplet().captureWindow(_model, "Ventana_principal");
  setFPS(20);
  // Uses the model's preferred value, 1 step per redraw, at 20 frames per second.
  setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
	// Both branches make the same two calls. A top-level run enables autoplay before reset; an
	// embedded run resets first.
	if (top) {
		setAutoplay(true);
		reset();
	} else {
    reset();
		setAutoplay(true);
	}

	recreateDescriptionPanel();
  // An applet "locale" parameter takes precedence; otherwise the current locale item is applied
  // again.
  if (_model._getApplet()!=null && _model._getApplet().getParameter ("locale") != null) {
      setLocaleItem (org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
  } else setLocaleItem (getLocaleItem(), false);
}
  /**
   * Builds a new list on each call. The three names match the windows configured in setViewLocale.
   */
  public java.util.List<String> getWindowsList() {
  	java.util.List<String> list = new java.util.ArrayList<String> ();
  	list.add("Ventana_principal");
  	list.add("ventana_polares");
  	list.add("ventana_cartesianas");
  	return list;
  }

  /**
  * Gets the main window name
  * @return java.lang.String
  */
  public java.lang.String getMainWindow (){ return "Ventana_principal"; }



  /**
   * Sets the locale for the simulation
   */
  protected void setViewLocale () {
 // The size 844,505 matches _getEjsAppletDimension in the model.
 mMainView.getConfigurableElement("Ventana_principal").setProperty("title","FACTOR_DE_ARRAY__AMPLITUD_UNIFORME")
.setProperty("size","844,505");
mMainView.getConfigurableElement("panelConEjes").setProperty("title","FA(chi/pi)")
.setProperty("titleX","chi/pi")
.setProperty("xFormat","0,0");
// Lookups with no setProperty change nothing for that element.
mMainView.getConfigurableElement("FA");
mMainView.getConfigurableElement("FA_normalizado");
mMainView.getConfigurableElement("panel_de_variables");
mMainView.getConfigurableElement("N").setProperty("text","Número de elementos: ")
.setProperty("size","30,3");
mMainView.getConfigurableElement("campoNumerico").setProperty("format","0")
.setProperty("size","3,3");
mMainView.getConfigurableElement("deslizador").setProperty("format","0")
.setProperty("ticksFormat","0");
mMainView.getConfigurableElement("boton_reset").setProperty("text","Reset")
.setProperty("image","/org/opensourcephysics/resources/controls/images/reset2.gif");
mMainView.getConfigurableElement("d").setProperty("text","Distancia: ");
mMainView.getConfigurableElement("campoNumerico2").setProperty("format","0.00");
mMainView.getConfigurableElement("deslizador2").setProperty("format","0.00")
.setProperty("ticksFormat","0.0");
mMainView.getConfigurableElement("lambdas").setProperty("text"," (longitudes de onda)");
mMainView.getConfigurableElement("desfase").setProperty("text","Desfase progresivo: ");
mMainView.getConfigurableElement("campoNumerico3").setProperty("format","0.00");
mMainView.getConfigurableElement("deslizador3").setProperty("format","0.00")
.setProperty("ticksFormat","0.00");
mMainView.getConfigurableElement("radianes").setProperty("text"," (radianes)");
mMainView.getConfigurableElement("panel_de_control");
mMainView.getConfigurableElement("panel3");
mMainView.getConfigurableElement("Norm").setProperty("text","Normalizar: ");
mMainView.getConfigurableElement("botonRadio").setProperty("text","sí");
mMainView.getConfigurableElement("separador");
mMainView.getConfigurableElement("panel4");
mMainView.getConfigurableElement("MV").setProperty("text","Margen Visible: ");
mMainView.getConfigurableElement("selector").setProperty("text","activar");
mMainView.getConfigurableElement("separador3");
mMainView.getConfigurableElement("botonDosEstados2").setProperty("textOn","Ocultar diagrama")
.setProperty("textOff","Ver diagrama");
mMainView.getConfigurableElement("ventana_polares").setProperty("title","DIAGRAMA NORMALIZADO EN POLARES")
.setProperty("size","582,580");
mMainView.getConfigurableElement("panelConEjes2").setProperty("title","FA(theta)")
.setProperty("titleX","EJE Z");
mMainView.getConfigurableElement("curvaAnalitica3");
mMainView.getConfigurableElement("ventana_cartesianas").setProperty("title","DIAGRAMA NORMALIZADO EN CARTESIANAS")
.setProperty("size","844,342");
mMainView.getConfigurableElement("panelConEjes3").setProperty("title","FA(theta)")
.setProperty("titleX","theta (grados)");
mMainView.getConfigurableElement("curvaAnalitica4");
mMainView.getConfigurableElement("nivel3dB");
mMainView.getConfigurableElement("nivel_movil");
// Called after the element-specific properties above.
super.setViewLocale ();

  	} // method setViewLocale ()


  /**
   * Sets up a Moodle data connection when launched from Moodle
   */
  public org.colos.ejs.library.LauncherApplet initMoodle () {
  	org.colos.ejs.library.LauncherApplet applet = super.initMoodle();
    // A connection is created only when the applet exists and all six parameters are non-null;
    // otherwise moodle is left unchanged.
    if (applet!=null && applet.getParameter("moodle_upload_file")!=null &&  applet.getParameter("ejsapp_id")!=null && applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null && applet.getParameter("language")!=null && applet.getParameter("username")!=null) {
        moodle = new org.colos.ejs.library.MoodleConnection (applet, this);
    }
    return applet;
  }
}
