// Stand-in for TrueTime (com.instacart.library.truetime), which the registry does not serve. It asks
// the configured host for the time by SNTP (RFC 4330: one UDP request to port 123, or to the port
// given as "host:port") and then gives that time, carried forward by the device's uptime clock. With
// the SharedPreferences cache, a time learnt once stays good until the device reboots. Before any
// request has succeeded, now() throws IllegalStateException.
package com.instacart.library.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    static final String TAG = "TrueTime";
    private static final int NTP_PORT = 123;
    private static final int PACKET_SIZE = 48;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static final long TWO_POW_32 = 0x100000000L;

    private static final Object LOCK = new Object();
    private static boolean synced;
    // The true time in milliseconds, and SystemClock.elapsedRealtime() when it was true.
    private static long syncedTime;
    private static long syncedUptime;
    private static Context cacheContext;

    int connectionTimeoutMs = 30_000;
    boolean loggingEnabled;

    public static Date now() {
        synchronized (LOCK) {
            if (!synced && cacheContext != null) {
                SharedPreferences prefs = prefs();
                if (prefs.getInt("boot_count", -2) == bootCount()) {
                    syncedTime = prefs.getLong("time", 0);
                    syncedUptime = prefs.getLong("uptime", 0);
                    synced = true;
                }
            }
            if (!synced) {
                throw new IllegalStateException("TrueTime has no time yet: no SNTP request has succeeded");
            }
            return new Date(syncedTime + SystemClock.elapsedRealtime() - syncedUptime);
        }
    }

    static void useCache(Context context) {
        synchronized (LOCK) {
            cacheContext = context.getApplicationContext();
        }
    }

    /** One SNTP exchange with ntpHost; on success the answer becomes the time that now() gives. */
    Date requestTime(String ntpHost) throws IOException {
        String host = ntpHost;
        int port = NTP_PORT;
        int colon = ntpHost.lastIndexOf(':');
        if (colon > 0 && colon == ntpHost.indexOf(':')) {
            host = ntpHost.substring(0, colon);
            port = Integer.parseInt(ntpHost.substring(colon + 1));
        }

        byte[] request = new byte[PACKET_SIZE];
        request[0] = 0x23; // leap indicator 0, version 4, mode 3 (client)
        long requestTime = System.currentTimeMillis();
        writeTimestamp(request, 40, requestTime);
        byte[] response = new byte[PACKET_SIZE];
        long requestTicks = System.nanoTime();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeoutMs);
            socket.connect(InetAddress.getByName(host), port);
            socket.send(new DatagramPacket(request, PACKET_SIZE));
            DatagramPacket packet = new DatagramPacket(response, PACKET_SIZE);
            socket.receive(packet);
            if (packet.getLength() < PACKET_SIZE) {
                throw new IOException("SNTP reply too short: " + packet.getLength() + " bytes");
            }
        }
        long responseTime = requestTime + (System.nanoTime() - requestTicks) / 1_000_000;
        long responseUptime = SystemClock.elapsedRealtime();

        int leap = (response[0] >> 6) & 0x3;
        int mode = response[0] & 0x7;
        int stratum = response[1] & 0xff;
        if (leap == 3 || mode != 4 || stratum < 1 || stratum > 15) {
            throw new IOException("SNTP reply refused: leap " + leap + ", mode " + mode + ", stratum " + stratum);
        }
        boolean transmitSet = false;
        for (int i = 0; i < 8; i++) {
            if (response[24 + i] != request[40 + i]) {
                throw new IOException("SNTP reply does not answer this request");
            }
            transmitSet |= response[40 + i] != 0;
        }
        if (!transmitSet) {
            throw new IOException("SNTP reply has no transmit timestamp");
        }

        // RFC 4330 section 5: offset = ((T2 - T1) + (T3 - T4)) / 2
        long receiveTime = readTimestamp(response, 32);
        long transmitTime = readTimestamp(response, 40);
        long offset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        long trueTime = responseTime + offset;
        if (loggingEnabled) {
            Log.d(TAG, "SNTP " + host + ":" + port + " offset " + offset + " ms, round trip "
                    + ((responseTime - requestTime) - (transmitTime - receiveTime)) + " ms");
        }

        synchronized (LOCK) {
            syncedTime = trueTime;
            syncedUptime = responseUptime;
            synced = true;
            if (cacheContext != null) {
                prefs().edit().putLong("time", trueTime).putLong("uptime", responseUptime)
                        .putInt("boot_count", bootCount()).apply();
            }
        }
        return now();
    }

    private static SharedPreferences prefs() {
        return cacheContext.getSharedPreferences("com.instacart.library.truetime", Context.MODE_PRIVATE);
    }

    private static int bootCount() {
        return Settings.Global.getInt(cacheContext.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * TWO_POW_32 / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>>= 8;
            fraction >>>= 8;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xff);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xff);
        }
        // RFC 4330 section 3: with the top bit clear, the time lies in the era that starts in 2036.
        if ((seconds & 0x80000000L) == 0) {
            seconds += TWO_POW_32;
        }
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / TWO_POW_32;
    }
}
