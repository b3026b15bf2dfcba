/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;

/** A child's x and y are positions in a width by height space, scaled to the form's area. */
public class CoordinateLayout extends Layout {

	private final int width, height;

	public CoordinateLayout(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int[] place(Component c, int x, int y, int w, int h) {
		return new int[] { x + c.getX() * w / width, y + c.getY() * h / height,
				c.getPreferredW(), c.getPreferredH() };
	}
}
