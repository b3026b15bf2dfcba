/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.animations;

public class Transition3D extends Transition {

	public static Transition3D createCube(int duration, boolean rotateRight) {
		return new Transition3D();
	}
}
