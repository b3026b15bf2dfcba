/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

	public static final int SLIDE_HORIZONTAL = 0;

	public static CommonTransitions createSlide(int type, boolean forward, int speed) {
		return new CommonTransitions();
	}
}
