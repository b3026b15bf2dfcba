import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;

import com.sun.lwuit.Screen;
import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: starts MP3Player in MicroEmulator, headless, with the content server stand-in on
 * loopback behind the proxy setting, and drives it as the user does.
 */
public class Phone {

	static final File FILESYSTEM = new File(System.getProperty("user.home"), ".microemulator/filesystem");
	static final File CARD = new File(FILESYSTEM, "SDCard/" + MP3Player.musicFolder);
	static final File CONTENT = new File("target/content");
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, DOWN = -2, FIRE = -5;

	static HttpServer server;
	static MP3Player midlet;

	/** A fresh phone with a memory card; granted says whether it grants the app's permissions. */
	static MP3Player start(boolean granted) throws Exception {
		delete(FILESYSTEM.getParentFile());
		delete(CONTENT);
		CARD.getParentFile().mkdirs();
		CONTENT.mkdirs();
		server = ContentServer.start(0, CONTENT);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		if (granted)
			for (String p : new String[] { "file.read", "file.write", "http" })
				MIDletSystemProperties.setPermission("javax.microedition.io.Connector." + p, 1);
		Headless.main(new String[] { "--appclassloader", "system", "--logCallLocation", "false", "MP3Player" });
		midlet = (MP3Player) MIDletBridge.getCurrentMIDlet();
		idle();
		return midlet;
	}

	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	/** A small JPEG of its own, written to file. */
	static void jpeg(File file) throws Exception {
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB), "jpg", file);
	}

	/** The image of today, in the phone's time zone, is on the card. */
	static void imageOnCard() throws Exception {
		jpeg(new File(CARD, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + ".jpg"));
	}

	/** The server has the day's image at each path of the shipped content, as an image of the test's own. */
	static void serveImages() throws Exception {
		Path shipped = Paths.get("stubs/content");
		try (Stream<Path> files = Files.walk(shipped)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
				jpeg(CONTENT.toPath().resolve(shipped.relativize(file)).toFile());
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	static void press(int... keys) throws InterruptedException {
		for (int key : keys) {
			display().keyPressed(key);
			display().keyReleased(key);
		}
		idle();
	}

	static void type(String text) throws InterruptedException {
		for (char c : text.toCharArray())
			press(c);
	}

	/** Waits until the event thread has handled all that was queued before. */
	static void idle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(done::countDown);
		done.await(20, TimeUnit.SECONDS);
	}

	/** The phone starts the app again, as after a pause. */
	static void resume() throws Exception {
		MIDletBridge.getMIDletAccess(midlet).startApp();
		idle();
	}

	/** Runs action on the app, then waits for the threads it started, such as a download. */
	static void andWait(Action action) throws Exception {
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		action.run();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!before.contains(t) && t.getName().startsWith("Thread-"))
				t.join(20000);
	}

	interface Action {
		void run() throws Exception;
	}

	static String screen() {
		return Screen.text();
	}
}
