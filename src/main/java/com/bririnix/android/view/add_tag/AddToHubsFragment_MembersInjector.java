/*
 * Static setters that place a HubsRepository into an AddToHubsFragment's presenter field and an
 * AnalyticsWrapper into its analyticsWrapper field; nothing here holds providers or injects by
 * itself.
 */
package com.bririnix.android.view.add_tag;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.HubsRepository;

public final class AddToHubsFragment_MembersInjector {
    public static void injectHubRepo(AddToHubsFragment instance, HubsRepository hubRepo) {
        instance.presenter = hubRepo;
    }

    public static void injectEventBus(AddToHubsFragment instance, AnalyticsWrapper eventBus) {
        instance.analyticsWrapper = eventBus;
    }
}
