package com.sun.lwuit;

/** Test helper: what the LWUIT stand-in's form being shown says. */
public class Screen {

	/** The title and the texts of the visible components, a line each. */
	public static String text() {
		Form form = Display.current;
		if (form == null)
			return "";
		StringBuilder text = new StringBuilder(form.title);
		for (Object c : form.components.toArray())
			if (((Component) c).visible)
				text.append('\n').append(c instanceof Label ? ((Label) c).text : ((TextArea) c).text);
		return text.toString();
	}
}
