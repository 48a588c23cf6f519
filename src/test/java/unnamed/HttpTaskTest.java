/*
 * Runs the same requests, errors and pause-and-cancel sequence as HttpFetcherTest against
 * HttpTask, which works here with no SplashCanvas.table entries set; each result is polled until
 * the task's state returns to 0.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import evsaria.TestHost;

public class HttpTaskTest {
    TestServer server;
    GameCanvas screen;

    @BeforeClass
    public static void device() throws Exception {
        // Sets up MicroEmulator's headless device once for all tests in the class.
        new TestHost();
    }

    @Before
    public void start() throws Exception {
        server = new TestServer();
        screen = new GameCanvas(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpTask finished(HttpTask task) throws InterruptedException {
        TestServer.await(() -> task.state == 0);
        return task;
    }

    @Test
    public void requestsAndErrors() throws Exception {
        HttpTask task = new HttpTask(screen);
        task.startRequest("post", server.url("/echo"), HttpFetcherTest.FORM);
        assertEquals("ok " + HttpFetcherTest.FORM, finished(task).getResponseText());
        assertEquals(HttpFetcherTest.FORM, new String(server.body, "UTF-8"));

        task.startRequest("GET", server.url("/echo"), null);
        assertEquals("ok ", finished(task).getResponseText());
        assertEquals("GET", server.method);

        byte[] bytes = {0, 1, (byte) 200, 127};
        // POSTBYTES reaches the server as POST carrying exactly the given bytes.
        task.startRequestBytes("POSTBYTES", server.url("/echo"), bytes, bytes.length);
        finished(task);
        assertEquals("POST", server.method);
        assertArrayEquals(bytes, server.body);
        assertEquals(0, screen.errorCode);

        task.startRequest("GET", server.url("/missing"), null);
        finished(task);
        assertEquals(13, screen.errorCode);
        // Once the 404 is reported, asking the kept connection for its status again throws.
        assertThrows(java.io.IOException.class, task.connection::getResponseCode);
        // The same task is reused, so a finished request leaves it ready for the next.
        task.startRequest("GET", TestServer.closedPortUrl(), null);
        finished(task);
        assertEquals(10, screen.errorCode);
    }

    @Test
    public void pauseHoldsTheReadAndCancelEndsIt() throws Exception {
        HttpTask task = new HttpTask(screen);
        // HttpTask.command is the pause flag here: 2 pauses the read, -1 lets it go on.
        server.pauseThenCancel(url -> task.startRequest("GET", url, null),
                flag -> HttpTask.command = (byte) flag, HttpTask::cancel,
                () -> task.state, () -> task.responseData.length);
    }
}
