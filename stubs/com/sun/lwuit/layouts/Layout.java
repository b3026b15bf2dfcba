/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;

public abstract class Layout {

	/** The bounds {x, y, width, height} of c in the form's area x, y, w, h. */
	public abstract int[] place(Component c, int x, int y, int w, int h);
}
