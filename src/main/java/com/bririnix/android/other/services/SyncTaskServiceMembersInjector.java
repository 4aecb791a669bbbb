package com.bririnix.android.other.services;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.ForegroundDetector;
import com.bririnix.android.other.UpdateCheckListener;

import dagger.MembersInjector;
import io.reactivex.Flowable;

import java.util.Date;

/**
 * Static setters assign the fields directly, so none of these fields can be private in
 * SyncTaskService.
 */
public final class SyncTaskServiceMembersInjector implements MembersInjector<SyncTaskService> {
    public static void setModel(SyncTaskService instance, ChatRepository model) {
        instance.model = model;
    }

    /**
     * Stores the Flowable itself, not a Date read from it.
     */
    public static void setClock(SyncTaskService instance, Flowable<Date> clock) {
        instance.clock = clock;
    }

    public static void setUpdateCheckListener(SyncTaskService instance, UpdateCheckListener updateCheckListener) {
        instance.updateCheckListener = updateCheckListener;
    }

    public static void setForegroundDetector(SyncTaskService instance, ForegroundDetector foregroundDetector) {
        instance.foregroundDetector = foregroundDetector;
    }
}
