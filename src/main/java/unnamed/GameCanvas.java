package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import evsaria.Evsaria;

/**
 * The game screen that Evsaria.showScreen shows; its BattleThread repaints it, and the request
 * classes report their errors to it.
 */
public class GameCanvas extends Canvas {
    /** the MIDlet that shows this screen.*/
    public Evsaria midlet;
    /** the thread that drives this screen.*/
    public BattleThread gameThread;
    /** the state set by the MIDlet (0 when the screen is first shown).*/
    public byte state;
    /** the last error a request reported: 10 connect or send, 11 read, 12 close, 13 a status other than 200.*/
    public byte errorCode;

    public GameCanvas(Evsaria midlet) {
        super();
        this.midlet = midlet;
    }

    public final void setState(byte state) {
        this.state = state;
    }

    public final void onRequestError(byte code) {
        this.errorCode = code;
    }

    protected final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
