/*
 * Drives a fresh simulation through its Swing controls as a user would, and checks both the
 * model's fields and the data its plots hold. Each test starts from _common_initialization and a
 * new model with no arguments, and frees the model afterwards. Clicks, typing and slider moves run
 * on the event thread through onEdt, which waits for them, so results can be read on the very next
 * line. Expected curves are checked against the uniform array factor |sin(Nπx/2)/sin(πx/2)|, whose
 * peak at x = 0 equals N, with the helpers peak and lobe picking out the points to compare.
 */
package EvdeZo;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/** The main window and the two diagram windows, driven as a user drives them. */
public class ArrayFactor_v2Test {
	private ArrayFactor_v2 model;
	private ArrayFactor_v2View view;

	@Before
	public void start() {
		// With no arguments, the setup is expected to report success.
		assertTrue(ArrayFactor_v2._common_initialization(new String[0]));
		model = new ArrayFactor_v2(new String[0]);
		view = model._view;
	}

	@After
	public void end() { model._freeMemory(); }

	/**
	 * invokeAndWait returns only once the action has run on the event thread; an exception thrown
	 * by the action comes back wrapped in InvocationTargetException, which the exit test relies
	 * on.
	 */
	static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

	static void enter(JTextField field, String text) throws Exception {
		// postActionEvent fires the field's action listeners, as pressing Enter would, after the
		// text is set.
		onEdt(() -> { field.setText(text); field.postActionEvent(); });
	}

	/** The point of highest y. */
	static double[] peak(double[][] points) {
		// Needs at least one point; on ties the earliest point is kept.
		double[] peak = points[0];
		for (double[] point : points) if (point[1] > peak[1]) peak = point;
		return peak;
	}

	/**
	 * Reference formula with x as the normalised phase: for n = 4 and x = 0.25 it gives
	 * sin(π/2)/sin(π/8) ≈ 2.61. At x = 0 it is 0/0, which is NaN in Java although the limit is n,
	 * so it is only used away from zero.
	 */
	static double arrayFactor(int n, double x) { return Math.abs(Math.sin(n * Math.PI * x / 2) / Math.sin(Math.PI * x / 2)); }

	@Test
	public void mainWindowPlotsTheArrayFactor() {
		JFrame window = (JFrame) view.Ventana_principal;
		assertTrue(window.isShowing());
		assertEquals("FACTOR_DE_ARRAY__AMPLITUD_UNIFORME", window.getTitle());
		double[][] points = view.FA.getData();
		// The default model has 4 elements and no margin, so the 500 points spread evenly over
		// -1..1; point 100 lies at -1 + 2·100/499 ≈ -0.599.
		assertEquals(500, points.length);
		assertEquals(-1, points[0][0], 1e-9);
		assertEquals(1, points[499][0], 1e-9);
		assertEquals(arrayFactor(4, points[100][0]), points[100][1], 1e-9);
		assertEquals(0, peak(points)[0], 0.01);
		assertEquals(4, peak(points)[1], 0.01);
		assertFalse(((JFrame) view.ventana_polares).isVisible());
		assertFalse(((JFrame) view.ventana_cartesianas).isVisible());
	}

	@Test
	public void numberOfElementsComesFromTheFieldAndTheSnappingSlider() throws Exception {
		enter(view.campoNumerico, "6");
		assertEquals(6, model.N);
		assertEquals(6, peak(view.FA.getData())[1], 0.01);
		// Since the slider spans 2..10, 56/80 of its range gives 2 + 8·0.7 = 7.6, which is
		// expected to round to 8 elements and write "8" back into the field.
		onEdt(() -> view.deslizador.setValue(view.deslizador.getMaximum() * 56 / 80)); // 7.6 on 2..10
		assertEquals(8, model.N);
		assertEquals("8", view.campoNumerico.getText());
		// Neither an empty entry nor a word is accepted: N stays 8 and the field shows the model's
		// value again.
		enter(view.campoNumerico, "");
		enter(view.campoNumerico, "seis");
		assertEquals(8, model.N);
		assertEquals("8", view.campoNumerico.getText());
	}

	@Test
	public void spacingInitializesTheModelFromFieldAndWhileDragging() throws Exception {
		// Turns the margin on first, so that the spacing moves xmin; the assertions fit xmin =
		// -2·dl - desfase/π, giving -2 for dl = 1 and -1 for dl = 0.5 at zero phase.
		onEdt(() -> view.selector.doClick());
		enter(view.campoNumerico2, "1");
		assertEquals(1, model.dl, 0);
		assertEquals(-2, model.xmin, 1e-9);
		assertEquals(-2, view.FA.getData()[0][0], 1e-9);
		onEdt(() -> {
			// The model is expected to follow the slider while it is still being dragged, not only
			// on release, and the field then shows two decimals.
			view.deslizador2.setValueIsAdjusting(true);
			view.deslizador2.setValue(view.deslizador2.getMaximum() / 4); // 0.5 on 0..2
		});
		assertEquals(0.5, model.dl, 1e-9);
		assertEquals(-1, model.xmin, 1e-9);
		assertEquals("0.50", view.campoNumerico2.getText());
	}

	@Test
	public void phaseRangeFollowsTheModelAndMovesTheMargin() throws Exception {
		onEdt(() -> view.selector.doClick());
		// The field takes a formula as well as a number; with dl = 0.5 and desfase = π/2, xmax =
		// 2·0.5 - 0.5 = 0.5.
		enter(view.campoNumerico3, "pi/2");
		assertEquals(Math.PI / 2, model.desfase, 1e-9);
		assertEquals(0.5, model.xmax, 1e-9);
		// The slider's lowest position is -π, which moves xmax to 1 + 1 = 2.
		onEdt(() -> view.deslizador3.setValue(0));
		assertEquals(-Math.PI, model.desfase, 1e-9);
		assertEquals(2, model.xmax, 1e-9);
	}

	@Test
	public void normalisingSwapsTheCurves() throws Exception {
		// Normalising divides by N, so A becomes 1/4 for the default four elements and the
		// normalised curve, peaking at 1, replaces the raw one; a second click undoes both.
		onEdt(() -> view.botonRadio.doClick());
		assertTrue(model.Normaliza);
		assertEquals(0.25, model.A, 0);
		assertFalse(view.FA.visible);
		assertTrue(view.FA_normalizado.visible);
		assertEquals(1, peak(view.FA_normalizado.getData())[1], 0.01);
		onEdt(() -> view.botonRadio.doClick());
		assertEquals(1, model.A, 0);
		assertTrue(view.FA.visible);
		assertFalse(view.FA_normalizado.visible);
	}

	@Test
	public void visibleMarginSetsTheRangeOfCurvesAndAxis() throws Exception {
		// The fields are set directly and the click then applies them: with dl = 1 and desfase =
		// π/2, curve and axis span -2 - 0.5 to 2 - 0.5, and turning the margin off restores -1..1.
		model.dl = 1;
		model.desfase = Math.PI / 2;
		onEdt(() -> view.selector.doClick());
		double[][] points = view.FA.getData();
		assertEquals(-2.5, points[0][0], 1e-9);
		assertEquals(1.5, points[499][0], 1e-9);
		assertEquals(-2.5, view.panelConEjes.minimumX, 1e-9);
		assertEquals(1.5, view.panelConEjes.maximumX, 1e-9);
		onEdt(() -> view.selector.doClick());
		assertEquals(-1, view.FA.getData()[0][0], 1e-9);
		assertEquals(1, view.panelConEjes.maximumX, 1e-9);
	}

	@Test
	public void resetBringsEverythingBack() throws Exception {
		enter(view.campoNumerico, "9");
		enter(view.campoNumerico2, "1.5");
		// Changes the count, spacing, normalising, margin and diagram state, and the movable
		// level's offset, so that reset has each of them to undo.
		onEdt(() -> { view.botonRadio.doClick(); view.selector.doClick(); view.botonDosEstados2.doClick(); });
		view.nivel_movil.offsetY = 0.3;
		onEdt(() -> view.boton_reset.doClick());
		assertEquals(4, model.N);
		assertEquals(0.5, model.dl, 0);
		assertFalse(model.Normaliza || model.MV || model.vista);
		assertEquals("4", view.campoNumerico.getText());
		assertEquals("0.50", view.campoNumerico2.getText());
		// The slider's value maps to 0..2, so 0.5 sits at a quarter of its maximum.
		assertEquals(0.5, 2 * view.deslizador2.getValue() / (double) view.deslizador2.getMaximum(), 1e-9);
		assertFalse(view.botonRadio.isSelected() || view.selector.isSelected());
		assertEquals("Ver diagrama", view.botonDosEstados2.getText());
		assertFalse(((JFrame) view.ventana_polares).isVisible());
		// The movable level's first point is back at 0.5 despite the 0.3 offset given earlier.
		assertEquals(0.5, view.nivel_movil.getData()[0][1], 0);
	}

	@Test
	public void diagramButtonShowsAndHidesBothWindows() throws Exception {
		// One two-state button shows both diagram windows together and hides both together, its
		// label switching between the two texts.
		assertEquals("Ver diagrama", view.botonDosEstados2.getText());
		onEdt(() -> view.botonDosEstados2.doClick());
		assertTrue(model.vista);
		assertTrue(((JFrame) view.ventana_polares).isVisible());
		assertTrue(((JFrame) view.ventana_cartesianas).isVisible());
		assertEquals("Ocultar diagrama", view.botonDosEstados2.getText());
		onEdt(() -> view.botonDosEstados2.doClick());
		assertFalse(model.vista);
		assertFalse(((JFrame) view.ventana_polares).isVisible());
		assertFalse(((JFrame) view.ventana_cartesianas).isVisible());
	}

	/** The point farthest from the centre. */
	static double[] lobe(double[][] points) {
		// Needs at least one point; distance is measured from the origin with hypot.
		double[] lobe = points[0];
		for (double[] point : points) if (Math.hypot(point[0], point[1]) > Math.hypot(lobe[0], lobe[1])) lobe = point;
		return lobe;
	}

	@Test
	public void polarDiagramFollowsTheArray() throws Exception {
		onEdt(() -> view.botonDosEstados2.doClick());
		assertTrue(view.curvaAnalitica3.visible);
		assertEquals(500, view.curvaAnalitica3.getData().length);
		double[] lobe = lobe(view.curvaAnalitica3.getData());
		// The polar curve is normalised so that its farthest point lies at radius 1; with zero
		// phase the main lobe points at π/2.
		assertEquals(1, Math.hypot(lobe[0], lobe[1]), 0.01);
		assertEquals(Math.PI / 2, Math.abs(Math.atan2(lobe[1], lobe[0])), 0.02); // broadside
		enter(view.campoNumerico3, "2");
		lobe = lobe(view.curvaAnalitica3.getData());
		assertEquals(1, Math.hypot(lobe[0], lobe[1]), 0.01);
		// A phase of 2 with the default spacing 0.5 is expected to tilt the lobe to acos(2/π) ≈
		// 0.88 rad, consistent with cos θ = desfase / (2π·dl).
		assertEquals(Math.acos(2 / Math.PI), Math.abs(Math.atan2(lobe[1], lobe[0])), 0.02);
	}

	@Test
	public void cartesianDiagramHasItsLevelsAndTheMouseDragsOne() throws Exception {
		onEdt(() -> view.botonDosEstados2.doClick());
		double[][] pattern = view.curvaAnalitica4.getData();
		// The cartesian pattern runs over angles in degrees up to 180 and peaks at 1 at 90; the
		// fixed 3 dB line sits at 1/√2 and the movable line starts at 0.5.
		assertEquals(180, pattern[499][0], 1e-9);
		assertEquals(1, peak(pattern)[1], 0.01);
		assertEquals(90, peak(pattern)[0], 0.5);
		assertEquals(0.70710678, view.nivel3dB.getData()[0][1], 0);
		assertEquals(0.5, view.nivel_movil.getData()[0][1], 0);
		int x = view.panelConEjes3.getWidth() / 2;
		onEdt(() -> {
			// The level's screen row is not known, so the loop presses at each row down the middle
			// column and drags 20 pixels up, stopping once a drag has set an offset; because
			// screen y grows downwards, the level must rise above 0.5.
			for (int y = 0; y < view.panelConEjes3.getHeight() && view.nivel_movil.offsetY == 0; y++) {
				mouse(MouseEvent.MOUSE_PRESSED, x, y);
				mouse(MouseEvent.MOUSE_DRAGGED, x, y - 20);
				mouse(MouseEvent.MOUSE_RELEASED, x, y - 20);
			}
		});
		assertTrue(view.nivel_movil.getData()[0][1] > 0.5);
		assertEquals(0.70710678, view.nivel3dB.getData()[0][1], 0);
	}

	private void mouse(int id, int x, int y) {
		// The event reports button 1 down and is dispatched straight to the panel rather than
		// through the system event queue.
		view.panelConEjes3.dispatchEvent(new MouseEvent(view.panelConEjes3, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void closingADiagramHidesItAndClosingTheMainWindowEndsTheProgram() throws Exception {
		JFrame polar = (JFrame) view.ventana_polares;
		onEdt(() -> view.botonDosEstados2.doClick());
		// Closing a diagram window only hides it.
		onEdt(() -> polar.dispatchEvent(new WindowEvent(polar, WindowEvent.WINDOW_CLOSING)));
		assertFalse(polar.isVisible());
		JFrame main = (JFrame) view.Ventana_principal;
		try {
			// Turns System.exit into a SecurityException that carries its status; checkPermission
			// allows everything else, including removing this manager in the finally block.
			System.setSecurityManager(new SecurityManager() {
				public void checkPermission(Permission permission) { }
				public void checkExit(int status) { throw new SecurityException("exit " + status); }
			});
		} catch (UnsupportedOperationException exc) {
			// JVMs that no longer allow installing a security manager throw here, and the test is
			// then skipped instead of failing.
			Assume.assumeNoException(exc);
		}
		try {
			onEdt(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
			fail("the program didn't end");
		} catch (InvocationTargetException exc) {
			// The exit happened on the event thread, so invokeAndWait reports it wrapped, and
			// status 0 is expected.
			assertEquals("exit 0", exc.getCause().getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
