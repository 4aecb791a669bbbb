package com.bririnix.android.view.add_contact;

import com.bririnix.android.analytics.AnalyticsWrapper;

public final class NewContactActivity_MembersInjector implements f.b<NewContactActivity> {
    /**
     * Stores the f.a holder as given, so the field type must be f.a<AnalyticsWrapper>.
     */
    public static void injectActivityHelper(NewContactActivity instance, f.a<AnalyticsWrapper> analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}
