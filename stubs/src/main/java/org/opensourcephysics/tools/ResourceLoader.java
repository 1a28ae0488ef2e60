// Stand-in for the OSP resource loader: finds images on the classpath, then in the added folders.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final List<String> searchPaths = new CopyOnWriteArrayList<>();

	public static void addSearchPath(String directory) { if (!searchPaths.contains(directory)) searchPaths.add(directory); }

	/** The image at that path, or null when there is none. */
	public static ImageIcon getIcon(String path) {
		URL url = ResourceLoader.class.getResource(path);
		if (url != null) return new ImageIcon(url);
		for (String directory : searchPaths) {
			File file = new File(directory, path);
			if (file.isFile()) return new ImageIcon(file.getPath());
		}
		return null;
	}
}
