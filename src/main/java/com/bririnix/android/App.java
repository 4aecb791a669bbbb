/*
 * Sets up logging and the Realm store, builds the graph, and lets appComponent.inject(this) fill
 * the package-private fields. It then reads those fields to pick the night mode, register the job
 * creator, start the time source and attach observers to the process lifecycle. Each injected
 * field is null until the inject call, so every use of one has to come after it. The static
 * instance is set first, so code that runs later inside this method can already reach it.
 */
package com.bririnix.android;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.di2.AppComponent;
import com.bririnix.android.di2.AppComponentImpl;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.ConnectivityStateProvider;
import com.bririnix.android.other.ForegroundDetector;
import com.bririnix.android.other.ForegroundStatusListener;
import com.bririnix.android.other.UpdateCheckListener;
import com.bririnix.android.other.logging.CrashlyticsTree;
import com.bririnix.android.other.services.SyncTaskService;
import com.bririnix.android.view.PendingMessagesObserver;
import com.bririnix.android.view.WebsocketService;
import com.bririnix.android.view.custom_tabs.UriOpener;
import com.evernote.android.job.JobManager;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.util.Date;

import dagger.Lazy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import timber.log.Timber;

/**
 * The Application: builds the object graph, injects itself from it and starts what the rest of the
 * app expects to be running. Services, receivers and views reach the graph through
 * {@link #getAppComponent()}.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; after that it holds the process's Application object.
     */
    public static App instance;

    private AppComponent appComponent;

    /**
     * Set only to RefWatcher.DISABLED, so getRefWatcher hands out this disabled watcher for any
     * non-null context.
     */
    private RefWatcher refWatcher;

    // Set by AppInjector.
    Flowable<Date> trueTime;

    /**
     * The Lazy fields build their object on the first get(). onCreate forces all of them except
     * navigatorProvider and analyticsWrapperProvider; modelProvider is forced through
     * applyDarkMode.
     */
    Lazy<ConnectivityStateProvider> connectivityStateProviderProvider;

    Lazy<ForegroundDetector> foregroundDetectorProvider;

    Lazy<ForegroundStatusListener> foregroundStatusListenerProvider;

    Lazy<ChatRepository> modelProvider;

    Lazy<EventBus> navigatorProvider;

    Lazy<UpdateCheckListener> updateCheckListenerProvider;

    BriefJobCreator jobGenerator;

    WebsocketService websocketService;

    PendingMessagesObserver pendingMessagesObserver;

    Lazy<AnalyticsWrapper> analyticsWrapperProvider;

    UriOpener uriOpener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // DEBUG picks the tree: Timber's debug tree when it is true, CrashlyticsTree otherwise.
        Timber.plant(BuildConfig.DEBUG ? new Timber.DebugTree() : new CrashlyticsTree());
        refWatcher = RefWatcher.DISABLED;

        // The store must be ready before the graph builds anything that reads it.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

        appComponent = AppComponentImpl.builder().setContext(this).build();
        appComponent.inject(this);
        // Must come after inject, because applyDarkMode reads modelProvider.
        applyDarkMode();

        // Jobs are scheduled through JobManager.instance(), which needs create() to have run.
        JobManager.create(this).addJobCreator(jobGenerator);

        // The work starts on an io thread and onCreate does not wait for it; a failure is only
        // logged, so start-up goes on without the time source.
        trueTime.subscribeOn(Schedulers.io())
                .subscribe(date -> Timber.d("TrueTime initialised: %s", date),
                        throwable -> Timber.e(throwable, "TrueTime initialisation failed"));

        // Each get() below creates its object if it does not exist yet, so these observers exist
        // from the first lifecycle event.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(foregroundDetectorProvider.get());
        lifecycle.addObserver(foregroundStatusListenerProvider.get());
        lifecycle.addObserver(updateCheckListenerProvider.get());
        lifecycle.addObserver(connectivityStateProviderProvider.get());
        lifecycle.addObserver(websocketService);
        lifecycle.addObserver(pendingMessagesObserver);
        lifecycle.addObserver(uriOpener);

        SyncTaskService.Companion.scheduleTasks(this);
    }

    /** Applies the dark mode that the settings screen stores: at the app's start and at the settings' restart. */
    public void applyDarkMode() {
        // A stored true gives MODE_NIGHT_YES and false gives MODE_NIGHT_NO, so the system's own
        // setting is never followed.
        AppCompatDelegate.setDefaultNightMode(modelProvider.get().isDarkModeEnabled()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public File getBriefFile(String fileId) {
        return StorageHelper.INSTANCE.getBriefFile(fileId);
    }

    /**
     * Null when no context is given.
     */
    @Nullable
    public static RefWatcher getRefWatcher(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        // The field is read from the application object, so any context of this app, whether an
        // activity or a service, yields the same watcher.
        return ((App) context.getApplicationContext()).refWatcher;
    }
}
