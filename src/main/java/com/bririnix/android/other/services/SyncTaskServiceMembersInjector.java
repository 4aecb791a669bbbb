/*
 * Injects four fields of a SyncTaskService from four providers. injectMembers calls each provider
 * once and passes the result to a static setter, in this order: repository, Date stream,
 * update-check listener, foreground detector. The setters only assign fields, so they can also be
 * called on their own, and a second call overwrites the field.
 */
package com.bririnix.android.other.services;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.ForegroundDetector;
import com.bririnix.android.other.UpdateCheckListener;

import dagger.MembersInjector;
import io.reactivex.Flowable;

import java.util.Date;

public final class SyncTaskServiceMembersInjector implements MembersInjector<SyncTaskService> {
    public static void setModel(SyncTaskService instance, ChatRepository model) {
        instance.model = model;
    }

    /**
     * Stores the Flowable itself, not a Date read from it.
     */
    public static void setClock(SyncTaskService instance, Flowable<Date> clock) {
        instance.trueTime = clock;
    }

    public static void setUpdateCheckListener(SyncTaskService instance, UpdateCheckListener updateCheckListener) {
        instance.updateCheckListener = updateCheckListener;
    }

    public static void setForegroundDetector(SyncTaskService instance, ForegroundDetector foregroundDetector) {
        instance.foregroundDetector = foregroundDetector;
    }

    private final javax.inject.Provider<ChatRepository> modelProvider;
    /**
     * Provides the Flowable that setClock stores in the trueTime field.
     */
    private final javax.inject.Provider<Flowable<Date>> clockProvider;
    private final javax.inject.Provider<UpdateCheckListener> updateCheckListenerProvider;
    private final javax.inject.Provider<ForegroundDetector> foregroundDetectorProvider;

    /**
     * Only stores the providers, and none is called until injectMembers runs.
     */
    public SyncTaskServiceMembersInjector(javax.inject.Provider<ChatRepository> modelProvider, javax.inject.Provider<Flowable<Date>> clockProvider, javax.inject.Provider<UpdateCheckListener> updateCheckListenerProvider, javax.inject.Provider<ForegroundDetector> foregroundDetectorProvider) {
        this.modelProvider = modelProvider;
        this.clockProvider = clockProvider;
        this.updateCheckListenerProvider = updateCheckListenerProvider;
        this.foregroundDetectorProvider = foregroundDetectorProvider;
    }

    public static MembersInjector<SyncTaskService> create(javax.inject.Provider<ChatRepository> modelProvider, javax.inject.Provider<Flowable<Date>> clockProvider, javax.inject.Provider<UpdateCheckListener> updateCheckListenerProvider, javax.inject.Provider<ForegroundDetector> foregroundDetectorProvider) {
        return new SyncTaskServiceMembersInjector(modelProvider, clockProvider, updateCheckListenerProvider, foregroundDetectorProvider);
    }

    /**
     * Every call asks each provider again, so injecting two services calls each provider twice. If
     * a provider throws, the fields set before it stay set and the later ones keep their old
     * values.
     */
    @Override
    public void injectMembers(SyncTaskService instance) {
        setModel(instance, modelProvider.get());
        setClock(instance, clockProvider.get());
        setUpdateCheckListener(instance, updateCheckListenerProvider.get());
        setForegroundDetector(instance, foregroundDetectorProvider.get());
    }
}
