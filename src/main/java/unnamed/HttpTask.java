/*
 * Runs one HTTP request on its own thread and collects the whole response body into a byte array.
 * startRequest or startRequestBytes stores the request, sets state to 1 and starts run. run
 * connects directly or through a gateway proxy, writes any body, requires status 200 and reads the
 * body in chunks. The static command flag is shared by every instance: cancel and fail set it to
 * stop reading, and 2 pauses reading. Failures report a numeric code to the callback; success only
 * resets state to 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpTask implements Runnable {
    /**
     * 0 when not running, whether after success, failure or cancel; 1 while a request runs; 2 once
     * reading has been paused.
     */
    public byte state;
	
	public String url;
	public static volatile byte command; // -1 正常, 0 取消, 2 暂停
    public OutputStream output;
    public InputStream input;

    public String method;
    private String postText = null;
    private byte[] postBytes = null;

    public GameCanvas callback;
    public HttpConnection connection;
        
    public String encoding;

    /**
     * Size of each chunk read from the response; 5120 unless changed.
     */
    public int bufferSize;
    /**
     * First holds the POSTBYTES body length sent as Content-Length, then run overwrites it with
     * the response length from the server, which is -1 when unknown.
     */
    public int length;

    /**
     * When 1, run sends the request to the gateway proxy using extractPath and extractHost; any
     * other value connects to url directly.
     */
    public static byte useProxy = 0;
    
    /**
     * Reset to empty at the start of each read and replaced by a larger copy per chunk; it keeps
     * only a partial body if reading is cancelled.
     */
    public byte[] responseData;

    public HttpTask(GameCanvas callback) {
        this.encoding = "utf-8";
        this.bufferSize = 5120;
        this.state = 0;
        // command is static, so building a task clears any pending cancel or pause for every other
        // task as well.
        HttpTask.command = -1;
        this.callback = callback;
    }
    
    /**
     * The method is upper-cased, so "post" takes the POST branch; a method other than POST or
     * POSTBYTES sends no body. Each call starts a new thread that reads and writes this object's
     * fields.
     */
    public final void startRequest(final String requestMethod, final String url, final String postText) {
        this.url = url;
        this.method = requestMethod.toUpperCase();
        this.postText = postText;
        HttpTask.command = -1;
        this.state = 1;
        new Thread(this).start();
    }
    
    /**
     * Pass "POSTBYTES" as the method so that run writes postBytes; length is sent as the
     * Content-Length header.
     */
    public final void startRequestBytes(final String requestMethod, final String url, final byte[] postBytes, final int length) {
        this.url = url;
        this.method = requestMethod.toUpperCase();
        this.postBytes = postBytes;
        HttpTask.command = -1;
        this.state = 1;
        this.length = length;
        new Thread(this).start();
    }
    
    public static final void cancel() {
        HttpTask.command = 0;
    }
    
    public static final void logError(final Exception ex) {
        ex.toString();
    }
    
    public final void run() {
        try {
            if (useProxy == 1) {
                // 经网关代理访问, 目标主机放在 X-Online-Host 中
                this.connection = (HttpConnection)Connector.open("http://10.0.0.172:80/" + extractPath(this.url));
                this.connection.setRequestProperty("X-Online-Host", extractHost(this.url));
                this.connection.setRequestProperty("Accept", "*/*");
                this.connection.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0");
            }
            else {
                this.connection = (HttpConnection)Connector.open(this.url);
            }
            // postText must be non-null here; a null makes getBytes throw, and the catch below
            // turns that into error code 10.
            if ("POST".equals(this.method)) {
                final byte[] body = this.postText.getBytes(this.encoding);
                this.connection.setRequestMethod("POST");
                this.connection.setRequestProperty("User-Agent", "Mozilla/4.0");
                this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.connection.setRequestProperty("Content-Length", Integer.toString(body.length));
                this.output = this.connection.openOutputStream();
                this.output.write(body);
            }
            else if ("POSTBYTES".equals(this.method)) {
                this.connection.setRequestMethod("POST");
                this.connection.setRequestProperty("User-Agent", "Mozilla/4.0");
                this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.connection.setRequestProperty("Content-Length", Integer.toString(this.length));
                this.output = this.connection.openOutputStream();
                this.output.write(this.postBytes);
            }
            // Output is closed and cleared before the status check, so fail and the later steps do
            // not close it a second time.
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
            // Any status other than 200 reports code 13 without reading the body.
            if (this.connection.getResponseCode() != HttpConnection.HTTP_OK) {
                this.fail((byte)13);
                return;
            }
            
        }
        catch (Exception ex) {
            // Code 10 covers failures while opening the connection, setting headers or writing the
            // body.
            this.fail((byte)10);
            logError(ex);
            return;
        }
        try {
            this.input = this.connection.openInputStream();
            this.connection.getType();
            this.length = (int)this.connection.getLength();
            // A cancel during reading returns normally, so the stream and connection still close
            // below and state ends at 0 with no error callback.
            this.readResponse(this.input);
            this.input.close();
            this.input = null;
        }
        catch (Exception ex) {
            // Code 11 covers read failures; responseData may then hold a partial body.
            this.fail((byte)11);
            return;
        }
        try {
            this.connection.close();
        }
        catch (Exception ex) {
            // Code 12 is reported even though the body has already been read in full.
            this.fail((byte)12);
            return;
        }
        this.state = 0;
    }
    
    /**
     * Decodes with encoding (utf-8 unless changed); returns null if decoding throws, for example
     * when no request has filled responseData yet.
     */
    public final String getResponseText() {
        try {
            return new String(this.responseData, this.encoding);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private final void readResponse(final InputStream inputStream) throws IOException {
        final byte[] buffer = new byte[this.bufferSize];
        this.responseData = new byte[0];
        int read;
        // A read of 0 or -1 ends the loop. Pause and cancel are checked once per chunk, after it
        // arrives, so a cancelled read drops that last chunk.
        while ((read = inputStream.read(buffer)) > 0) {
            if (HttpTask.command == 2) {
                this.state = 2;
                // Polls every 100 ms; after resuming, state stays 2 until run finishes.
                while (HttpTask.command == 2) {
                    try {
                        Thread.sleep(100L);
                    }
                    catch (Exception ex) {}
                }
            }
            if (HttpTask.command == 0) {
                this.state = 0;
                return;
            }
            // Chunks of 5120 and then 300 bytes give arrays of 5120 and then 5420 bytes.
            final byte[] grown = new byte[this.responseData.length + read];
            System.arraycopy(this.responseData, 0, grown, 0, this.responseData.length);
            System.arraycopy(buffer, 0, grown, this.responseData.length, read);
            this.responseData = grown;
        }
    }

    
    private static final String extractPath(final String address) {
        return address.substring(address.indexOf("/", 8) + 1);
    }
    
    private static final String extractHost(final String address) {
        return address.substring(7, address.indexOf("/", 8));
    }
    
    /**
     * Sets the static command to 0, so a failure also cancels any other transfer that is reading,
     * and closes this request's streams and connection.
     */
    private final void fail(final byte errorCode) {
        cancel();
        try {
            if (this.output != null) this.output.close();
        }
        catch (Exception ex) {}
        try {
            if (this.input != null) this.input.close();
        }
        catch (Exception ex) {}
        try {
            if (this.connection != null) this.connection.close();
        }
        catch (Exception ex) {}
        this.output = null;
        this.input = null;
        // The callback runs before state returns to 0, so during the callback the task still reads
        // as busy.
        this.callback.onRequestError(errorCode);
        this.state = 0;
    }
}
