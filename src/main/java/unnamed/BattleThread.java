package unnamed;

/**
 * The game loop: repaints its controller every frame for as long as the controller's gameThread
 * is this thread.
 */
public class BattleThread extends Thread {
    /** the screen this thread drives.*/
    private GameCanvas controller;
    /** the time of one frame, as on the splash screen.*/
    private static final int frameInterval = 50;

    public final void setController(GameCanvas controller) {
        this.controller = controller;
    }

    public final void run() {
        while (controller.gameThread == this) {
            controller.repaint();
            controller.serviceRepaints();
            try {
                Thread.sleep(frameInterval);
            } catch (Exception e) {}
        }
    }
}
