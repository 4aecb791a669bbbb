/*
 * Supplies Dagger with ReviewManager instances built from five providers. The constructor and
 * create only store the providers, and nothing is resolved until get(), which builds a new
 * ReviewManager on every call.
 */
package com.bririnix.android.other.review;

import android.content.Context;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.TrueTimeClock;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<ReviewManager> {
    private final Provider<Context> context;

    private final Provider<ChatRepository> model;

    private final Provider<EventBus> eventBus;

    private final Provider<AnalyticsWrapper> analyticsWrapper;

    private final Provider<TrueTimeClock> helper;

    /**
     * Keeps the providers unresolved, so building this factory never creates a context,
     * repository, event bus, clock or analytics wrapper.
     */
    public CacheFactory(Provider<Context> context, Provider<ChatRepository> model, Provider<EventBus> eventBus, Provider<AnalyticsWrapper> analyticsWrapper, Provider<TrueTimeClock> helper) {  
        this.context = context;
        this.model = model;
        this.eventBus = eventBus;
        this.analyticsWrapper = analyticsWrapper;
        this.helper = helper;
    }

    public static CacheFactory create(Provider<Context> context, Provider<ChatRepository> model, Provider<EventBus> eventBus, Provider<AnalyticsWrapper> analyticsWrapper, Provider<TrueTimeClock> helper) {
        return new CacheFactory(context, model, eventBus, analyticsWrapper, helper);
    }

    /**
     * Nothing is cached here: two calls give two ReviewManagers, and each gets its own Lazy, so
     * the analytics wrapper is fetched at most once per manager, on that manager's first get.
     */
    @Override
    public ReviewManager get() {
        // All providers except analyticsWrapper are resolved on each call; analyticsWrapper itself
        // is handed to DoubleCheck.lazy instead of its value.
        return new ReviewManager(context.get(), model.get(), eventBus.get(), DoubleCheck.lazy(analyticsWrapper), helper.get());
    }
}
