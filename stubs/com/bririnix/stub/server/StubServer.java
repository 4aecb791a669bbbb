// Stand-in server for the app's server, which can't be had here: HTTP and websocket on okhttp3's
// MockWebServer, with its state in ServerState, plus an SNTP answer (RFC 4330, server mode) for TrueTime.
// The app's ApiClientFactory interceptor sends every request to one URL (the bririnix.api.url setting, path
// /api/), so the case of the posted RequestPacket's RequestUnion, not the path, picks the operation. Updates
// go out on the websocket at /api/listen?sid=<session> (the bririnix.updates.url setting), one ResponsePacket
// per binary frame. A refused request answers HTTP 400 with a ResponsePacket carrying the Error, as the app's
// ErrorStatusInterceptor reads it. Start it alone with main() (port from the first argument or
// -Dbririnix.stub.port, SNTP port from the second or -Dbririnix.stub.sntp.port, 0 for a free one), or from a
// test: start(0) gives the base URL, lastCode(...) the sign-in code sent to a phone or an email (the code is
// also printed on stdout), stop() ends it.
package com.bririnix.stub.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static final long NTP_EPOCH_OFFSET = 2_208_988_800L; // seconds from 1900 to 1970

    private final ServerState state = new ServerState();
    private final MockWebServer server = new MockWebServer();
    private DatagramSocket sntp;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("bririnix.stub.port", 8080);
        int sntpPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("bririnix.stub.sntp.port", 0);
        StubServer stub = new StubServer();
        System.out.println("[stub-server] base URL " + stub.start(port, sntpPort) + " (for -Dbririnix.api.url and"
                + " -Dbririnix.service.url), updates URL " + stub.updatesUrl() + " (for -Dbririnix.updates.url)");
        System.out.println("[stub-server] SNTP on localhost:" + stub.sntpPort());
        Thread.currentThread().join();
    }

    /** Starts on the port (0 for a free one), with SNTP on -Dbririnix.stub.sntp.port or a free port; gives the base URL. */
    public String start(int port) throws IOException {
        return start(port, Integer.getInteger("bririnix.stub.sntp.port", 0));
    }

    public String start(int port, int sntpPort) throws IOException {
        QUIET.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer keeps every request for takeRequest(); a long-running stand-in drops them.
                while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                    // dropped
                }
                return serve(request);
            }
        });
        server.start(InetAddress.getByName("localhost"), port);
        sntp = new DatagramSocket(sntpPort, InetAddress.getLoopbackAddress());
        Thread sntpThread = new Thread(this::answerSntp, "stub-server-sntp");
        sntpThread.setDaemon(true);
        sntpThread.start();
        return baseUrl();
    }

    public String baseUrl() {
        return server.url("/api/").toString();
    }

    public String updatesUrl() {
        return server.url("/api/listen").toString().replaceFirst("^http", "ws");
    }

    public int sntpPort() {
        return sntp.getLocalPort();
    }

    /** Serves only clients whose packets give at least this version (flags); others get 426. */
    public void requireVersion(int version) {
        state.minVersion = version;
    }

    /** The last code sent to this phone number or email, or null. */
    public String lastCode(String phoneOrEmail) {
        return state.lastCode(phoneOrEmail);
    }

    /** The push token that the user with this phone number registered (account/registerDevice), or null. */
    public String deviceToken(String phone) {
        return state.deviceToken(phone);
    }

    public void stop() throws IOException {
        sntp.close();
        server.shutdown();
    }

    private MockResponse serve(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if ("/api/listen".equals(url.encodedPath())) {
            String sid = url.queryParameter("sid");
            if (state.userOfSession(sid) == null) return packet(401, ServerState.error(401, "Failed to authenticate user"));
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    state.attach(sid, webSocket);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    state.detach(webSocket);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    state.detach(webSocket);
                }
            });
        }
        if (!"POST".equals(request.getMethod()) || !url.encodedPath().startsWith("/api/")) {
            return packet(404, ServerState.error(404, "Endpoint not found"));
        }
        try {
            return packet(200, state.answer(request.getBody().readByteArray()));
        } catch (ServerState.Fail fail) {
            return packet(400, ServerState.error(fail.code, fail.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return packet(500, ServerState.error(500, String.valueOf(e)));
        }
    }

    private static MockResponse packet(int status, byte[] body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/x-protobuf")
                .setBody(new Buffer().write(body));
    }

    /** Answers each SNTP client request (mode 3) as a stratum 1 server with the local clock. */
    private void answerSntp() {
        byte[] request = new byte[512];
        while (!sntp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(request, request.length);
            try {
                sntp.receive(packet);
                long received = System.currentTimeMillis();
                if (packet.getLength() < 48 || (request[0] & 7) != 3) continue;
                byte[] reply = new byte[48];
                reply[0] = (byte) (request[0] & 0x38 | 4); // leap 0, the client's version, mode 4 (server)
                reply[1] = 1; // stratum 1: a reference clock
                reply[2] = request[2]; // poll interval, as asked
                reply[3] = (byte) -10; // precision about a millisecond
                System.arraycopy("LOCL".getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, reply, 12, 4);
                writeTime(reply, 16, received); // reference time
                System.arraycopy(request, 40, reply, 24, 8); // originate time: the client's transmit time
                writeTime(reply, 32, received); // receive time
                writeTime(reply, 40, System.currentTimeMillis()); // transmit time
                sntp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!sntp.isClosed()) e.printStackTrace();
            }
        }
    }

    private static void writeTime(byte[] buffer, int offset, long millis) {
        long seconds = Math.floorDiv(millis, 1000) + NTP_EPOCH_OFFSET;
        long fraction = Math.floorMod(millis, 1000) * 0x1_0000_0000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >>> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >>> (24 - 8 * i));
        }
    }
}
