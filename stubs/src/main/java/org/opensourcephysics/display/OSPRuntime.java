// Stand-in for the OSP runtime settings: the Swing look and feel, and launcher mode.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	private static boolean launcherMode;

	/**
	 * Installs the look and feel of that name: an installed one's name in any case, SYSTEM,
	 * CROSS_PLATFORM or a class name; an unknown name leaves the current one.
	 */
	public static void setLookAndFeel(boolean decorated, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorated);
		JDialog.setDefaultLookAndFeelDecorated(decorated);
		String className = name.equals("SYSTEM") ? UIManager.getSystemLookAndFeelClassName()
			: name.equals("CROSS_PLATFORM") ? UIManager.getCrossPlatformLookAndFeelClassName() : name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			System.err.println("Unknown look and feel: " + name);
		}
	}

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }
	public static boolean isLauncherMode() { return launcherMode; }
}
