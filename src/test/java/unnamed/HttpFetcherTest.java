/*
 * Drives HttpFetcher against a local TestServer: text and byte requests, the error codes it
 * reports to a GameCanvas, its refusal to start before SplashCanvas.table entries 18 and 19 hold
 * HttpFetcher's check values, and pausing and cancelling a read. Each request runs on the
 * fetcher's own thread, so tests poll its state until it returns to 0.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import evsaria.TestHost;

public class HttpFetcherTest {
    static final String FORM = "名字=张三&城=洛阳";
    TestServer server;
    GameCanvas screen;
    /**
     * Read once per test instance, as JUnit builds a new one for each test, so stop can restore
     * the shared table.
     */
    int kept18 = SplashCanvas.table[18], kept19 = SplashCanvas.table[19];

    @BeforeClass
    public static void device() throws Exception {
        new TestHost();
    }

    @Before
    public void start() throws Exception {
        server = new TestServer();
        // No MIDlet is needed; the tests read only errorCode.
        screen = new GameCanvas(null);
    }

    @After
    public void stop() {
        SplashCanvas.table[18] = kept18;
        SplashCanvas.table[19] = kept19;
        server.stop();
    }

    /** What the splash decodes entries 18 and 19 into. */
    private void decoded() {
        SplashCanvas.table[18] = HttpFetcher.checkValue18;
        SplashCanvas.table[19] = HttpFetcher.checkValue19;
    }

    private HttpFetcher finished(HttpFetcher fetcher) throws InterruptedException {
        TestServer.await(() -> fetcher.state == 0);
        return fetcher;
    }

    @Test
    public void postGetAndBytesReachTheServer() throws Exception {
        decoded();
        HttpFetcher fetcher = new HttpFetcher(screen);
        fetcher.postText("post", server.url("/echo"), FORM);
        // The echo reply is "ok " followed by the body, so the form text must arrive as UTF-8.
        assertEquals("ok " + FORM, finished(fetcher).getText());
        assertEquals("POST", server.method);
        assertEquals(FORM, new String(server.body, "UTF-8"));

        fetcher.postText("GET", server.url("/echo"), null);
        assertEquals("ok ", finished(fetcher).getText());
        assertEquals("GET", server.method);

        byte[] bytes = {0, 1, (byte) 200, 127};
        // The server sees POST carrying exactly these bytes, whatever the method name passed.
        fetcher.postBytes("POSTBYTES", server.url("/echo"), bytes, bytes.length);
        finished(fetcher);
        assertEquals("POST", server.method);
        assertArrayEquals(bytes, server.body);
        assertEquals(0, screen.errorCode);
    }

    @Test
    public void errorsReachTheGameScreen() throws Exception {
        decoded();
        HttpFetcher fetcher = new HttpFetcher(screen);
        fetcher.postText("GET", server.url("/missing"), null);
        finished(fetcher);
        assertEquals(13, screen.errorCode);
        // After the 404 the connection no longer answers: asking its status again throws.
        assertThrows(java.io.IOException.class, fetcher.connection::getResponseCode);

        fetcher.postText("GET", TestServer.closedPortUrl(), null);
        finished(fetcher);
        // Nothing listens on that port, so connecting fails and reports 10.
        assertEquals(10, screen.errorCode);
    }

    @Test
    public void nothingStartsBeforeTheSplashHasDecoded() throws Exception {
        HttpFetcher fetcher = new HttpFetcher(screen);
        fetcher.postText("POST", server.url("/echo"), FORM);
        // The POST never started, so state is already 0 without waiting.
        assertEquals(0, fetcher.state);
        decoded();
        fetcher.postText("GET", server.url("/echo"), null);
        finished(fetcher);
        // Only the GET reached the server, so the earlier POST was dropped, not queued.
        assertEquals(1, server.requests.get());
    }

    @Test
    public void pauseHoldsTheReadAndCancelEndsIt() throws Exception {
        decoded();
        HttpFetcher fetcher = new HttpFetcher(screen);
        // cancelFlag 2 pauses the read and -1 lets it go on; cancel is static, so it acts on the
        // running fetch.
        server.pauseThenCancel(url -> fetcher.postText("GET", url, null),
                flag -> HttpFetcher.cancelFlag = (byte) flag, HttpFetcher::cancel,
                () -> fetcher.state, () -> fetcher.response.length);
    }
}
