/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A resource file in this stand-in's own plain format: one "theme.key=value" line a property,
 * such as "LWUITDefault.bgColor=ffffff".
 */
public class Resources {

	private final Hashtable props = new Hashtable();

	/** IOException when the resource is missing. */
	public static Resources open(String name) throws IOException {
		InputStream in = Resources.class.getResourceAsStream(name);
		if (in == null)
			throw new IOException("No resource " + name);
		Resources resources = new Resources();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			int eq = line.indexOf('=');
			if (eq > 0)
				resources.props.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
		}
		reader.close();
		return resources;
	}

	/** The properties of the named theme, without the "name." in front of their keys. */
	public Hashtable getTheme(String name) {
		Hashtable theme = new Hashtable();
		for (Enumeration keys = props.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			if (key.startsWith(name + "."))
				theme.put(key.substring(name.length() + 1), props.get(key));
		}
		return theme;
	}
}
