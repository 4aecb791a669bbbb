// Stand-in for the GCM Network Manager (com.google.android.gms:play-services-gcm, not served), which
// schedules through Play services. This one schedules with Android's AlarmManager: each periodic task
// is a repeating alarm that starts its GcmTaskService with the task's tag.
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;

    private final Context context;
    // Tags scheduled so far, by service class name, so that cancelAllTasks can find their alarms.
    private final Map<String, Set<String>> tags = new HashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void schedule(PeriodicTask task) {
        long periodMillis = task.periodSeconds * 1000L;
        alarms().setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + periodMillis,
                periodMillis, pendingIntent(task.service, task.tag));
        Set<String> serviceTags = tags.get(task.service.getName());
        if (serviceTags == null) {
            serviceTags = new HashSet<>();
            tags.put(task.service.getName(), serviceTags);
        }
        serviceTags.add(task.tag);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Set<String> serviceTags = tags.remove(service.getName());
        if (serviceTags == null) {
            return;
        }
        for (String tag : serviceTags) {
            alarms().cancel(pendingIntent(service, tag));
        }
    }

    private AlarmManager alarms() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent pendingIntent(Class<? extends GcmTaskService> service, String tag) {
        Intent intent = new Intent(context, service)
                .setAction(GcmTaskService.ACTION_TASK_READY)
                .putExtra(GcmTaskService.EXTRA_TAG, tag);
        return PendingIntent.getService(context, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
