/*
 * Runs a MIDP greeting app on LWUIT that remembers the user's name in a record store and shows a
 * time-of-day greeting over a picture chosen by the day of the month. On its first call, startApp
 * passes a config table to VservManager; only later calls reach startMainApp. startMainApp checks
 * permissions, picks a storage folder, then either asks for a name (getName) or goes straight to
 * showGreeting. showGreeting gets the hour and day from a web server through calculate_date and
 * shows the cached picture for that day; if there is none, processDownload fetches it on a
 * background thread through loadHttpFile and stores it. Errors go to one shared alert, and the
 * folder path, forms and status label are fields shared by these steps.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition3D;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.CoordinateLayout;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

public class MP3Player extends MIDlet implements ActionListener {

	/**
	 * The suffix of the day's image on the card: processDownload renames a finished download to it,
	 * and showGreeting looks the image up by it.
	 */
	public static String FILE_EXTENSION = ".jpg";

	/**
	 * The single Alert used for every error. createFolder only adds text to it without showing it,
	 * so messages gathered during startup are shown by whichever later error displays it.
	 */
	private Alert alert;
	/**
	 * Day of the month (1 to 31) read from the server's Date header; it also names the cached
	 * image file. constructorMainApp sets it to 5, and it keeps its last value when calculate_date
	 * fails.
	 */
	public int date;
	TextArea aboutWinjit;
	TextArea aboutWinjitText;
	public static VolumeControl volumeControl = null;
	public static int volumeLevel = -1;
	/**
	 * Folder URL chosen in startMainApp, ending in a slash, to which a day index and a suffix are
	 * appended. It is null when getFullMusicPath finds no roots.
	 */
	private static String fullMusicPath = "";
	static final String musicFolder = "bindaasbollywood";
	// Memory Card takes precedence over phone memory
	// so first check and create folders in them even if a folder already exists
	// in phone
	private static final String firstDefaultMusicPath = "file:///SDCard/"
			+ musicFolder + "/";
	/**
	 * Tried only if createFolder fails for the SD card path; the third path is tried only if this
	 * one also fails.
	 */
	private static final String secondDefaultMusicPath = "file:///MemoryStick/"
			+ musicFolder + "/";
	private static final String thirdDefaultMusicPath = "file:///CFCard/"
			+ musicFolder + "/";

	private RecordStore nameRecordStore;// Stores the user's name
	/**
	 * Response stream shared with loadHttpFile, which assigns it and closes it in its finally
	 * block.
	 */
	InputStream is;
	boolean download_flag;
	TextField urName;
	/**
	 * Hour from 0 to 23 set by calculate_date; showGreeting uses it to pick the greeting.
	 */
	int currentHour;
	private Form greetingForm, nameForm, aboutUs;
	/**
	 * Set true by getFormWidth when a form is wider than 290 pixels; it selects the 320-wide
	 * background image instead of the 240-wide one.
	 */
	boolean screen_flag;
	private Command abt, ok, back, cmdExit;
	Label statusLabel;
	Button okButton, imageButton;

	/**
	 * Rebuilt from scratch in startApp and on Exit, each time with keys for only that phase.
	 */
	static Hashtable configHashTable;

	public MP3Player() {
		constructorMainApp();
	}

	/**
	 * Serializes the name with writeUTF and stores it as the store's only record, so
	 * getNameFromRecordStore can read it back with readUTF.
	 */
	public void storeNameInRecordStore(String name) {
		try {
			nameRecordStore = RecordStore.openRecordStore(
					"volumeRecordStore", true);
			try {
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				DataOutputStream outputDataStream = new DataOutputStream(
						outStream);
				outputDataStream.writeUTF(name);
				outputDataStream.flush();
				byte[] outputRecord = outStream.toByteArray();
				// Only one record is kept. If any exist, the first enumerated one is overwritten,
				// so getNameFromRecordStore always reads back the latest value.
				if (nameRecordStore.getNumRecords() > 0) {
					int recordID = nameRecordStore.enumerateRecords(null,
							null, false).nextRecordId();
					nameRecordStore.setRecord(recordID, outputRecord, 0,
							outputRecord.length);
				} else {
					nameRecordStore.addRecord(outputRecord, 0,
							outputRecord.length);
				}
				outStream.close();
				outputDataStream.close();
				nameRecordStore.closeRecordStore();
			} catch (Exception e) {
				// Write or update failures and store-opening failures are reported separately
				// through the alert; the caller gets no result either way.
				alert.setString("Error Storing in Record Store. Error message: "
						+ e.getMessage());
				Display.getDisplay(this).setCurrent(alert);
			}
		} catch (Exception e) {
			alert.setString("Error Openingr record Store. Error message: "
					+ e.getMessage());
			Display.getDisplay(this).setCurrent(alert);
		}
	}

	/**
	 * Returns the name from the first enumerated record. It returns null when the store is empty
	 * or on any error, and startMainApp treats that as no name stored and asks for one.
	 */
	public String getNameFromRecordStore() {
		String name = null;
		try {
			nameRecordStore = RecordStore.openRecordStore(
					"volumeRecordStore", true);
			if (nameRecordStore.getNumRecords() > 0) {
				byte[] data = nameRecordStore.enumerateRecords(null, null,
						false).nextRecord();
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream inputStream = new DataInputStream(bais);
				name = inputStream.readUTF();
				inputStream.close();
				bais.close();
			}
			// The store is opened with create set to true, so on a first run an empty store is
			// made and the method returns null.
			nameRecordStore.closeRecordStore();
		} catch (Exception e) {
			alert.setString("Error Reading Record Store. Error message: "
					+ e.getMessage());
			Display.getDisplay(this).setCurrent(alert);
		}
		return name;
	}

	/**
	 * Returns true if the folder at path already existed or mkdir succeeded, and false if opening
	 * or creating failed. On failure it puts the new message before the alert's existing text, so
	 * failures for several paths pile up newest first, separated by dashes.
	 */
	public boolean createFolder(String path) {
		FileConnection filecon = null;
		try {
			filecon = (FileConnection) Connector.open(path, Connector.READ_WRITE);

			// Check the existence of Music Folder
			if (!filecon.exists()) {
				try {
					filecon.mkdir();
				} catch (Exception e) {
					alert.setString("Error creating the music folder at "
							+ path + "\nError message: " + e.getMessage()
							+ "\n---------\n" + alert.getString());
					return false;
				}
			}
		} catch (Exception e) {
			alert.setString("Error opening the music folder at " + path
					+ "\nError message: " + e.getMessage() + "\n---------\n"
					+ alert.getString());
			return false;
		} finally {
			// The connection is closed on every path, including the early returns above.
			try {
				if (filecon != null)
					filecon.close();
			} catch (IOException e) {
			}
		}
		return true;
	}

	/**
	 * Runs only after checkPermission succeeds. The order is theme, splash screen, storage folder,
	 * then name prompt or greeting, and the greeting needs fullMusicPath to be set.
	 */
	protected void startMainApp() throws MIDletStateChangeException {
		if (checkPermission()) {

			// create a new resource object
			try {
				Resources r = Resources.open("/default1.res");
				// set the look and feel of the current theme
				UIManager.getInstance().setThemeProps(
						r.getTheme("LWUITDefault"));

			} catch (IOException e) {
				// If the theme fails to load, the error is only printed and the current look
				// stays.
				e.printStackTrace();

			}

			// Show the splash screen
			Display.getDisplay(this).setCurrent(new SplashScreen(this));

			// Set before the folder checks so that, once shown, the gathered messages stay until
			// the user dismisses them.
			alert.setTimeout(Alert.FOREVER);

			// Create a music folder if it does not exist already
			if (createFolder(firstDefaultMusicPath))
				fullMusicPath = firstDefaultMusicPath;
			else if (createFolder(secondDefaultMusicPath))
				fullMusicPath = secondDefaultMusicPath;
			else if (createFolder(thirdDefaultMusicPath))
				fullMusicPath = thirdDefaultMusicPath;
			else {
				// Last resort after the three fixed paths: a folder on a root listed by the
				// device. Null means the device listed no roots at all.
				fullMusicPath = getFullMusicPath();
				if (fullMusicPath == null)
					alert.setString("Could not get any storages for storing music. You will not be able to save songs downloaded.\n---------\n"
							+ alert.getString());
				else if (!createFolder(fullMusicPath))
					alert.setString("Couldn't create folder music. Songs can't be saved.\n---------\n"
							+ alert.getString());
			}

			// Ask for the user's name if none has been stored yet
			if (getNameFromRecordStore() == null) {
				// Shows the name form; its OK button later stores the name and calls showGreeting.
				getName();
			} else
				showGreeting();
		}
	}

	/**
	 * Takes the current hour and day of the month from an HTTP response's Date header, not from
	 * the phone clock; the response body is never read. Calendar converts the time using the
	 * phone's default time zone. On failure it shows the alert and returns the date stored earlier
	 * (5 on the first call).
	 */
	public int calculate_date() {
		Calendar c = Calendar.getInstance();
		HttpConnection hc = null;
		try {
			hc = (HttpConnection) Connector
					.open("http://www.apps.example/tm/BhaktiRaas%2064K/01.%20MAA%20JAGDAMBE%20AMRITVANI.mp3");
			hc.setRequestMethod(HttpConnection.GET);
			hc.setRequestProperty("User-Agent",
					"Profile/MIDP-2.0 Configuration/CLDC-1.0");

			// getDate returns the header as milliseconds since the epoch, or 0 if the header is
			// missing, which would give the epoch's day and hour.
			c.setTime(new Date(hc.getDate()));
			currentHour = c.get(Calendar.HOUR_OF_DAY);

			date = c.get(Calendar.DAY_OF_MONTH);
			hc.close();
		} catch (Exception e) {

			alert.setString("Error - " + e.getMessage());
			Display.getDisplay(this).setCurrent(alert);

			e.printStackTrace();
		}
		return date;

	}

	private String getFullMusicPath() {
		Enumeration drives = FileSystemRegistry.listRoots();
		// Go through each set of root elements and set the full path if a
		// folder or SD exists
		String root = null;
		while (drives.hasMoreElements()) {
			root = (String) drives.nextElement();
			if (root.equalsIgnoreCase("sdcard/"))
				return "file:///" + root + musicFolder + "/";
		}
		if (root == null)
			return null;
		else
			return "file:///" + root + musicFolder + "/";
	}

	/**
	 * Only sets the flag and never clears it, so once any form is wider than 290 pixels the larger
	 * images stay chosen.
	 */
	public void getFormWidth() {

		if (greetingForm.getWidth() > 290) {
			screen_flag = true;
		}

	}

	public void showForm() {
		greetingForm.show();

	}

	/**
	 * Commands are compared by reference to the instances made in constructorMainApp. The ok
	 * command branch does nothing.
	 */
	public void actionPerformed(ActionEvent evt) {

		// Commands are matched by identity, so they must be the instances created in
		// constructorMainApp. okButton has no command and is matched by source instead.
		if (evt.getCommand() == cmdExit) {
			 // Exit does not end the MIDlet in this method; it builds a new end-phase config and
			 // calls VservManager's showAtEnd with it.
			 configHashTable = new Hashtable();

		this.configHashTable.put("appId_end", "YOUR_APP_ID");
		this.configHashTable.put("showAt", "both");
		this.configHashTable.put("viewMandatory_end", "false");

		VservManager v = new VservManager(this, configHashTable);
		v.showAtEnd();
		}

		else if (evt.getSource().equals(okButton)) {

			// The name must be stored before showGreeting, because showGreeting reads it back from
			// the record store rather than from the text field.
			storeNameInRecordStore(urName.getText());

			showGreeting();

		} else if (evt.getCommand() == abt) {

			aboutUs();
		} else if (evt.getCommand() == ok) {

		} else if (evt.getCommand() == back) {
			greetingForm.show();
		}

	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {

	}

	protected void pauseApp() {
	}

	public void getName() {
		nameForm = new Form("");
		// greetingForm is created here only so getFormWidth and the button width can read the form
		// size.
		greetingForm = new Form("");
		getFormWidth();

		// Positions below are set in this 1000-by-1000 layout space, not in pixels, so setX(250)
		// and setY(450) place the field a quarter across and a little under halfway down.
		nameForm.setLayout(new CoordinateLayout(1000, 1000));
		Image image = null;

		try {
			if (screen_flag) {
				image = Image.createImage("/main320.jpg");

			} else {
				image = Image.createImage("/main240.jpg");

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Sized to greetingForm's width, which is why greetingForm is created above before this
		// form is shown.
		okButton = new Button("     OK     ");
		okButton.setWidth(greetingForm.getWidth());

		okButton.setAlignment(Label.CENTER);
		okButton.setFocusable(true);
		okButton.setEnabled(true);
		nameForm.getStyle().setBgImage(image, true);

		nameForm.getStyle().setBgTransparency(0);

		urName = new TextField("");
		statusLabel = new Label("Enter Your Name");
		statusLabel.getStyle().setBgTransparency(0);

		urName.setRows(1);
		// A 7-column field on wide screens and 6 columns otherwise.
		if (screen_flag) {
			urName.setColumns(7);

		} else {
			urName.setColumns(6);
		}

		urName.setAlignment(TextField.LEFT);

		okButton.addActionListener(this);
		statusLabel.setX(185);
		statusLabel.setY(250);
		statusLabel.getStyle().setFgColor(0x000000);

		urName.setX(250);
		urName.setY(450);
		urName.getStyle().setBgColor(0xffffff);
		urName.getStyle().setFgColor(0x000000);
		urName.getStyle().setBgTransparency(0);

		okButton.setX(315);
		okButton.setY(650);
		nameForm.addComponent(urName);
		nameForm.addComponent(okButton);
		nameForm.addComponent(statusLabel);

		// Only Exit is offered here, so the user moves on only by pressing OK.
		nameForm.addCommand(cmdExit, 0);
		nameForm.addCommandListener(this);

		nameForm.setTransitionInAnimator(CommonTransitions
				.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000));
		urName.setFocus(true);
		nameForm.show();

	}

	/**
	 * Builds the greeting form, then shows the stored image for today's day index, or a
	 * placeholder while processDownload fetches it.
	 */
	public void showGreeting() {

		Label message = new Label("");
		Label bottom_msg = new Label("");
		// calculate_date runs synchronously before the form is built, and it also sets
		// currentHour, which is read below.
		int index = calculate_date();

		greetingForm = new Form("");
		getFormWidth();

		greetingForm.setLayout(new CoordinateLayout(1000, 1000));

		FileConnection filecon = null;
		InputStream is = null;

		Image image = null;

		message.setX(0);
		message.setY(0);

		bottom_msg.setX(0);
		// Placed 60 units above the form's height as read at this point.
		bottom_msg.setY((greetingForm.getHeight() - 60));
		System.out.println(greetingForm.getWidth() + "  " + greetingForm.getHeight());

		// Hours 6 to 11 give morning, 12 to 17 afternoon, 18 and 19 evening, and 20 to 23 or 0 to
		// 5 night. For example, currentHour 19 fails the first two tests and gives "Good Evening".
		// Each branch reads the name from the record store again.
		if (currentHour >= 6 && currentHour < 12) {

			message.setText("Good Morning " + getNameFromRecordStore()
					+ ". Have a nice day ahead!!   ");
			message.setTickerEnabled(true);

		} else if (currentHour >= 12 && currentHour < 18) {
			message.setText("Good Afternoon "
					+ getNameFromRecordStore()
					+ ". Have a nice day ahead!!  ");
			message.setTickerEnabled(true);
		} else if (currentHour >= 18 && currentHour < 20) {
			message.setText("Good Evening " + getNameFromRecordStore()
					+ "!!                        ");
			message.setTickerEnabled(true);
		} else if ((currentHour >= 20 && currentHour < 24)
				|| (currentHour >= 0 && currentHour < 6)) {
			message.setText("Good Night " + getNameFromRecordStore()
					+ "!!                           ");
			message.setTickerEnabled(true);
		}

		bottom_msg.setText("Visit this app everyday to receive new Image.");
		bottom_msg.setTickerEnabled(true);
		bottom_msg.getStyle().setFgColor(0x000000);

		message.getStyle().setFgColor(0x000000);

		statusLabel = new Label("");
		statusLabel.setX(200);
		statusLabel.setY(400);
		statusLabel.getStyle().setFgColor(0x000000);
		statusLabel.getStyle().setBgTransparency(0);

		greetingForm.addComponent(statusLabel);

		greetingForm.addCommand(cmdExit, 0);
		greetingForm.addCommand(abt, 1);

		greetingForm.addCommandListener(this);

		greetingForm.setTransitionInAnimator(CommonTransitions.createSlide(
				CommonTransitions.SLIDE_HORIZONTAL, true, 1000));

		// Tickers are started before show so both messages scroll as soon as the form appears.
		message.startTicker(5, true);
		bottom_msg.startTicker(5, true);
		// The form is shown before the file check, so the status label and tickers are visible
		// while a download runs.
		greetingForm.show();
		bottom_msg.getStyle().setBgTransparency(0);

		try {
			// The cache file is named by the day index; day 14 gives fullMusicPath + "14.jpg".
			filecon = (FileConnection) Connector.open(fullMusicPath + index
					+ FILE_EXTENSION);

			if (filecon.exists()) {

				System.out.println("exist");

				is = filecon.openInputStream();
				image = Image.createImage(is);
				is.close();

				imageButton = new Button(image);

				imageButton.setFocusable(false);

				int x = 0, y = 0;
				int width = greetingForm.getWidth();
				int height = greetingForm.getHeight();

				// Centers the image when it is smaller than the form. For example, form width 240
				// and image width 200 give x = (240 - 200) / 2 = 20; a larger image stays at 0.
				if (image.getWidth() < width) {
					x = (width - image.getWidth()) / 2;
				}
				if (image.getHeight() < height) {
					y = (height - image.getHeight()) / 2;
				}

				imageButton.setX(x);
				imageButton.setY(y);

				greetingForm.addComponent(imageButton);
				greetingForm.addComponent(bottom_msg);
				greetingForm.addComponent(message);
				System.out.println(x + "  " + y);
				statusLabel.setVisible(false);
				greetingForm.repaint();

			}

			else {

				// Cache miss: show a wait message over the splash-style background.
				// processDownload later removes this background and adds the image and labels.
				statusLabel.setText("Please wait..");
				Image img = null;
				try {
					if (screen_flag) {
						img = Image.createImage("/main320.jpg");

					} else {
						img = Image.createImage("/main240.jpg");

					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				greetingForm.getStyle().setBgImage(img, true);

				greetingForm.addComponent(bottom_msg);
				greetingForm.repaint();

				// Returns at once; the download finishes on its own thread.
				processDownload(index, message, bottom_msg);

			}
			filecon.close();

		} catch (IOException e) {
			alert.setString("Error Opening File: " + e.getMessage());
			Display.getDisplay(this).setCurrent(alert);
			e.printStackTrace();
		}

	}

	/**
	 * The download runs on its own thread so showGreeting can return and the form stays
	 * responsive; the labels and greetingForm are updated from that thread.
	 */
	public void processDownload(final int index, final Label message,
			final Label bottom_msg) {

		// The download runs on its own thread, so showGreeting returns and the form stays responsive.
		// The labels and greetingForm are then updated from this thread.
		new Thread(new Runnable() {
			public void run() {
				InputStream iss = null;
				Image image = null;
				String url = "";

				// Width is read once when the thread starts; 320 or more picks the larger image
				// folder, anything narrower picks the 240 folder.
				int width = greetingForm.getWidth();
				int height = greetingForm.getHeight();

				if (width >= 320) {
					url = "http://www.apps.example/tm/BindaasBollywood/320/"
							+ index + ".jpg";
				} else {
					url = "http://www.apps.example/tm/BindaasBollywood/240/"
							+ index + ".jpg";
				}

				// Download the file here
				FileConnection filecon = null;
				try {
					// The download goes to a temporary name; it is renamed only after loadHttpFile
					// returns true, so showGreeting's exists check sees only complete images.
					filecon = (FileConnection) Connector.open(fullMusicPath
							+ index + ".a");

					// A leftover temporary file from an earlier attempt is deleted first, because
					// create throws if the file already exists.
					if (filecon.exists())
						filecon.delete();
					filecon.create();

					// Problems with downloading or writing to the file -
					// delete the corrupted file
					try {
						// On failure the partial file is removed and the wait screen stays as it
						// is.
						if (!loadHttpFile(url, filecon)) {
							if (filecon.exists())
								filecon.delete();
							return;
						}

						try {
							// Clears the placeholder background and re-adds bottom_msg after the
							// image, matching the cached-image layout.
							greetingForm.getStyle().setBgImage(null);
							greetingForm.getStyle().setBgColor(0x3399ff);
							greetingForm.removeComponent(bottom_msg);
							// The download is written to index + ".a" and only renamed to index +
							// FILE_EXTENSION once loadHttpFile has returned true. showGreeting's
							// exists() check therefore only finds completed images, and a partial
							// file never counts as cached.
							filecon.rename(index + FILE_EXTENSION);

							// Get input stream here
							iss = Connector.openInputStream(fullMusicPath + index + FILE_EXTENSION);
							// Get image here
							image = Image.createImage(iss);
							iss.close();

							imageButton = new Button(image);
							imageButton.setFocusable(false);

							int x = 0, y = 0;

							if (image.getWidth() < width) {
								x = (width - image.getWidth()) / 2;
							}
							if (image.getHeight() < height) {
								y = (height - image.getHeight()) / 2;
							}

							imageButton.setX(x);
							imageButton.setY(y);
							System.out.println(x + " " + y);
							greetingForm.addComponent(imageButton);
							greetingForm.addComponent(message);
							greetingForm.addComponent(bottom_msg);

							statusLabel.setVisible(false);
							message.setVisible(true);
							bottom_msg.setVisible(true);

							System.out.println("over here");
							greetingForm.repaint();

						} catch (IOException e) {
							System.out.println("Error : " + e.getMessage());
							alert.setString("Error : " + e.getMessage());
							Display.getDisplay(MP3Player.this).setCurrent(
									alert);
							e.printStackTrace();
						}

					} catch (Exception e) {
						// Any other failure during download or rename deletes the temporary file.
						filecon.delete();
					}

				} catch (Exception e) {
					alert.setString("Error Opening File: " + e.getMessage());
					Display.getDisplay(MP3Player.this).setCurrent(alert);
				} finally {
					try {
						if (filecon != null)
							filecon.close();
					} catch (Exception e) {
					}
				}

			}
		}).start();

	}

	/**
	 * Streams url into filecon and returns true only when the data was written. For a known length
	 * it must receive exactly that many bytes; for an unknown length it writes until the stream
	 * ends. Progress and errors are written to statusLabel.
	 */
	private boolean loadHttpFile(String url, FileConnection filecon) {
		HttpConnection hc = null;
		final int BUFFER_SIZE = 512;
		try {

			hc = (HttpConnection) Connector.open(url);

			hc.setRequestMethod(HttpConnection.GET);
			hc.setRequestProperty("User-Agent",
					"Profile/MIDP-2.0 Configuration/CLDC-1.0");

			hc.getDate();

			// Any status other than 200 falls through to the final return false.
			if (hc.getResponseCode() == HttpConnection.HTTP_OK) {

				try {
					// open input stream on connection

					is = hc.openInputStream();

					// getLength is -1 when the server sends no length, which selects the chunked
					// branch below.
					long len = hc.getLength();

					long byteDone;

					// With len at -1 this test can never be true, so the space check applies only
					// when the length is known.
					if (filecon.availableSize() < len) {
						return false;
					}

					// if length is known use it - reduces memory usage
					if (len > 0) {

						byte[] buffer = new byte[BUFFER_SIZE];

						DataOutputStream os = null;

						try {

							os = filecon.openDataOutputStream();
							byteDone = 0;
							int byteCount;
							// Stops when len bytes are written or the stream ends, whichever comes
							// first.
							while (byteDone < len
									&& (byteCount = is.read(buffer)) >= 0) {
								// Try-catch: It can manage most run time
								// exceptions
								try {
									os.write(buffer, 0, byteCount);
								} catch (OutOfMemoryError e) {
									statusLabel.setText("Out Of Memory Error: "
											+ e.getMessage());
									greetingForm.repaint();
									download_flag = false;
									return false;
								} catch (Error e) {
									statusLabel.setText("Error: Disk is full or "
											+ e.getMessage());
									greetingForm.repaint();
									download_flag = false;
									return false;
								} catch (Exception e) {
									statusLabel.setText("\n " + byteCount
											+ "Error writing to disk! "
											+ e.getMessage());
									greetingForm.repaint();
									download_flag = false;
									return false;
								}

								byteDone += byteCount;

								// For example, len 2048 after four 512-byte reads gives byteDone
								// 2048 and "Loading 100%"; after one read it shows 25%.
								statusLabel.setText("Loading " + (100 * byteDone / len)
										+ "%                   ");
								greetingForm.repaint();
							}

							// A stream that ends before len bytes counts as a failure, and the
							// caller deletes the file.
							if (byteDone == len) {
								download_flag = false;
								return true;
							}

							statusLabel.setText("Connection Lost..");
							greetingForm.repaint();
							download_flag = false;
							return false;
						} catch (Exception e) {
							return false;
						} finally {
							// flush and close outstream

							if (os != null)
								os.close();
						}
					} else { // get chunks, not reliable as length becomes
								// unknown but
						// extremely safe from out-of-memory errors

						byte[] buffer = new byte[BUFFER_SIZE];
						// With no length to check, any clean end of stream counts as success, even
						// with zero bytes.
						byteDone = 0;
						int bytesReadInOneGo;
						DataOutputStream os = null;

						try {
							os = filecon.openDataOutputStream();
							while ((bytesReadInOneGo = is.read(buffer)) >= 0) {
								os.write(buffer, 0, bytesReadInOneGo);
								byteDone += bytesReadInOneGo;

							}
						} catch (Exception e) {
							return false;
						} finally {
							// flush and close outstream

							if (os != null)
								os.close();
						}
					}
					// Reached only from the unknown-length branch; the known-length branch always
					// returns inside its own try.
					return true;

				} catch (Exception e) {
					download_flag = false;
				} finally {
					// close all resources

					if (is != null)
						is.close();
				}

			} else {
				download_flag = false;
			}
		} catch (Exception e) {
			download_flag = false;
		} finally {
			try {
				if (hc != null)
					hc.close();
			} catch (Exception e) {
			}
		}
		// Reached after a non-200 status, or after an exception in the stream or connection
		// handling.
		download_flag = false;
		return false;
	}

	/**
	 * Switches the whole app to the theme in default.res, which stays in effect after Back returns
	 * to greetingForm.
	 */
	public void aboutUs() {

		// create a new resource object
		try {
			Resources r = Resources.open("/default.res");
			// set the look and feel of the current theme
			UIManager.getInstance().setThemeProps(r.getTheme("LWUITDefault"));

		} catch (IOException e) {
			e.printStackTrace();

		}

		aboutWinjitText = new TextArea("About Melody Records -\n"
				+ "Melody Records is a part of the Sunrise Media House, one of the largest music label's in India and a creator of premium Indian devotional, spiritual and wellness content."
				+ "Known for the quality of its content, Melody Records partners with the most renowned names in the music and multi media space to create and produce content that is tasteful and rich in Indian customs and rituals.\n"
				+ "\n"
				+ "About Bindaas Bollywood - \n"
				+ "Hot Bollywood girls say hello to you every morning, noon or night. Get this Melody Records app and get one gorgeous actress greet you everyday for FREE. Bolly beauties on your handset to admire, save and share...");
		aboutWinjitText.setAlignment(Label.CENTER);
		aboutWinjitText.setEditable(false);

		aboutWinjitText.getStyle().setBgColor(0xFFFFFF);

		aboutWinjitText.getStyle().setFgColor(0x000000);

		aboutUs = new Form("Bindaas Bollywood");

		aboutUs.setLayout(new BorderLayout());

		aboutUs.addComponent(BorderLayout.CENTER, aboutWinjitText);
		aboutUs.addCommand(cmdExit, 0);

		aboutUs.addCommand(back, 1);
		aboutUs.addCommandListener(this);

		// Back returns to greetingForm through actionPerformed; Exit takes the same path as on the
		// other forms.
		aboutUs.setTransitionInAnimator(Transition3D.createCube(1000, true));

		aboutUs.show();
	}

	/**
	 * Returns true only if all three permissions are granted. Otherwise it shows an instruction
	 * form and returns false, and startMainApp then does nothing else.
	 */
	private boolean checkPermission() {

		// Opening connections makes the phone ask the user for the permissions
		try {
			// Opening these connections makes the phone ask the user for the permissions; any
			// failure, including Errors, is ignored because only the checks below decide.
			HttpConnection con = (HttpConnection) Connector.open(
					"http://www.google.com");
			FileConnection filecon = (FileConnection) Connector.open(
					getFullMusicPath(), Connector.READ_WRITE);
			con.close();
			filecon.close();
		} catch (Exception e) {
		} catch (Error e) {
		}

		// MIDlet.checkPermission returns 1 for allowed, 0 for denied and -1 for unknown, so the
		// sum reaches 3 only when all three are 1. For example, 1 + 1 + (-1) = 1 shows the form.
		int permission = 0;

		// Check for permission
		permission += checkPermission("javax.microedition.io.Connector.file.read");
		permission += checkPermission("javax.microedition.io.Connector.file.write");
		permission += checkPermission("javax.microedition.io.Connector.http");
		if (permission < 3) {

			aboutWinjitText = new TextArea(
					"This app needs read/write data and Internet connection permissions to work properly. Please exit and go to Home Screen > Menu > Applications > App.Manager > Select this app in the app list > Options > Application access > for each permission in the list, set it to 'Always Allowed'. Note some phones may have different ways for doing this.");
			aboutWinjitText.setAlignment(Label.CENTER);
			aboutWinjitText.setEditable(false);

			aboutWinjitText.getStyle().setBgColor(0xFFFFFF);

			aboutWinjitText.getStyle().setFgColor(0x000000);

			aboutUs = new Form("Request permissions");

			aboutUs.setLayout(new BorderLayout());

			aboutUs.addComponent(BorderLayout.CENTER, aboutWinjitText);
			aboutUs.addCommand(cmdExit, 0);

			aboutUs.addCommand(back, 1);
			aboutUs.addCommandListener(this);

			aboutUs.setTransitionInAnimator(Transition3D.createCube(1000, true));

			aboutUs.show();

			return false;
		}

		return true;
	}

	/**
	 * Must run before anything else. It creates the alert and the Command objects that
	 * actionPerformed compares by reference, and it initializes LWUIT, which every Form relies on.
	 */
	public void constructorMainApp() {

		alert = new Alert("Error", "", null, AlertType.WARNING);
		date = 5;
		nameRecordStore = null;
		is = null;
		download_flag = false;
		currentHour = 0;
		screen_flag = false;
		abt = new Command("About Us");
		ok = new Command("ok");
		back = new Command("Back");
		cmdExit = new Command("Exit");
		// initialize LWUIT
				com.sun.lwuit.Display.init(this);
	}

	/**
	 * Static, so it keeps its value across MIDlet instances in the same VM.
	 */
	static boolean isStartInstanceRunning;

	/**
	 * The first call only sets the flag and calls VservManager's showAtStart with a start-phase
	 * config; startMainApp runs only on later calls.
	 */
	protected void startApp() throws MIDletStateChangeException {

		if (isStartInstanceRunning) {
			startMainApp();
		} else {
			isStartInstanceRunning = true;

			 configHashTable = new Hashtable();

		this.configHashTable.put("showAt", "both");
		this.configHashTable.put("appId_start", "YOUR_APP_ID");
		this.configHashTable.put("viewMandatory_start", "false");

		VservManager v = new VservManager(this, configHashTable);

		v.showAtStart();
		}
	}

}
