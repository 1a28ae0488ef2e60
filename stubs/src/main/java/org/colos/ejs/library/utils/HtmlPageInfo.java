// Stand-in for the EJS description page: a page of html with its title, for one locale.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String html, title;

	public HtmlPageInfo(LocaleItem localeItem, String html, String title) {
		this.localeItem = localeItem;
		this.html = html;
		this.title = title;
	}

	public LocaleItem getLocaleItem() { return localeItem; }
}
