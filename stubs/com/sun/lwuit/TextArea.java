/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Its text wrapped to its width; an editable one is drawn in a box and takes typed keys. */
public class TextArea extends Component {

	String text;
	boolean editable = true;
	private int rows = 1, columns = 1;

	public TextArea(String text) {
		this.text = text;
		setFocusable(true);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}

	public String getText() {
		return text;
	}

	/** A typed character is added; the clear key (-8) deletes the last one. */
	void type(int keyCode) {
		if (keyCode == -8)
			text = text.substring(0, Math.max(0, text.length() - 1));
		else
			text += (char) keyCode;
	}

	int contentWidth(Font font) {
		return columns * font.charWidth('M');
	}

	int contentHeight(Font font) {
		return rows * font.getHeight();
	}

	void paintContent(Graphics g, Font font, int x, int y, int w, int h) {
		if (editable)
			g.drawRect(x - 2, y - 2, w + 3, h + 3);
		String rest = text;
		for (int top = y; rest.length() > 0 && top < y + h; top += font.getHeight()) {
			// the longest start of rest that fits, cut after a space where there is one
			int n = 1;
			while (n < rest.length() && rest.charAt(n - 1) != '\n'
					&& font.substringWidth(rest, 0, n + 1) <= w)
				n++;
			int space = rest.lastIndexOf(' ', n - 1);
			if (n < rest.length() && rest.charAt(n - 1) != '\n' && rest.charAt(n) != ' ' && space > 0)
				n = space + 1;
			g.drawString(rest.substring(0, n).trim(), anchorX(x, w), top, anchor());
			rest = rest.substring(n);
		}
	}
}
