// Stand-in for the EJS translator: nothing of it is called.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
