/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

/** Holds the theme from which each new Style takes its colours. */
public class UIManager {

	private static final UIManager instance = new UIManager();
	private Hashtable theme = new Hashtable();

	public static UIManager getInstance() {
		return instance;
	}

	public void setThemeProps(Hashtable theme) {
		this.theme = theme;
	}

	/** The theme's colour for key, a hexadecimal RGB value, or fallback when it has none. */
	int color(String key, int fallback) {
		String value = (String) theme.get(key);
		return value == null ? fallback : Integer.parseInt(value.trim(), 16);
	}
}
