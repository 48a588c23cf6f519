/*
 * Sends one HTTP request on its own thread and collects the whole response body as bytes for a
 * GameCanvas. postText or postBytes stores the method, URL and body, sets state to 1 and starts
 * run. run can route the request through a fixed proxy, writes a POST body, requires status 200
 * and then reads the response in blocks. Any failure closes the streams and passes a code from 10
 * to 13 to the screen's onRequestError. Each entry point first compares a static check value with
 * SplashCanvas.table entry 18 or 19, and on a mismatch it does nothing or returns null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * This class is responsible for transfering a HTTP request to the server with the given address.
 *
 **/
public final class HttpFetcher implements Runnable{
    /*
     * Varaiables
     */
    /** the link to the GameCanvas (sending result).*/
    public GameCanvas screen;
    /** output stream.*/
    public OutputStream output;
    /** input stream.*/
    public InputStream input;
    /** HTTP connection.*/
    public HttpConnection connection;
    /** Should the connection use a proxy?*/
    public static byte useProxy = 0;
    /** the destination URL.*/
    public String url;
    /** the character encoding.*/
    public String encoding,
    /** the METHOD of this HTTP request (e.g. GET, POST).*/
    method;
    /** the length of the content.*/
    public int contentLength,
    /** the buffer size of the InputStream*/
    bufferSize = 5 * 1024;
    /** response*/
    public byte[] response;
    /**
     * 0 -> nothing
     * 1 -> requesting
     * 2 -> paused
     **/
    public byte state = 0;
    	
  private String body = null;
  private byte[ ] bodyBytes = null;
    /**
     * Static, so one flag serves all fetchers: -1 lets reading go on, 0 makes readResponse stop,
     * and while it is 2 readResponse waits in 100 ms steps.
     */
    public static volatile byte cancelFlag;
    /** values compared against the decoded splash table entries 18 and 19 */
    public static int checkValue18 = 29858;
    public static int checkValue19 = 53068;
    
  /**
     * Initialize this HttpFetcher.
     * @param screen 
     */
    public HttpFetcher( GameCanvas screen){
       
      super();
      this.encoding = "utf-8";
      // Because the flag is static, this also clears a cancel left behind by any earlier fetcher.
      cancelFlag = -1;
      this.screen = screen;
    }

    /**
     * create a request with the given address and the given content.
     * 
     * @param method 
     * @param url 
     * @param body 
     */
    public final void postText(String method, String url, String body)
    {
      // On a mismatch no thread starts, state stays as it was and no error callback happens, so
      // the caller sees nothing.
      if (checkValue19 != SplashCanvas.table[19]) {
        return;
      }
      this.url = url;
      // Uppercasing lets run match "POST" or "POSTBYTES" whatever case the caller used; any other
      // method sends no body.
      this.method = method.toUpperCase();
      this.body = body;
      cancelFlag = -1;
      // state is 1 before the thread starts, so a caller that polls right after this call already
      // sees the request running.
      state = 1;
      new Thread( this ).start();
    }
    
    /**
     * create a request with the given address and the given content.
     * 
     * @param method 
     * @param url 
     * @param body
     * @param bodyLength
     */
    public final void postBytes(String method, String url, byte[] body , int bodyLength)
    {
      if (checkValue18 != SplashCanvas.table[18]) {
        return;
      }
      this.url = url;
      this.method = method.toUpperCase();
      this.bodyBytes = body;
      cancelFlag = -1;
      state = 1;
      // This becomes the Content-Length header, while run writes the whole bodyBytes array; run
      // later overwrites the field with the response length.
      this.contentLength = bodyLength;
      new Thread( this ).start();
    }
  
    public static final void cancel(){
      if (checkValue19 != SplashCanvas.table[19]) {
        return;
      }
    	cancelFlag = 0;
    }
    
    public static final void logError(Exception error){
      if (checkValue19 != SplashCanvas.table[19]) {
        return;
      }
    	error.toString();
    }
        
    public final void run(){
      if (checkValue18 != SplashCanvas.table[18]) {
        return;
      }
      try{
		if( useProxy == 1 ){
			connection = (HttpConnection) Connector.open( "http://10.0.0.172:80/" + pathOf( this.url ) );
			connection.setRequestProperty( "X-Online-Host", hostOf( this.url ) );
			connection.setRequestProperty( "Accept", "*/*" );
			connection.setRequestProperty( "User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0" );
        }else {
          connection = (HttpConnection) Connector.open( this.url );
        }
        if ("POST".equals(method)){
          // Content-Length counts encoded bytes, not characters: with utf-8, one 3-byte character
          // plus two ASCII letters gives 5.
          byte[] encoded = this.body.getBytes(this.encoding);
          connection.setRequestMethod("POST");
          connection.setRequestProperty("User-Agent", "Mozilla/4.0");
          connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
          connection.setRequestProperty("Content-Length",
          Integer.toString(encoded.length));
          this.output = this.connection.openOutputStream();
          this.output.write(encoded);
          
        }else if ("POSTBYTES".equals(method)){
          connection.setRequestMethod("POST");
          connection.setRequestProperty("User-Agent", "Mozilla/4.0");
          connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
          connection.setRequestProperty("Content-Length",
              Integer.toString(contentLength));
          this.output = this.connection.openOutputStream();
          this.output.write(this.bodyBytes);
        }
        // Closing the request stream before the status is read ends the body; when no body was
        // opened the field is null and this is skipped.
        if (this.output != null){
          this.output.close();
          this.output = null;
        }
        if (this.connection.getResponseCode() != HttpConnection.HTTP_OK){
        	fail((byte) 13);
          	return;
        }
      }catch (Exception ex){
        fail((byte) 10);
        logError(ex);
        return;
      }
      try{
        this.input = this.connection.openInputStream();
    	connection.getType();
        // getLength gives -1 when the server sends no length; readResponse ignores this value and
        // reads until the stream ends.
        contentLength = (int) connection.getLength();
        readResponse(this.input);
        this.input.close();
        this.input = null;
      }catch(Exception ex){
        fail((byte) 11);
        return;
      }	
      try{
        this.connection.close();
      }catch (Exception ex){
        fail((byte) 12);
        return;
      }
      // Only the success path clears state here; failure paths clear it inside fail. A cancel
      // during reading also ends here, with a partial response and no error callback.
      state = 0;  
    }

    /**
     * return the response text.
     * 
     */
    public final String getText()
    {
      if (checkValue19 != SplashCanvas.table[19]) {
        return null;
      }
      try{
        // If nothing has been read, response is null, the String constructor throws and null is
        // returned.
        return(new String(response,this.encoding));
      }catch (Exception ex){
        ex.printStackTrace();
        return null;
      }
    }

    /**
     * read the response stream into the response variable.
     * 
     * @param input: input stream.
    */
    private final void readResponse(InputStream input) throws IOException
    {
      if (checkValue19 != SplashCanvas.table[19]) {
        return;
      }
    	int bytesread;
		byte[] block = new byte[bufferSize];
		// Each block makes a new array and copies everything read so far: blocks of 5120 and 300
		// bytes give arrays of 5120 and then 5420.
		response = new byte[0];
		while((bytesread = input.read(block)) > 0){
			// The flags are checked after a read, so a cancel throws away the block just read.
			if ( cancelFlag == 2 ){
        this.state = 2;
        while (cancelFlag == 2){
          try { Thread.sleep(100); }
          catch (Exception ex) {}
        }
      }
      if (cancelFlag == 0){
         this.state = 0;
         return;
      }
			byte[] temp = new byte[response.length + bytesread];
			System.arraycopy(response, 0, temp, 0, response.length);
			System.arraycopy(block, 0, temp, response.length, bytesread);
			response = temp;
		}
   }
   
    
    private static final String pathOf(String rUrl){
      if (checkValue19 != SplashCanvas.table[19]) {
        return null;
      }
    	return rUrl.substring( rUrl.indexOf("/", 8) + 1 );
    }
    
	private static final String hostOf(String rUrl){
      if (checkValue19 != SplashCanvas.table[19]) {
        return null;
      }
		return rUrl.substring( 7, rUrl.indexOf("/", 8) );
    }
	
	private final void fail(byte code){
      if (checkValue19 != SplashCanvas.table[19]) {
        return;
      }
		// cancel sets the shared flag to 0, so any other fetcher still reading also stops after
		// its next block.
		cancel();
		try{
		  if (this.output != null) this.output.close();
		}catch (Exception ex){}
		try{
		  if (this.input != null) this.input.close();
		}catch (Exception ex){}
		try{
		  if (this.connection != null) this.connection.close();
		}catch (Exception ex){}
		this.output = null;
		this.input = null;
		// Streams and connection are closed, with their errors ignored, before the screen is told,
		// so its callback finds the fields already null.
		this.screen.onRequestError(code);
		this.state = 0;
	}
}
