/*
 * Stand-in for the phone's application manager: MicroEmulator answers -1 to every checkPermission,
 * so this grants the three permissions that MP3Player checks, then starts MicroEmulator's window
 * with the given arguments.
 */
import org.microemu.app.Main;
import org.microemu.app.util.MIDletSystemProperties;

public class PhoneLauncher {

	public static void main(String[] args) {
		MIDletSystemProperties.setPermission("javax.microedition.io.Connector.file.read", 1);
		MIDletSystemProperties.setPermission("javax.microedition.io.Connector.file.write", 1);
		MIDletSystemProperties.setPermission("javax.microedition.io.Connector.http", 1);
		Main.main(args);
	}
}
