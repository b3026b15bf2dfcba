/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Its text on one line, or its image. Tickers are drawn without scrolling. */
public class Label extends Component {

	String text;
	Image icon;

	public Label(String text) {
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTickerEnabled(boolean tickerEnabled) {
	}

	public void startTicker(long delay, boolean rightToLeft) {
	}

	int contentWidth(Font font) {
		return icon != null ? icon.getWidth() : font.stringWidth(text);
	}

	int contentHeight(Font font) {
		return icon != null ? icon.getHeight() : font.getHeight();
	}

	void paintContent(Graphics g, Font font, int x, int y, int w, int h) {
		if (icon != null)
			g.drawImage(icon.getImage(), x, y, Graphics.TOP | Graphics.LEFT);
		else
			g.drawString(text, anchorX(x, w), y, anchor());
	}
}
