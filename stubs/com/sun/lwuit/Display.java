/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps the MIDlet and the one full-screen lcdui Canvas that paints the Form being shown and hands
 * it the user's keys and taps.
 */
public class Display {

	static MIDlet midlet;
	static Canvas canvas;
	static Form current;

	public static void init(MIDlet m) {
		midlet = m;
		canvas = new Canvas() {
			protected void paint(Graphics g) {
				if (current != null)
					current.paint(g);
			}

			protected void keyPressed(int keyCode) {
				if (current != null)
					current.keyPressed(keyCode);
			}

			protected void pointerPressed(int x, int y) {
				if (current != null)
					current.pointerPressed(x, y);
			}
		};
		canvas.setFullScreenMode(true);
	}

	static void show(Form form) {
		current = form;
		javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display
				.getDisplay(midlet);
		if (display.getCurrent() != canvas)
			display.setCurrent(canvas);
		canvas.repaint();
	}
}
