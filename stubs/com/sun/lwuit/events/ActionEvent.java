/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {

	private final Object source;
	private final Command command;

	/** source is the Button pressed, or the Command itself; command is null for a Button. */
	public ActionEvent(Object source, Command command) {
		this.source = source;
		this.command = command;
	}

	public Object getSource() {
		return source;
	}

	public Command getCommand() {
		return command;
	}
}
