// Stand-in for the EJS video tool: nothing of it is called.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
