package evsaria;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import javax.microedition.midlet.MIDlet;

import org.microemu.EmulatorContext;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * MicroEmulator's host and default device, set up as org.microemu.app.Headless sets them up, and
 * keeping what the MIDlets tell the host.
 */
public class TestHost extends Common {
    /** the MIDlet that told the host notifyDestroyed, and the context the host then ended.*/
    public volatile MIDlet destroyedMidlet;
    public volatile MIDletContext endedContext;

    /** @param midletClass the MIDlet to start with initMIDlet, or none */
    public TestHost(String... midletClass) throws Exception {
        super(headlessContext());
        List<String> args = new ArrayList<String>(Arrays.asList("--rms", "memory", "--appclassloader", "system"));
        args.addAll(Arrays.asList(midletClass));
        initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
    }

    private static EmulatorContext headlessContext() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Field context = Headless.class.getDeclaredField("context");
        context.setAccessible(true);
        return (EmulatorContext) context.get(new Headless());
    }

    /** Waits until the display has handled every event put before this call, setCurrent among them. */
    public static Display settled(Display display) throws InterruptedException {
        final CountDownLatch handled = new CountDownLatch(1);
        display.callSerially(new Runnable() {
            public void run() {
                handled.countDown();
            }
        });
        handled.await(10, TimeUnit.SECONDS);
        return display;
    }

    public void notifyDestroyed(MIDletContext context) {
        destroyedMidlet = context.getMIDlet();
        super.notifyDestroyed(context);
    }

    public void destroyMIDletContext(MIDletContext context) {
        if (endedContext == null) {
            endedContext = context;
        }
        super.destroyMIDletContext(context);
    }
}
