package com.bririnix.android.view.add_tag;

import com.bririnix.android.analytics.AnalyticsWrapper;

public final class CreateTagActivity_MembersInjector implements f.b<CreateTagActivity> {
    /**
     * Stores the f.a holder itself, so the field type must be f.a<AnalyticsWrapper>.
     */
    public static void injectActivityHelper(CreateTagActivity instance, f.a<AnalyticsWrapper> analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}
