/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit;

public class Command {

	final String name;

	public Command(String name) {
		this.name = name;
	}
}
