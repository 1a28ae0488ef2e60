/*
 * Builds the Swing front end for an array-factor plot and keeps it in step with the model's
 * fields. The constructor resets the model, creates every control on the Swing event thread, and
 * then registers a listener per variable. After that, user edits flow into the model through
 * read(String), and model values flow back to the controls through propagateValues(). A set of
 * per-variable flags sits between the two: blockVariable stops a variable from being overwritten,
 * and the next read of that variable or a reset() lifts the block. The main window plots FA and
 * its normalized form over xmin..xmax, and the button bound to vista shows or hides two more
 * windows that draw the pattern over theta in polar and cartesian axes.
 */
package EvdeZo;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSeparator;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Acts both as the EJS control container that owns the named elements and as the View the
 * simulation drives; each element name given to addElement is the key that getElement, setProperty
 * bindings and the listeners later use.
 */
class ArrayFactor_v2View extends EjsControl implements View {
  /**
   * Kept typed as the concrete simulation so the constructor and propagateValues can reach
   * getModel, isPlaying and isPaused.
   */
  private ArrayFactor_v2Simulation _simulation;
  /**
   * Model whose public fields are read and written directly by read(String) and propagateValues;
   * no copy is kept here.
   */
  private ArrayFactor_v2 _model;

  /**
   * Public component handles are assigned once in createControl from each element's getObject();
   * they stay null until that method has run.
   */
  public Component Ventana_principal;
  public PlottingPanel2D panelConEjes;
  public ElementPolygon FA;
  public ElementPolygon FA_normalizado;
  public JPanel panel_de_variables;
  public JLabel N;
  public JTextField campoNumerico;
  public JSliderDouble deslizador;
  public JButton boton_reset;
  public JLabel d;
  public JTextField campoNumerico2;
  public JSliderDouble deslizador2;
  public JLabel lambdas;
  public JLabel desfase;
  public JTextField campoNumerico3;
  public JSliderDouble deslizador3;
  public JLabel radianes;
  public JPanel panel_de_control;
  public JPanel panel3;
  public JLabel Norm;
  public JRadioButton botonRadio;
  public JSeparator separador;
  public JPanel panel4;
  public JLabel MV;
  public JCheckBox selector;
  public JSeparator separador3;
  public JButton botonDosEstados2;
  public Component ventana_polares;
  public PlottingPanel2D panelConEjes2;
  public ElementPolygon curvaAnalitica3;
  public Component ventana_cartesianas;
  public PlottingPanel2D panelConEjes3;
  public ElementPolygon curvaAnalitica4;
  public ElementPolygon nivel3dB;
  public ElementPolygon nivel_movil;
  /**
   * One flag per bound model variable, all starting true. While a flag is false, propagateValues
   * skips that variable, so a value the user is editing is not replaced by the model's.
   * blockVariable clears a flag, and read(String) or reset() sets it again.
   */
  private boolean __N_canBeChanged__ = true,
      __A_canBeChanged__ = true,
      __x_canBeChanged__ = true,
      __PI_canBeChanged__ = true,
      __dl_canBeChanged__ = true,
      __desfase_canBeChanged__ = true,
      __MV_canBeChanged__ = true,
      __xmin_canBeChanged__ = true,
      __xmax_canBeChanged__ = true,
      __FA_canBeChanged__ = true,
      __Normaliza_canBeChanged__ = true,
      __desfmax_canBeChanged__ = true,
      __desfmin_canBeChanged__ = true,
      __FAn_canBeChanged__ = true,
      __FAtx_canBeChanged__ = true,
      __FAty_canBeChanged__ = true,
      __FAt_canBeChanged__ = true,
      __vista_canBeChanged__ = true,
      __nivel_canBeChanged__ = true,
      __nivel_movil_canBeChanged__ = true;


/** Constructor */
  public ArrayFactor_v2View(ArrayFactor_v2Simulation _simulation, String _name, Frame _frame) {
    // The superclass must be set up first because addTarget, initialize, update and addElement
    // below all act on its state.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast assumes getModel returns the model type built for this view; any other model type
    // fails here with ClassCastException.
    this._model = (ArrayFactor_v2) _simulation.getModel();
    // Gives the model a back-reference to this view before any model code runs, so methods the
    // controls call can reach the view.
    _model._view=this;
  { addTarget("_simulation",_simulation); addTarget("_model", _model); }
    // Resets the model before initialize and the first update, so the first values pushed to the
    // controls are the reset ones.
    _model._resetModel();
    initialize();
    // Simulation updates stay off through the first update and control creation, and are switched
    // on only after both, so building and filling the controls does not call back into the
    // simulation.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is not set, new URL(null) throws MalformedURLException, which
    // is swallowed, and no user codebase is set.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}
    // This update runs before any control exists.
    update();
    // Swing components must be created on the event dispatch thread. invokeAndWait blocks until
    // createControl has finished, so the lines after it can rely on every element existing; if
    // creation throws, the trace is printed and construction goes on.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { createControl(); }
          });
        } catch(InvocationTargetException exc) { exc.printStackTrace();
        } catch (InterruptedException exc) { exc.printStackTrace(); }
    // Runs after createControl because the menu entries refer to the elements it created.
    addElementsMenuEntries();
    // Second update, now that controls exist, so each control shows the model's current values
    // before updates are switched back on.
    update();
    setUpdateSimulation(true); // From here on update the simulation
    // Listeners are registered last, so values set while building the view do not pass through
    // read(String). The twenty names here match the twenty flags and the branches in read,
    // propagateValues and blockVariable; adding a variable means adding it in all five places.
    addListener("N");
    addListener("A");
    addListener("x");
    addListener("PI");
    addListener("dl");
    addListener("desfase");
    addListener("MV");
    addListener("xmin");
    addListener("xmax");
    addListener("FA");
    addListener("Normaliza");
    addListener("desfmax");
    addListener("desfmin");
    addListener("FAn");
    addListener("FAtx");
    addListener("FAty");
    addListener("FAt");
    addListener("vista");
    addListener("nivel");
    addListener("nivel_movil");
  };
/** Method to read the input variables */
  public void read() { };
  /**
   * Copies one named control value into the matching model field and sets that variable's flag to
   * true again, so later propagateValues calls update it. A name with no matching branch is
   * ignored.
   */
  public void read(String _n){
    // N is read with getInt because the model keeps it as an integer, while the other numeric
    // values use getDouble.
    if("N".equals(_n)) { _model.N = getInt("N");  __N_canBeChanged__=true; }
    if("A".equals(_n)) { _model.A = getDouble("A");  __A_canBeChanged__=true; }
    if("x".equals(_n)) { _model.x = getDouble("x");  __x_canBeChanged__=true; }
    if("PI".equals(_n)) { _model.PI = getDouble("PI");  __PI_canBeChanged__=true; }
    if("dl".equals(_n)) { _model.dl = getDouble("dl");  __dl_canBeChanged__=true; }
    if("desfase".equals(_n)) { _model.desfase = getDouble("desfase");  __desfase_canBeChanged__=true; }
    if("MV".equals(_n)) { _model.MV = getBoolean("MV");  __MV_canBeChanged__=true; }
    if("xmin".equals(_n)) { _model.xmin = getDouble("xmin");  __xmin_canBeChanged__=true; }
    if("xmax".equals(_n)) { _model.xmax = getDouble("xmax");  __xmax_canBeChanged__=true; }
    // FA and the other string variables hold expression text; the plotted curves take their
    // functions from these strings through %...% bindings.
    if("FA".equals(_n)) { _model.FA = getString("FA");  __FA_canBeChanged__=true; }
    if("Normaliza".equals(_n)) { _model.Normaliza = getBoolean("Normaliza");  __Normaliza_canBeChanged__=true; }
    if("desfmax".equals(_n)) { _model.desfmax = getDouble("desfmax");  __desfmax_canBeChanged__=true; }
    if("desfmin".equals(_n)) { _model.desfmin = getDouble("desfmin");  __desfmin_canBeChanged__=true; }
    if("FAn".equals(_n)) { _model.FAn = getString("FAn");  __FAn_canBeChanged__=true; }
    if("FAtx".equals(_n)) { _model.FAtx = getString("FAtx");  __FAtx_canBeChanged__=true; }
    if("FAty".equals(_n)) { _model.FAty = getString("FAty");  __FAty_canBeChanged__=true; }
    if("FAt".equals(_n)) { _model.FAt = getString("FAt");  __FAt_canBeChanged__=true; }
    if("vista".equals(_n)) { _model.vista = getBoolean("vista");  __vista_canBeChanged__=true; }
    if("nivel".equals(_n)) { _model.nivel = getString("nivel");  __nivel_canBeChanged__=true; }
    if("nivel_movil".equals(_n)) { _model.nivel_movil = getString("nivel_movil");  __nivel_movil_canBeChanged__=true; }
  };
/** Method to update the output variables */
  public void propagateValues() {
    // The play and pause state is pushed every time, with no flag check.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each remaining value is pushed only while its flag is true. For example, after
    // blockVariable("dl"), changes the model makes to dl stay off the controls until read("dl") or
    // reset() runs.
    if(__N_canBeChanged__) setValue("N", _model.N);
    if(__A_canBeChanged__) setValue("A", _model.A);
    if(__x_canBeChanged__) setValue("x", _model.x);
    if(__PI_canBeChanged__) setValue("PI", _model.PI);
    if(__dl_canBeChanged__) setValue("dl", _model.dl);
    if(__desfase_canBeChanged__) setValue("desfase", _model.desfase);
    if(__MV_canBeChanged__) setValue("MV", _model.MV);
    if(__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if(__FA_canBeChanged__) setValue("FA", _model.FA);
    if(__Normaliza_canBeChanged__) setValue("Normaliza", _model.Normaliza);
    if(__desfmax_canBeChanged__) setValue("desfmax", _model.desfmax);
    if(__desfmin_canBeChanged__) setValue("desfmin", _model.desfmin);
    if(__FAn_canBeChanged__) setValue("FAn", _model.FAn);
    if(__FAtx_canBeChanged__) setValue("FAtx", _model.FAtx);
    if(__FAty_canBeChanged__) setValue("FAty", _model.FAty);
    if(__FAt_canBeChanged__) setValue("FAt", _model.FAt);
    if(__vista_canBeChanged__) setValue("vista", _model.vista);
    if(__nivel_canBeChanged__) setValue("nivel", _model.nivel);
    if(__nivel_movil_canBeChanged__) setValue("nivel_movil", _model.nivel_movil);
  };
  /**
   * Turns off propagation for one variable by name. An unknown name changes nothing, and a second
   * call for the same name leaves the flag false.
   */
  public void blockVariable(String _name) {
    if("N".equals(_name)) __N_canBeChanged__=false;
    if("A".equals(_name)) __A_canBeChanged__=false;
    if("x".equals(_name)) __x_canBeChanged__=false;
    if("PI".equals(_name)) __PI_canBeChanged__=false;
    if("dl".equals(_name)) __dl_canBeChanged__=false;
    if("desfase".equals(_name)) __desfase_canBeChanged__=false;
    if("MV".equals(_name)) __MV_canBeChanged__=false;
    if("xmin".equals(_name)) __xmin_canBeChanged__=false;
    if("xmax".equals(_name)) __xmax_canBeChanged__=false;
    if("FA".equals(_name)) __FA_canBeChanged__=false;
    if("Normaliza".equals(_name)) __Normaliza_canBeChanged__=false;
    if("desfmax".equals(_name)) __desfmax_canBeChanged__=false;
    if("desfmin".equals(_name)) __desfmin_canBeChanged__=false;
    if("FAn".equals(_name)) __FAn_canBeChanged__=false;
    if("FAtx".equals(_name)) __FAtx_canBeChanged__=false;
    if("FAty".equals(_name)) __FAty_canBeChanged__=false;
    if("FAt".equals(_name)) __FAt_canBeChanged__=false;
    if("vista".equals(_name)) __vista_canBeChanged__=false;
    if("nivel".equals(_name)) __nivel_canBeChanged__=false;
    if("nivel_movil".equals(_name)) __nivel_movil_canBeChanged__=false;
  };

  /**
   * Builds every element in parent-before-child order, because each child names its parent with
   * setProperty("parent", ...). Property values that are variable names, such as "xmin" or "N",
   * bind the property to that model variable. A value written as %name% takes the expression text
   * from the string variable of that name, so changing the string changes the plotted function.
   */
  private void createControl() {
    // Hidden frame added before the visible ones, with waitForReset set.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout; its children below are placed by position: the plot north,
    // the variable grid center and the control strip south.
    Ventana_principal = (Component) addElement(new ControlFrame(),"Ventana_principal")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","FACTOR_DE_ARRAY__AMPLITUD_UNIFORME").setProperty("layout","border").setProperty("visible","true").setProperty("location","52,15").setProperty("size","844,505")
      .getObject();
    // The x range comes from the model's xmin and xmax, so changing either rescales the axis and
    // the two FA curves, which share the same bounds.
    panelConEjes = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Ventana_principal").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("title","FA(chi/pi)").setProperty("titleFont","Monospaced,BOLD,16").setProperty("axesEnabled","true").setProperty("titleX","chi/pi").setProperty("majorTicksX","true").setProperty("majorTicksY","true").setProperty("xFormat","0,0").setProperty("visible","true").setProperty("interiorBackground","WHITE").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    // Samples 500 points of x in [xmin, xmax] and draws (x, FA evaluated at x). Visibility is
    // decided by a model method rather than a plain flag.
    FA = (ElementPolygon) addElement(new ControlAnalyticCurve2D(),"FA")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConEjes").setProperty("points","500").setProperty("min","xmin").setProperty("max","xmax").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","%FA%").setProperty("javaSyntax","false").setProperty("visible","%_model._method_for_FA_visible()%").setProperty("measured","true").setProperty("lineColor","BLUE").setProperty("lineWidth","3")
      .getObject();
    // Same sampling as FA, with the expression taken from FAn; it is drawn only while Normaliza is
    // true.
    FA_normalizado = (ElementPolygon) addElement(new ControlAnalyticCurve2D(),"FA_normalizado")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConEjes").setProperty("points","500").setProperty("min","xmin").setProperty("max","xmax").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","%FAn%").setProperty("javaSyntax","false").setProperty("visible","Normaliza").setProperty("measured","true").setProperty("lineColor","RED").setProperty("lineWidth","3")
      .getObject();
    // Grid cells fill in the order the children are added, so each row takes a label, a field, a
    // slider and then a trailing item. Reordering or inserting an addElement call below shifts
    // every later cell.
    panel_de_variables = (JPanel) addElement(new ControlPanel(),"panel_de_variables")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Ventana_principal").setProperty("layout","GRID:3,3,0,0")
      .getObject();
    N = (JLabel) addElement(new ControlLabel(),"N")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("text","Número de elementos: ").setProperty("alignment","RIGHT").setProperty("size","30,3").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    // Field and slider both bind to N, so editing either one moves the other. Format "0" shows N
    // as a whole number.
    campoNumerico = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("variable","N").setProperty("format","0").setProperty("editable","true").setProperty("columns","3").setProperty("visible","true").setProperty("size","3,3").setProperty("font","Monospaced,BOLD,14")
      .getObject();
    // Range 2 to 10 with 9 ticks, so there is one tick for each integer from 2 to 10. With closest
    // set, a drag snaps to the nearest tick, which keeps the element count whole.
    deslizador = (JSliderDouble) addElement(new ControlSlider(),"deslizador")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("variable","N").setProperty("minimum","2").setProperty("maximum","10").setProperty("format","0").setProperty("ticks","9").setProperty("ticksFormat","0").setProperty("closest","true").setProperty("enabled","true")
      .getObject();
    // The button has no bound variable; its only effect is the model method it calls.
    boton_reset = (JButton) addElement(new ControlButton(),"boton_reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("text","Reset").setProperty("image","/org/opensourcephysics/resources/controls/images/reset2.gif").setProperty("enabled","true").setProperty("action","_model._method_for_boton_reset_action()").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    d = (JLabel) addElement(new ControlLabel(),"d")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","panel_de_variables").setProperty("text","Distancia: ").setProperty("alignment","RIGHT").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    // Shows dl with two decimals; pressing enter runs a model method as well as updating dl.
    campoNumerico2 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("variable","dl").setProperty("format","0.00").setProperty("editable","true").setProperty("action","_model._method_for_campoNumerico2_action()").setProperty("font","Monospaced,BOLD,14")
      .getObject();
    // Spans 0.0 to 2.0 in wavelengths with closest off, so dl is not snapped to ticks. The drag
    // action runs while the knob moves, and the plain action runs when the change is committed.
    deslizador2 = (JSliderDouble) addElement(new ControlSlider(),"deslizador2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("variable","dl").setProperty("minimum","0.0").setProperty("maximum","2.0").setProperty("format","0.00").setProperty("ticks","10").setProperty("ticksFormat","0.0").setProperty("closest","false").setProperty("enabled","true").setProperty("dragaction","_model._method_for_deslizador2_dragaction()").setProperty("action","_model._method_for_deslizador2_action()")
      .getObject();
    lambdas = (JLabel) addElement(new ControlLabel(),"lambdas")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("text"," (longitudes de onda)").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    desfase = (JLabel) addElement(new ControlLabel(),"desfase")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("text","Desfase progresivo: ").setProperty("alignment","RIGHT").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    campoNumerico3 = (JTextField) addElement(new ControlParsedNumberField(),"campoNumerico3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("variable","desfase").setProperty("format","0.00").setProperty("editable","true").setProperty("action","_model._method_for_campoNumerico3_action()").setProperty("font","Monospaced,BOLD,14")
      .getObject();
    // The minimum and maximum are bound to desfmin and desfmax, so the model can move the phase
    // range at run time, which it cannot do for the fixed 2..10 and 0..2 sliders.
    deslizador3 = (JSliderDouble) addElement(new ControlSlider(),"deslizador3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("variable","desfase").setProperty("minimum","desfmin").setProperty("maximum","desfmax").setProperty("format","0.00").setProperty("ticks","9").setProperty("ticksFormat","0.00").setProperty("closest","false").setProperty("enabled","true").setProperty("dragaction","_model._method_for_deslizador3_dragaction()").setProperty("action","_model._method_for_deslizador3_action()")
      .getObject();
    radianes = (JLabel) addElement(new ControlLabel(),"radianes")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_variables").setProperty("text"," (radianes)").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    panel_de_control = (JPanel) addElement(new ControlPanel(),"panel_de_control")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Ventana_principal").setProperty("layout","HBOX")
      .getObject();
    panel3 = (JPanel) addElement(new ControlPanel(),"panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_control").setProperty("layout","border")
      .getObject();
    Norm = (JLabel) addElement(new ControlLabel(),"Norm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","panel3").setProperty("text","Normalizar: ").setProperty("font","Monospaced,PLAIN,16")
      .getObject();
    // Bound to Normaliza, which is the same flag that controls FA_normalizado's visibility, so
    // toggling this button shows or hides the red curve.
    botonRadio = (JRadioButton) addElement(new ControlRadioButton(),"botonRadio")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel3").setProperty("variable","Normaliza").setProperty("selected","false").setProperty("text","sí").setProperty("enabled","true").setProperty("action","_model._method_for_botonRadio_action()").setProperty("visible","true").setProperty("font","Monospaced,PLAIN,16")
      .getObject();
    separador = (JSeparator) addElement(new ControlSeparator(),"separador")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_control").setProperty("visible","true")
      .getObject();
    panel4 = (JPanel) addElement(new ControlPanel(),"panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_control").setProperty("layout","border")
      .getObject();
    MV = (JLabel) addElement(new ControlLabel(),"MV")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","panel4").setProperty("text","Margen Visible: ").setProperty("alignment","RIGHT").setProperty("font","Monospaced,PLAIN,16")
      .getObject();
    // Bound to MV; the check box also calls a model method when toggled.
    selector = (JCheckBox) addElement(new ControlCheckBox(),"selector")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel4").setProperty("variable","MV").setProperty("selected","false").setProperty("text","activar").setProperty("enabled","true").setProperty("action","_model._method_for_selector_action()").setProperty("font","Monospaced,PLAIN,16")
      .getObject();
    separador3 = (JSeparator) addElement(new ControlSeparator(),"separador3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_control")
      .getObject();
    // Bound to vista. The on and off actions call different model methods, and both extra windows
    // and the polar curve take their visibility from vista, so one press shows or hides all three.
    botonDosEstados2 = (JButton) addElement(new ControlTwoStateButton(),"botonDosEstados2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel_de_control").setProperty("variable","vista").setProperty("enabled","true").setProperty("visible","true").setProperty("font","Monospaced,BOLD,16").setProperty("textOn","Ocultar diagrama").setProperty("actionOn","_model._method_for_botonDosEstados2_actionOn()").setProperty("foreground","GRAY").setProperty("textOff","Ver diagrama").setProperty("actionOff","_model._method_for_botonDosEstados2_actionOff()").setProperty("backgroundOff","ORANGE")
      .getObject();
    // Polar window, visible only while vista is true.
    ventana_polares = (Component) addElement(new ControlFrame(),"ventana_polares")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","DIAGRAMA NORMALIZADO EN POLARES").setProperty("layout","border").setProperty("visible","vista").setProperty("location","936,4").setProperty("size","582,580")
      .getObject();
    // The square setting keeps equal x and y scales, so the polar pattern is not stretched. Axes
    // and coordinate display are off, so only the curve is drawn.
    panelConEjes2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ventana_polares").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("square","true").setProperty("title","FA(theta)").setProperty("titleFont","Monospaced,BOLD,16").setProperty("showAxes","false").setProperty("axesType","POLAR1").setProperty("axesEnabled","false").setProperty("titleX","EJE Z").setProperty("majorTicksX","false").setProperty("showCoordinates","false").setProperty("visible","true").setProperty("interiorBackground","WHITE").setProperty("background","LIGHTGRAY").setProperty("foreground","WHITE").setProperty("font","Monospaced,PLAIN,5").setProperty("fontFactor","0")
      .getObject();
    // Parametric curve: theta runs from 0 to an upper limit that a model method returns, and each
    // point is (FAtx, FAty) evaluated at theta, both taken from model strings.
    curvaAnalitica3 = (ElementPolygon) addElement(new ControlAnalyticCurve2D(),"curvaAnalitica3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConEjes2").setProperty("points","500").setProperty("min","0").setProperty("max","%_model._method_for_curvaAnalitica3_max()%").setProperty("variable","theta").setProperty("functionx","%FAtx%").setProperty("functiony","%FAty%").setProperty("javaSyntax","false").setProperty("visible","vista").setProperty("measured","false").setProperty("lineColor","RED").setProperty("lineWidth","3")
      .getObject();
    // Cartesian window, shown and hidden together with the polar one through vista.
    ventana_cartesianas = (Component) addElement(new ControlFrame(),"ventana_cartesianas")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","DIAGRAMA NORMALIZADO EN CARTESIANAS").setProperty("layout","border").setProperty("visible","vista").setProperty("location","52,609").setProperty("size","844,342")
      .getObject();
    panelConEjes3 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"panelConEjes3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ventana_cartesianas").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","FA(theta)").setProperty("titleFont","Monospaced,BOLD,16").setProperty("axesType","CARTESIAN1").setProperty("titleX","theta (grados)").setProperty("font","Monospaced,PLAIN,14")
      .getObject();
    // Samples theta from 0 to PI and turns it into degrees for x. For example, theta = PI/2 gives
    // x = (PI/2)*180/PI = 90, and theta = PI gives 180.
    curvaAnalitica4 = (ElementPolygon) addElement(new ControlAnalyticCurve2D(),"curvaAnalitica4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConEjes3").setProperty("points","500").setProperty("min","0").setProperty("max","PI").setProperty("variable","theta").setProperty("functionx","theta*180/PI").setProperty("functiony","%FAt%").setProperty("javaSyntax","false").setProperty("lineColor","0,128,64,255").setProperty("lineWidth","3")
      .getObject();
    // A second curve on the same axes and the same theta range, with y taken from the nivel
    // string, so it is drawn against the FAt curve.
    nivel3dB = (ElementPolygon) addElement(new ControlAnalyticCurve2D(),"nivel3dB")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConEjes3").setProperty("points","500").setProperty("min","0").setProperty("max","PI").setProperty("variable","theta").setProperty("functionx","theta*180/PI").setProperty("functiony","%nivel%").setProperty("javaSyntax","false").setProperty("lineColor","ORANGE").setProperty("lineWidth","3")
      .getObject();
    // Has no points setting, unlike the curves above, so it uses the element's default sample
    // count. ENABLED_Y limits user position interaction to the y direction.
    nivel_movil = (ElementPolygon) addElement(new ControlAnalyticCurve2D(),"nivel_movil")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panelConEjes3").setProperty("min","0").setProperty("max","PI").setProperty("variable","theta").setProperty("functionx","theta*180/pi").setProperty("functiony","%nivel_movil%").setProperty("javaSyntax","false").setProperty("enabledPosition","ENABLED_Y").setProperty("lineColor","MAGENTA").setProperty("lineWidth","2")
      .getObject();
  };

  /**
   * Puts the elements back to their creation-time literal settings. Properties bound to model
   * variables or %...% expressions, such as FA's min and max or deslizador3's range, are not
   * re-applied here, so those continue to follow the model.
   */
  public void reset() {
    // Only the title and visibility are restored here; the window's location and size are left as
    // they are.
    getElement("Ventana_principal").setProperty("title","FACTOR_DE_ARRAY__AMPLITUD_UNIFORME").setProperty("visible","true");
    getElement("panelConEjes").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","FA(chi/pi)").setProperty("titleFont","Monospaced,BOLD,16").setProperty("axesEnabled","true").setProperty("titleX","chi/pi").setProperty("majorTicksX","true").setProperty("majorTicksY","true").setProperty("xFormat","0,0").setProperty("visible","true").setProperty("interiorBackground","WHITE").setProperty("font","Monospaced,PLAIN,14");
    // FA's functiony and visible settings are bindings, so this line leaves them out and restores
    // only sampling and styling.
    getElement("FA").setProperty("points","500").setProperty("variable","x").setProperty("functionx","x").setProperty("javaSyntax","false").setProperty("measured","true").setProperty("lineColor","BLUE").setProperty("lineWidth","3");
    getElement("FA_normalizado").setProperty("points","500").setProperty("variable","x").setProperty("functionx","x").setProperty("javaSyntax","false").setProperty("measured","true").setProperty("lineColor","RED").setProperty("lineWidth","3");
    getElement("panel_de_variables");
    getElement("N").setProperty("text","Número de elementos: ").setProperty("alignment","RIGHT").setProperty("size","30,3").setProperty("font","Monospaced,PLAIN,14");
    getElement("campoNumerico").setProperty("format","0").setProperty("editable","true").setProperty("columns","3").setProperty("visible","true").setProperty("size","3,3").setProperty("font","Monospaced,BOLD,14");
    getElement("deslizador").setProperty("minimum","2").setProperty("maximum","10").setProperty("format","0").setProperty("ticks","9").setProperty("ticksFormat","0").setProperty("closest","true").setProperty("enabled","true");
    getElement("boton_reset").setProperty("text","Reset").setProperty("image","/org/opensourcephysics/resources/controls/images/reset2.gif").setProperty("enabled","true").setProperty("font","Monospaced,PLAIN,14");
    getElement("d").setProperty("text","Distancia: ").setProperty("alignment","RIGHT").setProperty("font","Monospaced,PLAIN,14");
    getElement("campoNumerico2").setProperty("format","0.00").setProperty("editable","true").setProperty("font","Monospaced,BOLD,14");
    getElement("deslizador2").setProperty("minimum","0.0").setProperty("maximum","2.0").setProperty("format","0.00").setProperty("ticks","10").setProperty("ticksFormat","0.0").setProperty("closest","false").setProperty("enabled","true");
    getElement("lambdas").setProperty("text"," (longitudes de onda)").setProperty("font","Monospaced,PLAIN,14");
    getElement("desfase").setProperty("text","Desfase progresivo: ").setProperty("alignment","RIGHT").setProperty("font","Monospaced,PLAIN,14");
    getElement("campoNumerico3").setProperty("format","0.00").setProperty("editable","true").setProperty("font","Monospaced,BOLD,14");
    // The slider's minimum and maximum are left out because they are bound to desfmin and desfmax.
    getElement("deslizador3").setProperty("format","0.00").setProperty("ticks","9").setProperty("ticksFormat","0.00").setProperty("closest","false").setProperty("enabled","true");
    getElement("radianes").setProperty("text"," (radianes)").setProperty("font","Monospaced,PLAIN,14");
    getElement("panel_de_control");
    getElement("panel3");
    getElement("Norm").setProperty("text","Normalizar: ").setProperty("font","Monospaced,PLAIN,16");
    getElement("botonRadio").setProperty("selected","false").setProperty("text","sí").setProperty("enabled","true").setProperty("visible","true").setProperty("font","Monospaced,PLAIN,16");
    getElement("separador").setProperty("visible","true");
    getElement("panel4");
    getElement("MV").setProperty("text","Margen Visible: ").setProperty("alignment","RIGHT").setProperty("font","Monospaced,PLAIN,16");
    getElement("selector").setProperty("selected","false").setProperty("text","activar").setProperty("enabled","true").setProperty("font","Monospaced,PLAIN,16");
    getElement("separador3");
    getElement("botonDosEstados2").setProperty("enabled","true").setProperty("visible","true").setProperty("font","Monospaced,BOLD,16").setProperty("textOn","Ocultar diagrama").setProperty("foreground","GRAY").setProperty("textOff","Ver diagrama").setProperty("backgroundOff","ORANGE");
    getElement("ventana_polares").setProperty("title","DIAGRAMA NORMALIZADO EN POLARES");
    getElement("panelConEjes2").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("square","true").setProperty("title","FA(theta)").setProperty("titleFont","Monospaced,BOLD,16").setProperty("showAxes","false").setProperty("axesType","POLAR1").setProperty("axesEnabled","false").setProperty("titleX","EJE Z").setProperty("majorTicksX","false").setProperty("showCoordinates","false").setProperty("visible","true").setProperty("interiorBackground","WHITE").setProperty("background","LIGHTGRAY").setProperty("foreground","WHITE").setProperty("font","Monospaced,PLAIN,5").setProperty("fontFactor","0");
    // The max value and the functionx/functiony expressions of the polar curve come from the
    // model, so only fixed settings are restored.
    getElement("curvaAnalitica3").setProperty("points","500").setProperty("min","0").setProperty("variable","theta").setProperty("javaSyntax","false").setProperty("measured","false").setProperty("lineColor","RED").setProperty("lineWidth","3");
    getElement("ventana_cartesianas").setProperty("title","DIAGRAMA NORMALIZADO EN CARTESIANAS");
    getElement("panelConEjes3").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","FA(theta)").setProperty("titleFont","Monospaced,BOLD,16").setProperty("axesType","CARTESIAN1").setProperty("titleX","theta (grados)").setProperty("font","Monospaced,PLAIN,14");
    getElement("curvaAnalitica4").setProperty("points","500").setProperty("min","0").setProperty("variable","theta").setProperty("functionx","theta*180/PI").setProperty("javaSyntax","false").setProperty("lineColor","0,128,64,255").setProperty("lineWidth","3");
    getElement("nivel3dB").setProperty("points","500").setProperty("min","0").setProperty("variable","theta").setProperty("functionx","theta*180/PI").setProperty("javaSyntax","false").setProperty("lineColor","ORANGE").setProperty("lineWidth","3");
    getElement("nivel_movil").setProperty("min","0").setProperty("variable","theta").setProperty("functionx","theta*180/pi").setProperty("javaSyntax","false").setProperty("enabledPosition","ENABLED_Y").setProperty("lineColor","MAGENTA").setProperty("lineWidth","2");
    // Every flag is set to true, so any block from blockVariable is cleared and the next
    // propagateValues pushes all twenty variables again.
    __N_canBeChanged__ = true;
    __A_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __PI_canBeChanged__ = true;
    __dl_canBeChanged__ = true;
    __desfase_canBeChanged__ = true;
    __MV_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __FA_canBeChanged__ = true;
    __Normaliza_canBeChanged__ = true;
    __desfmax_canBeChanged__ = true;
    __desfmin_canBeChanged__ = true;
    __FAn_canBeChanged__ = true;
    __FAtx_canBeChanged__ = true;
    __FAty_canBeChanged__ = true;
    __FAt_canBeChanged__ = true;
    __vista_canBeChanged__ = true;
    __nivel_canBeChanged__ = true;
    __nivel_movil_canBeChanged__ = true;
    // The superclass reset runs last, after this class's properties and flags are restored.
    super.reset();
  }
}
