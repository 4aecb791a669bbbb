package com.bririnix.android.other.services;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.ForegroundDetector;
import com.bririnix.android.other.UpdateCheckListener;

import g.b.h_2;

import java.util.Date;

/**
 * Static setters assign the fields directly, so none of these fields can be private in
 * SyncTaskService.
 */
public final class SyncTaskServiceMembersInjector implements f.b<SyncTaskService> {
    public static void setModel(SyncTaskService instance, ChatRepository model) {
        instance.model = model;
    }

    /**
     * Stores the h_2 wrapper itself, not a Date read from it.
     */
    public static void setClock(SyncTaskService instance, h_2<Date> clock) {
        instance.clock = clock;
    }

    public static void setUpdateCheckListener(SyncTaskService instance, UpdateCheckListener updateCheckListener) {
        instance.updateCheckListener = updateCheckListener;
    }

    public static void setForegroundDetector(SyncTaskService instance, ForegroundDetector foregroundDetector) {
        instance.foregroundDetector = foregroundDetector;
    }
}
