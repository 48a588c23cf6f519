/*
 * Shows a one-time splash screen on the first start, then puts up a new game canvas with its own
 * battle thread each time showScreen runs, as long as no screen other than the splash is current.
 */
package evsaria;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.SplashCanvas;
import unnamed.BattleThread;
import unnamed.GameCanvas;

public class Evsaria extends MIDlet{
  /**
   * Only the call that finds the count at 0 builds the splash screen, and that splash later
   * reaches showScreen through pauseGame and resumeGame; every later start goes straight to
   * showScreen.
   */
  public static int startCount = 0;
  public final void startApp(){
    if(startCount==0){
      SplashCanvas s = new SplashCanvas(this);
      s.startThread();
      startCount++;
    }else{showScreen();}
  }
  
  public final void pauseApp(){}
  public final void destroyApp(boolean unconditional){}
  public final void exitApp(){this.notifyDestroyed();}
  public void pauseContent(){}
  public void showScreen(){
   Display.getDisplay(this);
   Displayable foreignScreen = SplashCanvas.getForeignDisplayable();
   // Null means nothing or only the splash is current. The canvas gets its thread and state 0
   // before it is shown, and the thread starts last.
   if (foreignScreen == null) {
      GameCanvas gameCanvas = new GameCanvas(this);
      BattleThread battleThread = new BattleThread();
      battleThread.setController(gameCanvas);
      gameCanvas.gameThread=battleThread;
      gameCanvas.setState((byte)0);
      Display.getDisplay(this).setCurrent(gameCanvas);
      battleThread.start();
           
   }
  }
  public void pauseGame(){this.pauseContent();}
  public void resumeGame(){ this.showScreen(); }
}
