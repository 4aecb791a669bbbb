package com.bririnix.android.view.add_contact;

import com.bririnix.android.analytics.AnalyticsWrapper;

public final class NewContactActivity_MembersInjector {
    /**
     * Stores the f.a holder as given, so the field type must be dagger.Lazy<AnalyticsWrapper>.
     */
    public static void injectActivityHelper(NewContactActivity instance, dagger.Lazy<AnalyticsWrapper> analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}
