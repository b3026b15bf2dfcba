/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.plaf.Style;

public abstract class Component {

	public static final int LEFT = 1, CENTER = 4;

	private int x, y, width = -1;
	private final Style style = new Style();
	boolean visible = true, focusable, focus;
	int alignment = LEFT;
	/** Where the component was last painted, for taps: x, y, width, height. */
	int[] bounds = new int[4];

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getPreferredW() {
		return width >= 0 ? width : contentWidth(Font.getDefaultFont()) + 4;
	}

	public int getPreferredH() {
		return contentHeight(Font.getDefaultFont()) + 4;
	}

	public Style getStyle() {
		return style;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	/** The component takes the focus when its form is shown. */
	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	abstract int contentWidth(Font font);

	abstract int contentHeight(Font font);

	/** Draws the content in the colour already set, inside the area x, y, w, h. */
	abstract void paintContent(Graphics g, Font font, int x, int y, int w, int h);

	/** What the FIRE key or a tap on the focused component does. */
	void fire() {
	}

	void paint(Graphics g, int[] bounds) {
		this.bounds = bounds;
		Font font = Font.getDefaultFont(); // Form.paint has set it on g
		style.paintBackground(g, bounds[0], bounds[1], bounds[2], bounds[3]);
		g.setColor(style.getFgColor());
		paintContent(g, font, bounds[0] + 2, bounds[1] + 2, bounds[2] - 4, bounds[3] - 4);
		if (focus)
			g.drawRect(bounds[0] + 1, bounds[1] + 1, bounds[2] - 3, bounds[3] - 3);
	}

	/** The anchor for a line of text starting at x in a width w, by the alignment. */
	int anchorX(int x, int w) {
		return alignment == CENTER ? x + w / 2 : x;
	}

	int anchor() {
		return Graphics.TOP | (alignment == CENTER ? Graphics.HCENTER : Graphics.LEFT);
	}
}
