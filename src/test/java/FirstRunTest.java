/*
 * Runs the first start with the permissions granted. The name form shows, and the typed name is
 * greeted. The day's image is downloaded to the card, and the name is stored as the record store's
 * first record.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class FirstRunTest {

	@Test
	public void theNameIsAskedStoredAndGreetedWithTheDownloadedImage() throws Exception {
		MP3Player midlet = Phone.start(true);
		Phone.serveImages();
		// the server has the day's image only in the size for this 176-wide screen
		Phone.delete(new File(Phone.CONTENT, "tm/BindaasBollywood/320"));
		assertTrue(Phone.screen(), Phone.screen().contains("Enter Your Name"));

		Phone.type("Asha");
		// andWait joins the threads started by this key press, so the checks below see the
		// finished download.
		Phone.andWait(() -> Phone.press(Phone.DOWN, Phone.FIRE));

		assertTrue(Phone.screen(), Phone.screen().contains("Asha"));
		assertNotNull("image shown", midlet.imageButton);
		assertTrue(new File(Phone.CARD, midlet.date + ".jpg").isFile());
		// No file named by the date with the .a ending may remain on the card.
		assertFalse(new File(Phone.CARD, midlet.date + ".a").exists());
		RecordStore store = RecordStore.openRecordStore("volumeRecordStore", false);
		// The first record enumerated is read back with readUTF, the format that
		// DataOutputStream.writeUTF produces.
		byte[] record = store.enumerateRecords(null, null, false).nextRecord();
		assertEquals("Asha", new DataInputStream(new ByteArrayInputStream(record)).readUTF());
	}
}
