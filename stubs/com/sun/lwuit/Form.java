/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.Style;

/**
 * Painted on the Display's Canvas: background, title if any, components, and the commands in a
 * bar at the bottom, the first on the left. The left and right soft keys fire the first and the
 * second command.
 */
public class Form {

	final String title;
	final Vector components = new Vector();
	private final Vector commands = new Vector();
	private final Vector listeners = new Vector();
	private final Style style = new Style();
	private Layout layout;

	public Form(String title) {
		this.title = title;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public void addComponent(Component c) {
		components.addElement(c);
	}

	/** The only constraint the app uses is BorderLayout.CENTER. */
	public void addComponent(Object constraint, Component c) {
		// The constraint is ignored in this stub, whereas LWUIT hands it to the form's layout
		// manager.
		addComponent(c);
	}

	public void removeComponent(Component c) {
		components.removeElement(c);
	}

	public void addCommand(Command cmd, int index) {
		commands.insertElementAt(cmd, Math.min(index, commands.size()));
	}

	public void addCommandListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	/**
	 * Empty in this stub, whereas LWUIT keeps the transition and plays it when the form is shown.
	 */
	public void setTransitionInAnimator(Transition transition) {
	}

	public void show() {
		Display.show(this);
	}

	public void repaint() {
		if (Display.current == this)
			Display.canvas.repaint();
	}

	public int getWidth() {
		return Display.canvas.getWidth();
	}

	public int getHeight() {
		return Display.canvas.getHeight();
	}

	public Style getStyle() {
		return style;
	}

	private static int barHeight() {
		return Font.getDefaultFont().getHeight() + 4;
	}

	void paint(Graphics g) {
		int w = getWidth(), h = getHeight(), bar = barHeight();
		g.setFont(Font.getDefaultFont());
		style.paintBackground(g, 0, 0, w, h);
		int top = 0, bottom = commands.isEmpty() ? h : h - bar;
		g.setColor(style.getFgColor());
		if (title.length() > 0) {
			g.drawString(title, w / 2, 2, Graphics.TOP | Graphics.HCENTER);
			g.drawLine(0, bar - 1, w, bar - 1);
			top = bar;
		}
		Object[] shown = components.toArray();
		for (int i = 0; i < shown.length; i++) {
			Component c = (Component) shown[i];
			if (c.visible)
				c.paint(g, layout.place(c, 0, top, w, bottom - top));
		}
		if (bottom < h) {
			g.setColor(style.getFgColor());
			g.fillRect(0, bottom, w, bar);
			g.setColor(0xffffff - style.getFgColor());
			// At most two commands are drawn, one per soft key; LWUIT instead gathers the extra
			// commands behind a menu.
			for (int i = 0; i < commands.size() && i < 2; i++)
				g.drawString(((Command) commands.elementAt(i)).name, i == 0 ? 2 : w - 2, bottom + 2,
						Graphics.TOP | (i == 0 ? Graphics.LEFT : Graphics.RIGHT));
		}
	}

	private void fireCommand(int index) {
		if (index < commands.size()) {
			Command cmd = (Command) commands.elementAt(index);
			for (int i = 0; i < listeners.size(); i++)
				((ActionListener) listeners.elementAt(i)).actionPerformed(new ActionEvent(cmd, cmd));
		}
	}

	/** The visible focusable components, in the order they were added. */
	private Vector focusables() {
		Vector found = new Vector();
		for (int i = 0; i < components.size(); i++) {
			Component c = (Component) components.elementAt(i);
			if (c.visible && c.focusable)
				found.addElement(c);
		}
		return found;
	}

	private Component focused() {
		Vector found = focusables();
		for (int i = 0; i < found.size(); i++)
			if (((Component) found.elementAt(i)).focus)
				return (Component) found.elementAt(i);
		return null;
	}

	private void focus(Component c) {
		for (int i = 0; i < components.size(); i++)
			((Component) components.elementAt(i)).focus = components.elementAt(i) == c;
	}

	void keyPressed(int keyCode) {
		Component f = focused();
		if (keyCode == -6 || keyCode == -7)
			fireCommand(keyCode == -6 ? 0 : 1);
		else if (f instanceof TextArea && ((TextArea) f).editable && (keyCode == -8 || keyCode > 0))
			((TextArea) f).type(keyCode);
		else {
			int action = Display.canvas.getGameAction(keyCode);
			Vector found = focusables();
			int i = found.indexOf(f);
			if (action == Canvas.UP && i > 0)
				focus((Component) found.elementAt(i - 1));
			else if (action == Canvas.DOWN && i + 1 < found.size())
				focus((Component) found.elementAt(i + 1));
			else if (action == Canvas.FIRE && f != null)
				f.fire();
		}
		repaint();
	}

	/** A tap on the command bar fires the command on that side; on a component, focuses it. */
	void pointerPressed(int x, int y) {
		if (!commands.isEmpty() && y >= getHeight() - barHeight())
			fireCommand(x < getWidth() / 2 ? 0 : 1);
		else {
			Vector found = focusables();
			for (int i = found.size() - 1; i >= 0; i--) {
				Component c = (Component) found.elementAt(i);
				int[] b = c.bounds;
				if (x >= b[0] && y >= b[1] && x < b[0] + b[2] && y < b[1] + b[3]) {
					focus(c);
					c.fire();
					break;
				}
			}
		}
		repaint();
	}
}
