/*
 * Checks the program's static entry points and command-line options from the caller's side. It
 * covers option parsing in _common_initialization, a model with no Swing view or under the
 * launcher, a pane embedded in a caller's frame or in an applet panel, localised description
 * pages, disabling a page, and freeing memory. Options and the look and feel are JVM-wide static
 * state, so end() puts each one back after every test and frees any model left in the model field.
 * find() locates components inside embedded panes, and onEdt, shared with ArrayFactor_v2Test, runs
 * clicks on the event thread and waits for them.
 */
package EvdeZo;

import static EvdeZo.ArrayFactor_v2Test.onEdt;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The model's public calls and the program's options, as their callers use them. */
public class ArrayFactor_v2OptionsTest {
	/**
	 * Set by the tests that build a model, so that end() can free it; it stays null, or is set
	 * back to null, where nothing is left to free.
	 */
	private ArrayFactor_v2 model;

	/**
	 * Restores each static setting these tests change, because statics outlive the test instance
	 * and would leak into later tests: the Swing-view flag, launcher mode and its system property,
	 * the cross-platform look and feel in place of Nimbus, and undecorated frames.
	 */
	@After
	public void end() throws Exception {
		if (model != null) model._freeMemory();
		ArrayFactor_v2._sSwingView = true;
		OSPRuntime.setLauncherMode(false);
		System.clearProperty("org.osp.launcher");
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		JFrame.setDefaultLookAndFeelDecorated(false);
	}

	@Test
	public void optionsSetLookAndFeelDecorationAndServerPort() {
		// Both decoration options are given, and -_doNotDecorateWindows is expected to win over
		// the -_decorateWindows before it; the look and feel name matches regardless of case, so
		// NIMBUS gives Nimbus.
		ArrayFactor_v2._common_initialization(new String[] { "-_lookAndFeel", "NIMBUS", "-_decorateWindows", "-_doNotDecorateWindows",
			"-_serverPort", "8080" });
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		assertEquals(8080, ArrayFactor_v2._getServerPort());
		// On a second call, an unknown look and feel name leaves Nimbus in place, a port that
		// isn't a number yields -1, and with no decoration option the frames go back to decorated.
		ArrayFactor_v2._common_initialization(new String[] { "-_lookAndFeel", "NO_SUCH_LOOK", "-_serverPort", "port" });
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		assertEquals(-1, ArrayFactor_v2._getServerPort());
	}

	@Test
	public void noSwingViewKeepsWindowsHiddenWhileTheModelRuns() throws Exception {
		String[] args = { "-_noSwingView" };
		// The same arguments go to the static setup and to the constructor.
		ArrayFactor_v2._common_initialization(args);
		model = new ArrayFactor_v2(args);
		assertFalse(((JFrame) model._view.Ventana_principal).isVisible());
		// Even the diagram button, which otherwise shows the polar window, leaves it hidden.
		onEdt(() -> model._view.botonDosEstados2.doClick());
		assertFalse(((JFrame) model._view.ventana_polares).isVisible());
		// The model still computes with no window shown: with 5 elements the uniform array factor
		// peaks at 5.
		ArrayFactor_v2Test.enter(model._view.campoNumerico, "5");
		assertEquals(5, ArrayFactor_v2Test.peak(model._view.FA.getData())[1], 0.01);
	}

	@Test
	public void inLauncherModeClosingTheMainWindowKeepsTheProgram() throws Exception {
		// The property must be set before _common_initialization, since that call is what turns
		// launcher mode on.
		System.setProperty("org.osp.launcher", "true");
		ArrayFactor_v2._common_initialization(new String[0]);
		assertTrue(OSPRuntime.isLauncherMode());
		model = new ArrayFactor_v2(new String[0]);
		JFrame main = (JFrame) model._view.Ventana_principal;
		// In launcher mode the closing event only hides the main window, while ArrayFactor_v2Test
		// expects the same event to end the program with status 0 outside it.
		onEdt(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
		assertFalse(main.isVisible());
	}

	/**
	 * Depth-first, pre-order search: each child is tested before its descendants, so the first
	 * match in component order wins; the result is null when nothing in the tree has the type.
	 */
	static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type) : null;
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void modelPaneWorksInTheCallersFrame() throws Exception {
		JFrame host = new JFrame("host");
		// The pane is built for the host frame, which the test sizes and shows itself.
		JComponent pane = ArrayFactor_v2.getModelPane(new String[0], host);
		onEdt(() -> { host.setContentPane(pane); host.setSize(844, 505); host.setVisible(true); });
		PlottingPanel2D plot = find(pane, PlottingPanel2D.class);
		assertTrue(plot.isShowing());
		assertTrue(plot.elements.get(0).visible);
		// The first radio button in the pane is expected to act as the normalising one, hiding the
		// plot's first curve and showing the second.
		onEdt(() -> find(pane, JRadioButton.class).doClick());
		assertFalse(plot.elements.get(0).visible);
		assertTrue(plot.elements.get(1).visible);
		// The program's own main window, found by its title among all frames, must stay hidden
		// while its content lives in the host.
		for (java.awt.Frame frame : java.awt.Frame.getFrames())
			if (frame.getTitle().equals("FACTOR_DE_ARRAY__AMPLITUD_UNIFORME")) assertFalse(frame.isVisible());
		// Disposed here because end() only knows about the model field.
		host.dispose();
	}

	@Test
	public void descriptionPagesPreferTheExactLocaleThenTheDefault() {
		// Page "intro" gets three entries and "solo" only a Spanish one; "no locale" is not a
		// locale LocaleItem resolves (asserted below), so that entry is not expected to be found.
		ArrayFactor_v2._addHtmlPageInfo("intro", "default", "<p>default</p>", "Intro");
		ArrayFactor_v2._addHtmlPageInfo("intro", "es", "<p>es</p>", "Introducción");
		ArrayFactor_v2._addHtmlPageInfo("intro", "no locale", "<p>dropped</p>", "Dropped");
		ArrayFactor_v2._addHtmlPageInfo("solo", "es", "<p>es</p>", "Solo");
		LocaleItem es = LocaleItem.getLocaleItem("es"), enUS = LocaleItem.getLocaleItem("en_US");
		assertNull(LocaleItem.getLocaleItem("no locale"));
		// Lookup order: the entry for the exact locale first, then the page's default entry, else
		// null; "solo" has no default, so English finds nothing.
		assertEquals(es, ArrayFactor_v2._getHtmlPageClassInfo("intro", es).getLocaleItem());
		assertTrue(ArrayFactor_v2._getHtmlPageClassInfo("intro", enUS).getLocaleItem().isDefaultItem());
		assertNull(ArrayFactor_v2._getHtmlPageClassInfo("solo", enUS));
		assertNull(ArrayFactor_v2._getHtmlPageClassInfo("unknown", es));
	}

	@Test
	public void disabledInitPageNoLongerMovesTheAxis() throws Exception {
		model = new ArrayFactor_v2(new String[0]);
		model._setPageEnabled("Pagina Inicio", false); // unknown: only a warning
		model.dl = 1;
		// With dl = 1 the first click turns the margin on and the axis moves to -2, so the
		// misspelt name disabled nothing.
		onEdt(() -> model._view.selector.doClick());
		assertEquals(-2, model.xmin, 1e-9);
		// With the real page disabled, the second click still turns MV off but xmin is not
		// recomputed; with the page enabled it returns to -1, as
		// visibleMarginSetsTheRangeOfCurvesAndAxis shows.
		model._setPageEnabled("Página Inicio", false);
		onEdt(() -> model._view.selector.doClick());
		assertEquals(-2, model.xmin, 1e-9);
		assertFalse(model.MV);
	}

	/**
	 * The six parameters the Moodle connection is expected to need, each given the value "1", plus
	 * the locale "es" that the simulation should adopt.
	 */
	static Map<String, String> moodleParameters() {
		Map<String, String> parameters = new HashMap<>();
		for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" })
			parameters.put(name, "1");
		parameters.put("locale", "es");
		return parameters;
	}

	@Test
	public void appletCapturesTheMainWindowAndMoodleNeedsEveryParameter() {
		Map<String, String> parameters = moodleParameters();
		LauncherApplet applet = new LauncherApplet(parameters);
		// With the applet as host, the main window's content is expected inside the applet panel
		// while the window itself stays hidden, and the locale comes from the "locale" parameter.
		model = new ArrayFactor_v2(null, null, null, applet, new String[0], false);
		assertNotNull(find(applet, PlottingPanel2D.class));
		assertFalse(((JFrame) model._view.Ventana_principal).isVisible());
		assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
		// initMoodle returns the applet and, with every parameter present, opens a connection.
		assertSame(applet, model._simulation.initMoodle());
		assertNotNull(model._simulation.moodle);
		parameters.remove("username");
		// Cleared so that the second call shows whether it makes a new connection; with username
		// missing, it returns the applet but makes none.
		model._simulation.moodle = null;
		assertSame(applet, model._simulation.initMoodle());
		assertNull(model._simulation.moodle);
	}

	@Test
	public void freeingMemoryEndsTheSimulation() {
		model = new ArrayFactor_v2(new String[0]);
		// A freshly built model is already playing; _freeMemory must stop it and leave every
		// listed window's content undisplayable.
		assertTrue(model._simulation.isPlaying());
		model._freeMemory();
		assertFalse(model._simulation.isPlaying());
		for (String name : model._simulation.getWindowsList()) assertFalse(model._view.getComponent(name).isDisplayable());
		// Cleared so that end() doesn't free the model a second time.
		model = null;
	}
}
