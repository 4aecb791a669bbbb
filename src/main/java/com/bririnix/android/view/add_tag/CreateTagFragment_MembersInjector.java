/*
 * Static setters that write an AddTagPresenter, a SpanApplier and an AnalyticsWrapper into a
 * CreateTagFragment's presenter, textStyler and analyticsWrapper fields. There are no providers
 * and no injectMembers, so a caller must supply each instance and call each setter.
 */
package com.bririnix.android.view.add_tag;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.AddTagPresenter;
import com.bririnix.android.view.SpanApplier;

public final class CreateTagFragment_MembersInjector {
    public static void injectHubRepo(CreateTagFragment instance, AddTagPresenter hubRepo) {
        instance.presenter = hubRepo;
    }

    public static void injectViewHelper(CreateTagFragment instance, SpanApplier viewHelper) {
        instance.textStyler = viewHelper;
    }

    public static void injectEventBus(CreateTagFragment instance, AnalyticsWrapper eventBus) {
        instance.analyticsWrapper = eventBus;
    }
}
