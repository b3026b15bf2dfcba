/*
 * Starts the app without granting its permissions. Only the request form may show, and no
 * filesystem root may hold the music folder.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class PermissionsTest {

	@Test
	public void withoutPermissionsOnlyTheRequestFormShows() throws Exception {
		Phone.start(false);
		assertTrue(Phone.screen(), Phone.screen().startsWith("Request permissions\nThis app needs"));
		for (File root : Phone.FILESYSTEM.listFiles())
			assertFalse(root.getName(), new File(root, MP3Player.musicFolder).exists());
	}
}
