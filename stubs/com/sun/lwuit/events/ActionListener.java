/* Stand-in for LWUIT, which no registry serves: own code, written from MP3Player's calls. */
package com.sun.lwuit.events;

public interface ActionListener {

	void actionPerformed(ActionEvent evt);
}
