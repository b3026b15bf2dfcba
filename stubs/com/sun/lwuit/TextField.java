/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

/** An editable TextArea. */
public class TextField extends TextArea {

	public TextField(String text) {
		super(text);
	}
}
