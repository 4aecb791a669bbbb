// Stand-in for the push service of Firebase Cloud Messaging (com.google.firebase:firebase-messaging),
// which needs a Firebase project and Google's servers. It talks to no server: a message or a new token
// reaches the subclass only when a caller hands one to the service in an Intent, and none is made up.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    /** Action of an Intent carrying a message's data as string extras. */
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    /** Action of an Intent carrying a new token in the extra "token". */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    // Messages are handled off the main thread, one at a time, as the subclass may block.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            try {
                String action = intent != null ? intent.getAction() : null;
                Bundle extras = intent != null ? intent.getExtras() : null;
                if (ACTION_MESSAGE.equals(action) && extras != null) {
                    onMessageReceived(new RemoteMessage(extras));
                } else if (ACTION_NEW_TOKEN.equals(action) && extras != null && extras.getString("token") != null) {
                    onNewToken(extras.getString("token"));
                }
            } finally {
                new Handler(Looper.getMainLooper()).post(() -> stopSelf(startId));
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
