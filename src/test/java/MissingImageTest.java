/*
 * serveImages is never called, so the content server has no files to serve. After the name is
 * entered, no image is shown, and neither of the date's files is on the card.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class MissingImageTest {

	@Test
	public void aFailedDownloadLeavesNoFileOnTheCard() throws Exception {
		MP3Player midlet = Phone.start(true);
		Phone.type("Asha");
		Phone.andWait(() -> Phone.press(Phone.DOWN, Phone.FIRE));
		assertNull(midlet.imageButton);
		assertFalse(new File(Phone.CARD, midlet.date + ".jpg").exists());
		assertFalse(new File(Phone.CARD, midlet.date + ".a").exists());
	}
}
