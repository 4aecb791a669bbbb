package com.bririnix.android.view.uninvitedcontact;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.UninvitedContactPresenter;

public final class UninvitedContactInfoFragment_MembersInjector implements dagger.MembersInjector<UninvitedContactInfoFragment> {

    public static void injectPresenter(final UninvitedContactInfoFragment fragment, final UninvitedContactPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * The analytics wrapper arrives as a dagger.Lazy. The instance is created on the first get()
     * call, not at injection time.
     */
    public static void injectRepository(final UninvitedContactInfoFragment fragment, final dagger.Lazy<AnalyticsWrapper> analyticsWrapper) {
        fragment.analyticsWrapper = analyticsWrapper;
    }
}
