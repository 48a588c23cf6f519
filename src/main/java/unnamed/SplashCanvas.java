/*
 * Shows a full-screen splash for about two seconds of counted frame time and then hands over to
 * the game through Evsaria.pauseGame and resumeGame. The constructor loads a logo resource stored
 * in encrypted form. readDecrypted reads it whole and builds a 16-byte key from two decoded
 * strings. decryptPayload then derives an RC4 key with SHA-1, decrypts, and checks an embedded
 * SHA-1 digest. Each frame also decodes one entry of the static table, which HttpFetcher compares
 * at entries 18 and 19. The SHA-1 and RC4 state live in instance fields, so sha1Reset must come
 * before every new digest.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import evsaria.Evsaria;

public class SplashCanvas extends Canvas implements Runnable
{
	private int frameInterval;
	private long duration;
	/**
	 * Counts only frame time spent while the splash is shown, against the 2000 ms duration.
	 */
	private long elapsed = 0;
	public static MIDlet midlet;
  private Image logoImage;
  /**
   * The first payload byte must equal this, or decryptPayload rejects the file.
   */
  private byte version = 2;
 
  
  /**
   * The RC4 permutation and its two indices stay in fields between rc4Process calls, so calls in a
   * row continue one keystream.
   */
  private final byte[] sbox = new byte[256];
  private int sboxI, sboxJ,
	hash0, hash1, hash2, hash3, hash4,
bufferedCount;	
/**
 * Counts bits rather than bytes: sha1Block adds 512 for each 64-byte block, and sha1Finish adds
 * the buffered bytes times 8.
 */
private long byteCount;
private byte[] buffer;
private int[] words;

  private final void rc4Init(byte[] key) {
    int keyLen = key.length;
    int i;
    for (i = 0; i < 256; i++) {
      sbox[i] = (byte) i;
    }
    int j = 0;
    byte t;
    for (i = 0; i < 256; i++) {
      // Bytes are signed here, but & 255 keeps j in 0..255: -1 + -1 + 0 gives -2 & 255 = 254, the
      // same as 255 + 255 = 510 & 255 unsigned.
      j = (j + sbox[i] + key[i % keyLen]) & 255;
      t = sbox[i];
      sbox[i] = sbox[j];
      sbox[j] = t;
    }
    sboxI = sboxJ = 0;
  }

  private final void rc4InPlace(byte[] buf, int off, int length) {
    // The same array is input and output; this works because each byte is read before it is
    // written.
    rc4Process(buf, off, buf, off, length);
  }

  private final void rc4Process(byte[] in, int inOff, byte[] out, int outOff,
      int length) {
    byte t; 
    int i = sboxI, j = sboxJ;
    for (int n = 0; n < length; n++) {
      i = (i + 1) & 255;
      j = (j + sbox[i]) & 255;
      t = sbox[i];
      sbox[i] = sbox[j];
      sbox[j] = t;
      out[outOff + n] = (byte) (in[inOff + n] ^ sbox[(sbox[i] + sbox[j]) & 255]);
    }
    sboxI = i;
    sboxJ = j;
  }

  private final void sha1Reset() {
    hash0 = 0x67452301;
    hash1 = 0xEFCDAB89;
    hash2 = 0x98BADCFE;
    hash3 = 0x10325476;
    hash4 = 0xC3D2E1F0;
    byteCount = 0;
    bufferedCount = 0;
    // sha1Finish drops these arrays, so each digest needs a fresh reset before more data is added.
    buffer = new byte[64];
    words = new int[80];
  }

  private final void sha1Update(byte[] buf, int off, int length) {
    int maxFill;
    // Tops up a partly filled buffer first. Example: after 7 bytes are buffered, 16 more do not
    // reach the 57 free bytes, so they are simply appended and bufferedCount becomes 23.
    if (bufferedCount > 0) {
      maxFill = 64 - bufferedCount;
      if (length >= maxFill) {
        System.arraycopy(buf, off, buffer, bufferedCount, maxFill);
        sha1Block(buffer, 0);
        bufferedCount = 0;
        off += maxFill;
        length -= maxFill;
      }
    }
    while (length >= 64) {
      sha1Block(buf, off);
      off += 64;
      length -= 64;
    }
    System.arraycopy(buf, off, buffer, bufferedCount, length);
    bufferedCount += length;
  }

  private final byte[] sha1Digest() {
    byte[] hash = new byte[20];
    sha1Finish(hash, 0);
    return hash;
  }

  /**
   * Pads with 0x80, zeros up to byte 56 and the 64-bit big-endian bit count. If more than 55 bytes
   * are buffered, one extra block is needed. With 23 bytes buffered, the count is 184 bits and
   * only one final block is hashed.
   */
  private final void sha1Finish(byte[] hash, int off) {
    if (buffer != null) {
      int i = bufferedCount;
      long bitCount = byteCount + ((long) i << 3);
      buffer[i++] = (byte) 0x80;
      if (i > 56) {
        while (i < 64)
          buffer[i++] = 0;
        sha1Block(buffer, 0);
        i = 0;
      }
      while (i < 56)
        buffer[i++] = 0;
      writeInt(buffer, 56, (int) (bitCount >> 32));
      writeInt(buffer, 60, (int) (bitCount));
      sha1Block(buffer, 0);
      buffer = null;
      words = null;
    }
    writeInt(hash, off, hash0);
    writeInt(hash, off + 4, hash1);
    writeInt(hash, off + 8, hash2);
    writeInt(hash, off + 12, hash3);
    writeInt(hash, off + 16, hash4);
  }

  private final void sha1Block(byte[] buf, int off) {
    int a, b, c, d, e, t;
    int[] w = words;
    // Loads 16 big-endian words; the first byte is not masked because shifting it left by 24 drops
    // its sign-extended bits.
    for (int i = 0; i < 16; i++, off += 4)
      w[i] = (buf[off] << 24) | ((buf[off + 1] & 255) << 16)
          | ((buf[off + 2] & 255) << 8) | (buf[off + 3] & 255);
    for (int i = 16; i < 80; i++) {
      t = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
      w[i] = (t << 1) | (t >>> 31);
    }
    a = hash0;
    b = hash1;
    c = hash2;
    d = hash3;
    e = hash4;
    int i = 0;
    for(i = 0; i < 20; i++) {
      t = ((a << 5) | (a >>> 27)) + (b & c | (~b & d)) + e + w[i] + 0x5A827999;
      e = d;
      d = c;
      c = (b << 30) | (b >>> 2);
      b = a;
      a = t;
    }
    for(;i < 40; i++) {
      t = ((a << 5) | (a >>> 27)) + (b ^ c ^ d) + e + w[i] + 0x6ED9EBA1;
      e = d;
      d = c;
      c = (b << 30) | (b >>> 2);
      b = a;
      a = t;
    }
    for(;i < 60; i++) {
      t = ((a << 5) | (a >>> 27)) + (b & c | b & d | c & d) + e + w[i]
          + 0x8F1BBCDC;
      e = d;
      d = c;
      c = (b << 30) | (b >>> 2);
      b = a;
      a = t;
    }
    for(;i < 80; i++) {
      t = ((a << 5) | (a >>> 27)) + (b ^ c ^ d) + e + w[i] + 0xCA62C1D6;
      e = d;
      d = c;
      c = (b << 30) | (b >>> 2);
      b = a;
      a = t;
    }
    hash0 += a;
    hash1 += b;
    hash2 += c;
    hash3 += d;
    hash4 += e;
    byteCount += 512;
  }

  /**
   * Writes big-endian, most significant byte first, which is the order sha1Finish needs for the
   * length and the hash words.
   */
  private static void writeInt(byte[] buf, int off, int value) {
    buf[off] = (byte) (value >>> 24);
    buf[off + 1] = (byte) (value >>> 16);
    buf[off + 2] = (byte) (value >>> 8);
    buf[off + 3] = (byte) value;
  }
	// =============================================
	// Klassenkonstruktoren
	// =============================================
	public SplashCanvas(){     
		super();
		
	}

	/**
	 * 50 ms per frame for 2000 ms. The logo is decrypted before the canvas is shown, and a failure
	 * there destroys the MIDlet.
	 */
	public SplashCanvas(MIDlet midlet)
	{ super();
	
		this.frameInterval = 50;
		this.duration = 2000;
		this.elapsed = 0;
		SplashCanvas.midlet = midlet;
    
    this.loadLogo();
		super.setFullScreenMode(true);
		Display.getDisplay(midlet).setCurrent(this);
	}
	/**
	 * Diese Methode sucht eine Displayable in Display anderer Anwendung falls verfuegbar
	 */
	public static Displayable getForeignDisplayable()
	{
		// Depends on the static midlet set by the second constructor; it returns the current
		// screen only when it is something other than a SplashCanvas.
		return (Display.getDisplay(midlet).getCurrent() == null ) ? null :
				 (Display.getDisplay(midlet).getCurrent() instanceof SplashCanvas) ? null :
				 Display.getDisplay(midlet).getCurrent();  
	}

	public final void startThread()
	{
		// Thread des Splashscreens starten
		Thread splashThread = new Thread(this);
		splashThread.start();
	}
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		
		// Solange Splashscreen anzeigen, bis Zeit (duration) abgelaufen ist
		while(elapsed <= duration)
		{
			// Zeit nur weiterzaehlen, solange der Splashscreen angezeigt wird
			if (this.isShown())
			{
				long startTime = System.currentTimeMillis();
				decodeTableEntry();
				repaint();
				serviceRepaints();
				int drawTime =
					(int) (System.currentTimeMillis() - startTime);
				// A frame drawn in 12 ms sleeps 38 ms and adds 38. Each frame adds at most 50, so
				// at least 41 shown frames run before elapsed passes 2000, enough to decode all 20
				// table entries.
				if (drawTime < frameInterval)
				{
					try
					{
						Thread.sleep(frameInterval - drawTime);
					} catch (Exception e) {}
					elapsed += frameInterval - drawTime;
				} else
				{
					elapsed += frameInterval;
				}
			}
		}
		cleanup();
		// Zum Spiel wechseln
		try
		{
			// Any exception here, including a failed cast of the MIDlet, is dropped, and the
			// splash thread simply ends.
			finishApp();
		} catch (Exception e)
		{
			/* Exception kann ignoriert werden */
		}
	}
	

	
	private final void cleanup()
	{
	}
  /**
   * Each entry is rewritten once, in order, by decodeTableEntry on successive shown frames.
   */
  public static int[] table = new int[20];
	   static
	   {
	     table[0] = 1956871251;
	     table[1] = 1117661363;
	     table[2] = 2085841218;
	     table[3] = 1212435674;
	     table[4] = -1932324441;
	     table[5] = -679942346;
	     table[6] = -1673589305;
	     table[7] = 658679594;
	     table[8] = -1324672884;
	     table[9] = 709379148;
	     table[10] = 1655082246;
	     table[11] = 335524107;
	     table[12] = 66834174;
	     table[13] = 1783052583;
	     table[14] = 658679594;
	     table[15] = -1928935688;
	     table[16] = -130942804;
	     table[17] = 1298810681;
	     table[18] = -824806237;
	     table[19] = -1291464883;
	   }
	  private static String[] strings = new String[3];
	   static
	   {
	   
	           // Each character is XORed with the character of this five-character key at position
	           // i % 5; decodeString is applied again wherever the entries are used.
	           String cloneCode = "0i2P5";
	           char[] message = "".toCharArray();
	            for (int i = 0, l =  message.length; l >i ; i++)
	            {
	                message[i] = (char) (message[i] ^ cloneCode.charAt(i %5));
	            }
	            char[] decodedChars = message;
	            String originalCode = new String(decodedChars);
	          System.out.println("good");
	           strings[0] = originalCode;
	   
	           String cloneCode1 = "0i2P5";
	           char[] message1 = "".toCharArray();
	            for (int i1 = 0, l =  message1.length; l >i1 ; i1++)
	            {
	                message1[i1] = (char) (message1[i1] ^ cloneCode1.charAt(i1 %5));
	            }
	            char[] decodedChars1 = message1;
	            String originalCode1 = new String(decodedChars1);
	          System.out.println("good");
	           strings[1] = originalCode1;
	   
	           String cloneCode2 = "0i2P5";
	           char[] message2 = "".toCharArray();
	            for (int i2 = 0, l =  message2.length; l >i2 ; i2++)
	            {
	                message2[i2] = (char) (message2[i2] ^ cloneCode2.charAt(i2 %5));
	            }
	            char[] decodedChars2 = message2;
	            String originalCode2 = new String(decodedChars2);
	          System.out.println("good");
	           strings[2] = originalCode2;
	   }

   public final void finishApp() throws Exception
   {
     ((Evsaria) midlet).pauseGame();
     ((Evsaria) midlet).resumeGame();
   }

	/**
	 * Laed das Logobild
	 */
	private final void loadLogo()
	{
		try
		{
		    // The resource name comes from decodeString(strings[0]). A null from readDecrypted
		    // makes data.length throw, which falls into the same destroy path.
		    byte[ ] data = readDecrypted(decodeString("").getClass().getResourceAsStream(decodeString(strings[0])));
		    logoImage = Image.createImage(data, 0, data.length);
      
		} catch (Exception e)
		{
			e.printStackTrace();
			midlet.notifyDestroyed();
		}
	}
    public final byte[ ] readDecrypted(InputStream input)
    {
        byte[ ] buf = new byte[1024];
        int total = -1;
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((total = input.read(buf)) > 0)
            {
                out.write(buf, 0, total);
            }
            input.close();
            byte[ ] key = new byte[16];
            // Key bytes 0 to 7 come from strings[2] and bytes 8 to 15 from strings[1]. A decoded
            // string shorter than 8 bytes makes arraycopy throw, and null is returned.
            System.arraycopy(decodeString(strings[2]).getBytes(), 0, key, 0, 8);
            System.arraycopy(decodeString(strings[1]).getBytes(), 0, key, 8, 8);
            return decryptPayload(key, out.toByteArray());
        } catch (Exception e)
        {
            return null;
        }
    }
	   private int tableIndex = 0;

	   
	   private final void decodeTableEntry()
	   {
	     // Casting to char keeps the low 16 bits, and decodeString at index 0 subtracts one. An
	     // entry with low bits 0x0041 becomes 0x0040, and 0 becomes 0xFFFF. Calls after the
	     // twentieth only advance the index.
	     if (tableIndex < 20)
	     {
	       table[tableIndex] = decodeString("" + ((char) table[tableIndex]))
	           .charAt(0);
	     }
	     tableIndex++;
	   }

	/**
    * zeichnet Logobild und Text
    * 
    * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
    */
	protected final void paint(Graphics g)
	{
		// Hintergrund loeschen
		g.setColor(255,255,255);
		g.fillRect(0, 0, getWidth(), getHeight());

    // This color is replaced before anything else is drawn; the text x of 120 is centered only on
    // a 240-pixel-wide screen.
    g.setColor(255,255, 255);
		// Logo anzeigen, wenn vorhanden

		if (logoImage != null)
		{
      g.setColor(51 ,255, 51);
      // Titel
      int titlex = 120;
      int titley = 200;
      String titletext = "小林个性BT修改";
      g.drawString(titletext,titlex, titley, Graphics.TOP | Graphics.HCENTER);
      g.setColor(51 ,255, 51);
      int copyrightx = 120;
      int copyrighty = 240;
      String copytext = "";
      g.drawString(copytext,copyrightx, copyrighty, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(logoImage, getWidth() / 2, getHeight() / 2,  Graphics.VCENTER | Graphics.HCENTER );
		}
	}
   /**
    * Byte 0 of the payload must match version, and bytes 1 to 7 are hashed with the key to give
    * the RC4 key. The rest decrypts to: a 4-byte length, a -1 marker, the content, and a 20-byte
    * digest over the 8 plain header bytes plus the decrypted bytes before the digest. A 100-byte
    * file gives 92 decrypted bytes, with the digest at 72 to 91 and 64 content bytes copied.
    */
   private final byte[] decryptPayload(byte[] key, byte[] payload) {
        int fileLen = payload.length;
        if ((fileLen < (8 + 28))
                || (payload[0] != version)) {
            throw new IllegalArgumentException();
        }
        sha1Reset();
        // derive the RC4 key from the header and the key
        sha1Update(payload, 1, 7);
        sha1Update(key, 0, key.length);
        rc4Init(sha1Digest());
        byte[] result = new byte[fileLen - 8];
        rc4Process(payload, 8, result, 0, fileLen - 8);

        // check the digest
        sha1Reset();

        sha1Update(payload, 0, 8);
        sha1Update(result, 0, fileLen - 28);
        byte[] digest = sha1Digest();
        for (int i = 0; i < 20; i++) {
            if (digest[i] != result[fileLen - 28 + i]) {
                throw new IllegalArgumentException();
            }
        }

        // read the content length and the marker, then copy the content
          int len = readInt(result, 0);
        int check = readInt(result, 4);
        byte[] completePayload = new byte[len];
        if (check != -1){
            throw new IllegalArgumentException();
        }
        System.arraycopy(result, 8, completePayload, 0, fileLen - 28 - 8);
        return completePayload;
    }

    /**
     * Each byte is masked so it is read unsigned and rebuilt big-endian.
     */
    private static int readInt(byte[] buf, int off) {
        return ((buf[off] & 255) << 24) | ((buf[off + 1] & 255) << 16)
                | ((buf[off + 2] & 255) << 8) | (buf[off + 3] & 255);
    }
   public static String decodeString(String encodedString)
   {
     char[] rawStringAsCharArray = new char[encodedString.length()];
     encodedString.getChars(0, encodedString.length(), rawStringAsCharArray, 0);
     for (int i = 0; i < rawStringAsCharArray.length; i++)
     {
       // Subtraction binds tighter than XOR, so each character becomes (c - 1) ^ i: 'B' at index 0
       // gives 'A', and 'C' at index 1 gives 66 ^ 1 = 67, again 'C'.
       rawStringAsCharArray[i] = (char) (rawStringAsCharArray[i] - 1 ^ i);
     }
     return new String(rawStringAsCharArray);
   }
	
}
