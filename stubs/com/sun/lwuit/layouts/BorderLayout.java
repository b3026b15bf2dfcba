/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;

/** Only CENTER: the component fills the area between the title and the command bar. */
public class BorderLayout extends Layout {

	public static final String CENTER = "Center";

	public int[] place(Component c, int x, int y, int w, int h) {
		return new int[] { x, y, w, h };
	}
}
