/*
 * Offers static setters that put an AddContactPresenter, a SpanApplier and an AnalyticsWrapper
 * into a NewContactFragment's presenter, textStyler and analyticsWrapper fields. It keeps no
 * providers and has no injectMembers, so a caller must pass ready instances and call each setter
 * itself.
 */
package com.bririnix.android.view.add_contact;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.AddContactPresenter;
import com.bririnix.android.view.SpanApplier;

public final class NewContactFragment_MembersInjector {
    public static void injectContactRepo(NewContactFragment instance, AddContactPresenter contactRepo) {
        instance.presenter = contactRepo;
    }

    public static void injectViewHelper(NewContactFragment instance, SpanApplier viewHelper) {
        instance.textStyler = viewHelper;
    }

    public static void injectEventBus(NewContactFragment instance, AnalyticsWrapper eventBus) {
        instance.analyticsWrapper = eventBus;
    }
}
