/*
 * Stops the content server before the name is entered, so the request made on OK gets no answer.
 * The current lcdui screen must then be an Alert whose text starts with "Error - ".
 */
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class UnreachableServerTest {

	@Test
	public void noAnswerFromTheServerShowsTheErrorAlert() throws Exception {
		MP3Player midlet = Phone.start(true);
		// A delay of 0 closes the server at once, without waiting for open exchanges.
		Phone.server.stop(0);
		Phone.type("Asha");
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.idle(); // the alert was queued while OK was handled
		Displayable shown = Display.getDisplay(midlet).getCurrent();
		assertTrue(shown instanceof Alert);
		assertTrue(((Alert) shown).getString(), ((Alert) shown).getString().startsWith("Error - "));
	}
}
