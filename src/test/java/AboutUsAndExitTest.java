/*
 * Drives a first-run entry of a name through to the greeting, then checks the soft keys: the right
 * one opens the about text and goes back to the greeting, and the left one ends the MIDlet.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AboutUsAndExitTest {

	@Test
	public void aboutUsGoesBackToTheGreetingAndExitEndsTheApp() throws Exception {
		MP3Player midlet = Phone.start(true);
		Phone.serveImages();
		Phone.type("Asha");
		// DOWN moves the focus off the name field and FIRE presses the focused button; andWait
		// joins any threads this starts.
		Phone.andWait(() -> Phone.press(Phone.DOWN, Phone.FIRE));

		Phone.press(Phone.RIGHT_SOFT);
		assertTrue(Phone.screen(), Phone.screen().endsWith(midlet.aboutWinjitText.getText()));
		Phone.press(Phone.RIGHT_SOFT);
		assertTrue(Phone.screen(), Phone.screen().contains("Asha"));
		Phone.display().keyPressed(Phone.LEFT_SOFT);
		// Polls up to 100 times at 50 ms, so about five seconds, for the bridge to report another
		// MIDlet.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(50);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
