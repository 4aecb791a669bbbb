/*
 * Holds fourteen providers, set once when the factory is made, and builds a new job creator from
 * them each time get() runs. Callers make the factory through create() or the constructor and may
 * then call get() any number of times. The final provider fields are the only state, so every call
 * reads the same sources. Dependencies reach the creator in three forms: values already taken from
 * their providers, Dagger Lazy wrappers that resolve on first use, and raw providers that the
 * creator can query itself.
 */
package com.bririnix.android;

import android.content.SharedPreferences;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.api.notifications.BriefNotificationManager;
import com.bririnix.android.model.jobs.ChangeUserBlockedJob;
import com.bririnix.android.model.jobs.DeletePhoneJob;
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob;
import com.bririnix.android.model.jobs.UpdateTaskStatusJob;
import com.bririnix.android.other.UpdateCheckListener;
import com.bririnix.android.other.rx.ContactReader;
import com.bririnix.android.other.rx.ImageThumbnailer;
import com.bririnix.android.presenter.MediaImporter;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Assembles an BriefJobCreator from fourteen providers. Building the factory resolves nothing; every
 * lookup waits until get() is called.
 */
public final class DependencyFactory implements Factory<BriefJobCreator> {
    /**
     * Read on every get() call. Whether successive creators share one repository depends on how
     * this provider is scoped, not on this factory.
     */
    private final Provider<ChatRepository> modelProvider;

    private final Provider<UpdateCheckListener> updateCheckListenerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<BriefNotificationManager> notificationManagerProvider;

    private final Provider<MediaImporter> mediaImporterProvider;

    /**
     * get() never reads this provider directly. The Lazy built from it calls this provider's get()
     * only when the creator first asks for the value, then caches the result for that creator
     * alone. The contact reader, thumbnailer and analytics providers work the same way. For
     * example, two get() calls make two creators; if each reads preferences three times, this
     * provider's get() runs twice in total, once per creator.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<ContactReader> contactReaderProvider;

    private final Provider<ImageThumbnailer> imageThumbnailerProvider;

    /**
     * Resolved during every factory get(), like the model provider, even if the creator never uses
     * the executor.
     */
    private final Provider<ExecutorService> executorServiceProvider;

    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

    /**
     * This and the three job providers after it are handed to BriefJobCreator unresolved, so this
     * class never calls get() on them.
     */
    private final Provider<DeletePhoneJob> deletePhoneJobProvider;

    private final Provider<ChangeUserBlockedJob> changeUserBlockedJobProvider;

    private final Provider<UpdateTaskAssigneeJob> updateTaskAssigneeJobProvider;

    private final Provider<UpdateTaskStatusJob> updateTaskStatusJobProvider;

    /**
     * Stores each provider as given, without null checks. A null provider that get() reads
     * directly therefore fails later, with a NullPointerException inside get(), not here.
     */
    public DependencyFactory(Provider<ChatRepository> modelProvider,
            Provider<UpdateCheckListener> updateCheckListenerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BriefNotificationManager> notificationManagerProvider,
            Provider<MediaImporter> mediaImporterProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<ContactReader> contactReaderProvider, Provider<ImageThumbnailer> imageThumbnailerProvider,
            Provider<ExecutorService> executorServiceProvider,
            Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<DeletePhoneJob> deletePhoneJobProvider,
            Provider<ChangeUserBlockedJob> changeUserBlockedJobProvider,
            Provider<UpdateTaskAssigneeJob> updateTaskAssigneeJobProvider,
            Provider<UpdateTaskStatusJob> updateTaskStatusJobProvider) {
        this.modelProvider = modelProvider;
        this.updateCheckListenerProvider = updateCheckListenerProvider;
        this.eventBusProvider = eventBusProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.mediaImporterProvider = mediaImporterProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contactReaderProvider = contactReaderProvider;
        this.imageThumbnailerProvider = imageThumbnailerProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.deletePhoneJobProvider = deletePhoneJobProvider;
        this.changeUserBlockedJobProvider = changeUserBlockedJobProvider;
        this.updateTaskAssigneeJobProvider = updateTaskAssigneeJobProvider;
        this.updateTaskStatusJobProvider = updateTaskStatusJobProvider;
    }

    /**
     * Builds a fresh BriefJobCreator on every call, with no caching. The model, update listener,
     * event bus, notification manager, media importer and executor service are resolved
     * immediately, once per call.
     */
    @Override
    public BriefJobCreator get() {
        // Arguments must follow the BriefJobCreator constructor's parameter order. Four providers go
        // through DoubleCheck.lazy, and the four job providers pass through as they are.
        return new BriefJobCreator(
        modelProvider.get(),
        updateCheckListenerProvider.get(),
        eventBusProvider.get(),
        notificationManagerProvider.get(),
        mediaImporterProvider.get(),
        DoubleCheck.lazy(sharedPreferencesProvider),
        DoubleCheck.lazy(contactReaderProvider),
        DoubleCheck.lazy(imageThumbnailerProvider),
        executorServiceProvider.get(),
        DoubleCheck.lazy(analyticsWrapperProvider),
        deletePhoneJobProvider,
        changeUserBlockedJobProvider,
        updateTaskAssigneeJobProvider,
        updateTaskStatusJobProvider);
    }

    /**
     * Static entry point equivalent to the constructor. It adds no caching, so two calls give two
     * independent factories.
     */
    public static DependencyFactory create(Provider<ChatRepository> modelProvider,
            Provider<UpdateCheckListener> updateCheckListenerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BriefNotificationManager> notificationManagerProvider,
            Provider<MediaImporter> mediaImporterProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<ContactReader> contactReaderProvider, Provider<ImageThumbnailer> imageThumbnailerProvider,
            Provider<ExecutorService> executorServiceProvider,
            Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<DeletePhoneJob> deletePhoneJobProvider,
            Provider<ChangeUserBlockedJob> changeUserBlockedJobProvider,
            Provider<UpdateTaskAssigneeJob> updateTaskAssigneeJobProvider,
            Provider<UpdateTaskStatusJob> updateTaskStatusJobProvider) {
        // Each Provider has a different type argument, so the compiler rejects a swapped argument
        // here. Only the count and order need to stay in step with the constructor.
        return new DependencyFactory(modelProvider, updateCheckListenerProvider, eventBusProvider, 
                notificationManagerProvider, mediaImporterProvider, sharedPreferencesProvider, contactReaderProvider, 
                imageThumbnailerProvider, executorServiceProvider, analyticsWrapperProvider, deletePhoneJobProvider, 
                changeUserBlockedJobProvider, updateTaskAssigneeJobProvider, 
                updateTaskStatusJobProvider);
    }
}
