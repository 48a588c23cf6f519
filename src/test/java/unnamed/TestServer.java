package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An HTTP server on 127.0.0.1: /echo answers 200 with "ok " and the request body; /blocks answers
 * BLOCKS blocks of BLOCK bytes, sending each block after the first only when nextBlock is released.
 * Any other path answers 404.
 */
class TestServer {
    static final int BLOCKS = 4, BLOCK = 5120;
    final HttpServer server;
    final AtomicInteger requests = new AtomicInteger();
    volatile String method;
    volatile byte[] body;
    final Semaphore blockSent = new Semaphore(0), nextBlock = new Semaphore(0);

    TestServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            requests.incrementAndGet();
            method = exchange.getRequestMethod();
            body = readAll(exchange.getRequestBody());
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            reply.write("ok ".getBytes("UTF-8"));
            reply.write(body);
            send(exchange, reply.toByteArray());
        });
        server.createContext("/blocks", exchange -> {
            exchange.sendResponseHeaders(200, BLOCKS * BLOCK);
            OutputStream out = exchange.getResponseBody();
            try {
                for (int i = 0; i < BLOCKS; i++) {
                    if (i > 0 && !nextBlock.tryAcquire(10, TimeUnit.SECONDS)) {
                        break;
                    }
                    out.write(new byte[BLOCK]);
                    out.flush();
                    blockSent.release();
                }
            } catch (InterruptedException e) {
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        server.stop(0);
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, byte[] reply) throws java.io.IOException {
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    /** Waits up to ten seconds for the server to have sent a block. */
    void awaitBlock() throws InterruptedException {
        assertTrue(blockSent.tryAcquire(10, TimeUnit.SECONDS));
    }

    /** A URL on 127.0.0.1 where nothing listens. */
    static String closedPortUrl() throws java.io.IOException {
        java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        socket.close();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /**
     * Pauses one read of /blocks, then cancels another, through a request class: get starts a GET,
     * flag sets its pause flag (2 pauses, -1 goes on), cancel cancels, and state and kept read the
     * request's state and the length of the reply it kept.
     */
    void pauseThenCancel(Consumer<String> get, IntConsumer flag, Runnable cancel, IntSupplier state,
            IntSupplier kept) throws InterruptedException {
        get.accept(url("/blocks"));
        awaitBlock();
        flag.accept(2);
        nextBlock.release();
        await(() -> state.getAsInt() == 2);
        flag.accept(-1);
        nextBlock.release(BLOCKS);
        await(() -> state.getAsInt() == 0);
        assertEquals(BLOCKS * BLOCK, kept.getAsInt());

        blockSent.drainPermits();
        nextBlock.drainPermits();
        get.accept(url("/blocks"));
        awaitBlock();
        cancel.run();
        nextBlock.release(BLOCKS);
        await(() -> state.getAsInt() == 0);
        assertTrue(kept.getAsInt() < BLOCKS * BLOCK);
    }

    /** Waits up to ten seconds for the condition, which a request's own thread makes true. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
