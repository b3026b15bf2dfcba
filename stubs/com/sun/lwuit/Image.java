/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import java.io.IOException;
import java.io.InputStream;

public class Image {

	private final javax.microedition.lcdui.Image image;

	private Image(javax.microedition.lcdui.Image image) {
		this.image = image;
	}

	/** A resource of the classpath; IOException when it is missing. */
	public static Image createImage(String name) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(name));
	}

	public static Image createImage(InputStream in) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(in));
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public javax.microedition.lcdui.Image getImage() {
		return image;
	}
}
