/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.animations;

/** Not animated in this stand-in: a Form shows at once. */
public abstract class Transition {
}
