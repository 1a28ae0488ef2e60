// Stand-in for the EJS locale item: the default item or one of the Java platform's locales.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
	private static final String DEFAULT = "default";
	private final String tag;

	private LocaleItem(String tag) { this.tag = tag; }

	/** "default", or a tag such as "es" or "en_US"; anything else gives null. */
	public static LocaleItem getLocaleItem(String tag) {
		if (DEFAULT.equals(tag)) return new LocaleItem(tag);
		for (Locale locale : Locale.getAvailableLocales()) if (locale.toString().equals(tag)) return new LocaleItem(tag);
		return null;
	}

	public boolean isDefaultItem() { return DEFAULT.equals(tag); }
	public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).tag.equals(tag); }
	public int hashCode() { return tag.hashCode(); }
}
