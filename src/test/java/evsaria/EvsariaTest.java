/*
 * Runs the Evsaria MIDlet under the headless TestHost in two ways: a full start, which ends with
 * the MIDlet destroyed before any game screen shows, and resumeGame then exitApp on a MIDlet built
 * by hand.
 */
package evsaria;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

import unnamed.BattleThread;
import unnamed.GameCanvas;
import unnamed.SplashCanvas;

public class EvsariaTest {

    @Test
    public void startEndsAtTheSplashLogoCheck() throws Exception {
        TestHost host = new TestHost("evsaria.Evsaria");
        host.initMIDlet(true);
        assertTrue(host.destroyedMidlet instanceof Evsaria);
        assertSame(host.destroyedMidlet, SplashCanvas.midlet);
        assertFalse(Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
    }

    @Test
    public void resumeShowsTheGameScreenOnceAndExitEndsTheMidlet() throws Exception {
        TestHost host = new TestHost();
        // Gives this thread a MIDlet context, so the Evsaria constructed next can be built outside
        // the host's own start.
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
        Evsaria game = new Evsaria();
        SplashCanvas.midlet = game;

        game.resumeGame();
        GameCanvas screen = (GameCanvas) TestHost.settled(Display.getDisplay(game)).getCurrent();
        assertTrue(screen.gameThread instanceof BattleThread);
        assertTrue(screen.gameThread.isAlive());
        // A second resume must keep the same screen rather than show a new one.
        game.resumeGame();
        assertSame(screen, TestHost.settled(Display.getDisplay(game)).getCurrent());

        MIDletContext context = MIDletBridge.getMIDletContext(game);
        game.exitApp();
        assertSame(context, host.endedContext);
        // Ends the BattleThread loop, which repaints only while the screen's gameThread is that
        // thread.
        screen.gameThread = null;
    }
}
