/*
 * A full-screen splash canvas fills with orange and centres an image chosen by screen width. Two
 * seconds after the canvas becomes visible, or on any key or pointer press, it hands control to
 * the midlet's form. The key, pointer and timer callbacks all share one Timer, which dismiss
 * cancels.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {

    /**
     * Used for this canvas's whole life, so once dismiss cancels it, it can never schedule again.
     */
    private Timer timer = new Timer();
    private MP3Player midlet;

    public SplashScreen(MP3Player midlet) {
        this.midlet = midlet;
        this.setFullScreenMode(true);
    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    protected void paint(Graphics g) {
    	Image img = null;
    	
    	    g.setColor(234, 136, 27);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
    	
            // Below 290 pixels wide, the 240x320 image is drawn, and above 300 the 320x480 one;
            // widths from 290 to 300 get only the orange fill.
            if (this.getWidth() < 290) { // Small Screen (240x320)
            	try {
            		img = Image.createImage(this.getClass().getResourceAsStream("/Splash Screen_240x320.jpg"));	
            	}catch(Exception e) {}
            	g.drawImage(img, this.getWidth()/2, this.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
            	
            }else if (this.getWidth() > 300) {	// Large Screen (320x480)
            	try {
            		img = Image.createImage(this.getClass().getResourceAsStream("/Splash Screen_320x480.jpg"));	
            	}catch(Exception e) {}
            	g.drawImage(img, this.getWidth()/2, this.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
            }
    }

    protected void pointerPressed(int x, int y) {
        dismiss();
    }

    protected void showNotify() {
        try {
            // Schedules the countdown for 2000 ms after the canvas appears. On a timer that is
            // already cancelled, schedule throws IllegalStateException, which is ignored, so
            // showing the canvas again starts no countdown.
            timer.schedule(new CountDown(this), 2 * 1000);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Reached from key, pointer and timer callbacks; cancelling an already cancelled Timer has no
     * further effect. While the splash is still shown, the midlet shows its form in its place.
     */
    private void dismiss() {
        timer.cancel();
        if (isShown())
            midlet.showForm();
    }

    /**
     * Static, holding an explicit reference so the timer thread can reach the canvas's private
     * dismiss.
     */
    private static class CountDown extends TimerTask {

        final SplashScreen splashScreen;

        private CountDown(SplashScreen splashScreen) {
            this.splashScreen = splashScreen;
        }

        public void run() {
            splashScreen.dismiss();
        }
    }
}
