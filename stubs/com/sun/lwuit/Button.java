/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * Frames a text button with a plain rectangle; LWUIT paints buttons through its look and feel.
 */
public class Button extends Label {

	private final Vector listeners = new Vector();
	private boolean enabled = true;

	public Button(String text) {
		super(text);
		setFocusable(true);
	}

	public Button(Image icon) {
		this("");
		this.icon = icon;
	}

	public void addActionListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	void fire() {
		if (enabled)
			for (int i = 0; i < listeners.size(); i++)
				((ActionListener) listeners.elementAt(i)).actionPerformed(new ActionEvent(this, null));
	}

	void paintContent(Graphics g, Font font, int x, int y, int w, int h) {
		super.paintContent(g, font, x, y, w, h);
		if (icon == null)
			g.drawRect(x - 2, y - 2, w + 3, h + 3);
	}
}
