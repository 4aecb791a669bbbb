// Stand-in for GcmTaskService of the GCM Network Manager (com.google.android.gms:play-services-gcm, not
// served). Started by the alarms of GcmNetworkManager with a task's tag, it runs onRunTask on a
// background thread; an Intent with ACTION_INITIALIZE asks it to schedule its tasks again.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    public static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";
    static final String EXTRA_TAG = "tag";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_INITIALIZE.equals(action)) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (ACTION_TASK_READY.equals(action) && intent.getStringExtra(EXTRA_TAG) != null) {
            TaskParams params = new TaskParams(intent.getStringExtra(EXTRA_TAG));
            executor.execute(() -> {
                try {
                    onRunTask(params);
                } finally {
                    new Handler(Looper.getMainLooper()).post(() -> stopSelf(startId));
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
