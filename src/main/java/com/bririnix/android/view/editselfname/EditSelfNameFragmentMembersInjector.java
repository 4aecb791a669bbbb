package com.bririnix.android.view.editselfname;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.presenter.EditSelfNamePresenter;
import com.bririnix.android.view.ShareHelper;
import com.bririnix.android.view.SpanApplier;
import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Each method assigns one field: the presenter, the view helper, the EventBus stored as
 * sessionStore, the analytics wrapper and the invite link sharer.
 */
public final class EditSelfNameFragmentMembersInjector implements MembersInjector<EditSelfNameFragment> {
	public static void injectUserData(EditSelfNameFragment instance, EditSelfNamePresenter userData) {
        instance.presenter = userData;
    }
	
	public static void injectViewState(EditSelfNameFragment instance, SpanApplier viewState) {
        instance.viewHelper = viewState;
    }

    public static void injectImageLoader(EditSelfNameFragment instance,
            EventBus imageLoader) {
        instance.sessionStore = imageLoader;
    }

    /**
     * A Lazy wrapper defers creating the AnalyticsWrapper until its first get() call.
     */
    public static void injectAnalyticsWrapper(EditSelfNameFragment instance, Lazy<AnalyticsWrapper> analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    public static void injectSelfViewState(EditSelfNameFragment instance, ShareHelper inviteLinkSharer) {
        instance.inviteLinkSharer = inviteLinkSharer;
    }
}
