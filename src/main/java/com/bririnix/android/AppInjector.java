/*
 * Copies dependencies from twelve providers into the fields of an App instance. The constructor
 * and the static create factory only store the providers, so nothing is built until injectMembers
 * runs. There, five dependencies are fetched at once with get(). The other seven are wrapped with
 * DoubleCheck.lazy, so each is built on its first Lazy.get() and reused after that. Each public
 * static inject method assigns one field, so code that holds a single value can set that field
 * without a whole injector.
 */
package com.bririnix.android;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.ConnectivityStateProvider;
import com.bririnix.android.other.ForegroundDetector;
import com.bririnix.android.other.ForegroundStatusListener;
import com.bririnix.android.other.UpdateCheckListener;
import com.bririnix.android.view.PendingMessagesObserver;
import com.bririnix.android.view.WebsocketService;
import com.bririnix.android.view.custom_tabs.UriOpener;

import java.util.Date;

import dagger.Lazy;
import io.reactivex.Flowable;

public final class AppInjector implements MembersInjector<App> {
    /**
     * Each provider stays unresolved until injectMembers runs; keeping the provider rather than a
     * value lets every injection call ask it again.
     */
    private final Provider<Flowable<Date>> trueTimeProvider;
    private final Provider<ConnectivityStateProvider> connectivityStateProviderProvider;
    private final Provider<ForegroundDetector> foregroundDetectorProvider;
    private final Provider<ForegroundStatusListener> foregroundStatusListenerProvider;
    private final Provider<ChatRepository> modelProvider;
    private final Provider<EventBus> navigatorProvider;
    private final Provider<UpdateCheckListener> updateCheckListenerProvider;
    private final Provider<BriefJobCreator> jobGeneratorProvider;
    private final Provider<WebsocketService> websocketServiceProvider;
    private final Provider<PendingMessagesObserver> pendingMessagesObserverProvider;
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;
    private final Provider<UriOpener> uriOpenerProvider;

    public AppInjector(Provider<Flowable<Date>> trueTimeProvider,
            Provider<ConnectivityStateProvider> connectivityStateProviderProvider,
            Provider<ForegroundDetector> foregroundDetectorProvider,
            Provider<ForegroundStatusListener> foregroundStatusListenerProvider,
            Provider<ChatRepository> modelProvider,
            Provider<EventBus> navigatorProvider,
            Provider<UpdateCheckListener> updateCheckListenerProvider,
            Provider<BriefJobCreator> jobGeneratorProvider,
            Provider<WebsocketService> websocketServiceProvider,
            Provider<PendingMessagesObserver> pendingMessagesObserverProvider,
            Provider<AnalyticsWrapper> analyticsWrapperProvider,
            Provider<UriOpener> uriOpenerProvider) {
        this.trueTimeProvider = trueTimeProvider;
        this.connectivityStateProviderProvider = connectivityStateProviderProvider;
        this.foregroundDetectorProvider = foregroundDetectorProvider;
        this.foregroundStatusListenerProvider = foregroundStatusListenerProvider;
        this.modelProvider = modelProvider;
        this.navigatorProvider = navigatorProvider;
        this.updateCheckListenerProvider = updateCheckListenerProvider;
        this.jobGeneratorProvider = jobGeneratorProvider;
        this.websocketServiceProvider = websocketServiceProvider;
        this.pendingMessagesObserverProvider = pendingMessagesObserverProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.uriOpenerProvider = uriOpenerProvider;
    }

    /**
     * Returns a new injector that holds the given providers. Every parameter has a distinct
     * generic type, so passing one in the wrong position fails to compile rather than wiring the
     * wrong dependency.
     */
    public static MembersInjector<App> create(Provider<Flowable<Date>> trueTimeProvider,
            Provider<ConnectivityStateProvider> connectivityStateProviderProvider,
            Provider<ForegroundDetector> foregroundDetectorProvider,
            Provider<ForegroundStatusListener> foregroundStatusListenerProvider,
            Provider<ChatRepository> modelProvider,
            Provider<EventBus> navigatorProvider,
            Provider<UpdateCheckListener> updateCheckListenerProvider,
            Provider<BriefJobCreator> jobGeneratorProvider,
            Provider<WebsocketService> websocketServiceProvider,
            Provider<PendingMessagesObserver> pendingMessagesObserverProvider,
            Provider<AnalyticsWrapper> analyticsWrapperProvider,
            Provider<UriOpener> uriOpenerProvider) {
        return new AppInjector(trueTimeProvider,
                connectivityStateProviderProvider,
                foregroundDetectorProvider,
                foregroundStatusListenerProvider,
                modelProvider,
                navigatorProvider,
                updateCheckListenerProvider,
                jobGeneratorProvider,
                websocketServiceProvider,
                pendingMessagesObserverProvider,
                analyticsWrapperProvider,
                uriOpenerProvider);
    }

    /**
     * Runs the twelve assignments in the order listed. The eager get() calls create their objects
     * during this call, so if one of them throws, injection stops: the fields before it stay set
     * and the fields after it stay unset.
     */
    @Override
    public void injectMembers(App instance) {
        // The Flowable object itself is stored; no emitted Date is read here.
        injectDate(instance, trueTimeProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls the provider only on its first get() and then
        // keeps returning that same instance. Each injectMembers call makes new Lazy wrappers, so
        // two App instances share a cached value only if the provider itself returns a shared one.
        injectConnectivityStateProvider(instance, DoubleCheck.lazy(connectivityStateProviderProvider));
        injectForegroundDetector(instance, DoubleCheck.lazy(foregroundDetectorProvider));
        injectForegroundStatusListener(instance, DoubleCheck.lazy(foregroundStatusListenerProvider));
        injectModelProvider(instance, DoubleCheck.lazy(modelProvider));
        injectNavigatorProvider(instance, DoubleCheck.lazy(navigatorProvider));
        injectUpdateCheckListener(instance, DoubleCheck.lazy(updateCheckListenerProvider));
        // This line and the next two resolve their values at once, so those three objects exist as
        // soon as the App is injected.
        injectJobGenerator(instance, jobGeneratorProvider.get());
        injectWebsocketService(instance, websocketServiceProvider.get());
        injectPendingMessagesObserver(instance, pendingMessagesObserverProvider.get());
        // Deferred like the earlier Lazy fields, so the analytics object is not created until its
        // Lazy.get() is first called.
        injectAnalyticsWrapperProvider(instance, DoubleCheck.lazy(analyticsWrapperProvider));
        injectUriOpener(instance, uriOpenerProvider.get());
    }

    /**
     * Writes the trueTime field directly, so that field must not be private and App must be in
     * this package; the same holds for every inject method below.
     */
    public static void injectDate(App instance, Flowable<Date> trueTime) {
        instance.trueTime = trueTime;
    }

    /**
     * Stores the Lazy wrapper itself, so App has to call get() on it to reach the object.
     */
    public static void injectConnectivityStateProvider(App instance, Lazy<ConnectivityStateProvider> connectivityStateProviderProvider) {
        instance.connectivityStateProviderProvider = connectivityStateProviderProvider;
    }

    public static void injectForegroundDetector(App instance, Lazy<ForegroundDetector> foregroundDetectorProvider) {
        instance.foregroundDetectorProvider = foregroundDetectorProvider;
    }

    public static void injectForegroundStatusListener(App instance, Lazy<ForegroundStatusListener> foregroundStatusListenerProvider) {
        instance.foregroundStatusListenerProvider = foregroundStatusListenerProvider;
    }

    public static void injectModelProvider(App instance, Lazy<ChatRepository> modelProvider) {
        instance.modelProvider = modelProvider;
    }

    public static void injectNavigatorProvider(App instance, Lazy<EventBus> navigatorProvider) {
        instance.navigatorProvider = navigatorProvider;
    }

    public static void injectUpdateCheckListener(App instance, Lazy<UpdateCheckListener> updateCheckListenerProvider) {
        instance.updateCheckListenerProvider = updateCheckListenerProvider;
    }

    /**
     * Receives a resolved object rather than a Lazy, which matches the eager get() used for it in
     * injectMembers.
     */
    public static void injectJobGenerator(App instance, BriefJobCreator jobGenerator) {
        instance.jobGenerator = jobGenerator;
    }

    public static void injectWebsocketService(App instance, WebsocketService websocketService) {
        instance.websocketService = websocketService;
    }

    public static void injectPendingMessagesObserver(App instance, PendingMessagesObserver pendingMessagesObserver) {
        instance.pendingMessagesObserver = pendingMessagesObserver;
    }

    public static void injectAnalyticsWrapperProvider(App instance, Lazy<AnalyticsWrapper> analyticsWrapperProvider) {
        instance.analyticsWrapperProvider = analyticsWrapperProvider;
    }

    public static void injectUriOpener(App instance, UriOpener uriOpener) {
        instance.uriOpener = uriOpener;
    }
}
