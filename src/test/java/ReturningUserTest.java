import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

/** The name is stored; each start of the app after the first goes straight to the greeting. */
public class ReturningUserTest {

	static MP3Player midlet;

	@BeforeClass
	public static void start() throws Exception {
		midlet = Phone.start(true);
		midlet.storeNameInRecordStore("Asha");
	}

	@Test
	public void theGreetingShowsAtOnceWithTheImageFromTheCard() throws Exception {
		// the server has no image: only the one on the card can be shown
		Phone.imageOnCard();
		midlet.imageButton = null;
		Phone.resume();
		assertTrue(Phone.screen(), Phone.screen().contains("Asha"));
		assertNotNull("image shown", midlet.imageButton);
	}

	@Test
	public void theGreetingFollowsTheServersHour() throws Exception {
		String[] greetings = { "Night", "Morning", "Afternoon", "Evening", "Night" };
		int[] hours = { 3, 9, 15, 19, 22 };
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
		for (int i = 0; i < hours.length; i++) {
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (hours[i] - utcHour + 24) % 24 + ":00"));
			Phone.imageOnCard();
			Phone.resume();
			assertTrue(Phone.screen(), Phone.screen().contains("Good " + greetings[i] + " Asha"));
		}
	}

	@Test
	public void aKeyOnTheSplashScreenBringsBackTheGreeting() throws Exception {
		Phone.imageOnCard();
		Phone.resume();
		// the splash screen is still shown after the greeting, as when it was shown last
		Display.getDisplay(midlet).setCurrent(new SplashScreen(midlet));
		Phone.idle();
		Phone.press(Phone.FIRE);
		Phone.idle(); // the form was queued while the key was handled
		assertFalse(Display.getDisplay(midlet).getCurrent() instanceof SplashScreen);
	}
}
