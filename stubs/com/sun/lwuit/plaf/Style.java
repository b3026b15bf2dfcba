/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.plaf;

import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.Image;

public class Style {

	private int fgColor = UIManager.getInstance().color("fgColor", 0x000000);
	private int bgColor = UIManager.getInstance().color("bgColor", 0xffffff);
	private int bgTransparency = 255;
	private Image bgImage;

	public void setBgImage(Image bgImage, boolean override) {
		this.bgImage = bgImage;
	}

	public void setBgImage(Image bgImage) {
		this.bgImage = bgImage;
	}

	/** 0 leaves the background unpainted; any other value paints it opaque. */
	public void setBgTransparency(int bgTransparency) {
		this.bgTransparency = bgTransparency;
	}

	public void setFgColor(int fgColor) {
		this.fgColor = fgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public int getFgColor() {
		return fgColor;
	}

	public void paintBackground(Graphics g, int x, int y, int w, int h) {
		if (bgTransparency != 0) {
			g.setColor(bgColor);
			g.fillRect(x, y, w, h);
		}
		if (bgImage != null)
			g.drawImage(bgImage.getImage(), x, y, Graphics.TOP | Graphics.LEFT);
	}
}
