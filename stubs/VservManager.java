/* Stand-in for the ad SDK's VservManager: it shows no ad, and hands back to the app. */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class VservManager {

	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/** No start ad: the app's startApp runs again and goes on to startMainApp. */
	public void showAtStart() {
		try {
			((MP3Player) midlet).startApp();
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}

	/** No end ad: the app ends. */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
