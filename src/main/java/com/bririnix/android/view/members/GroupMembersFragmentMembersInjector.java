/*
 * Static setters that place a presenter, a SpanApplier and an AnalyticsWrapper into fields of a
 * GroupMembersFragment. Each writes one field and reads nothing else, so they can be called in any
 * order.
 */
package com.bririnix.android.view.members;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.MembersPresenter;
import com.bririnix.android.view.SpanApplier;

public final class GroupMembersFragmentMembersInjector {

    public static void injectMPresenter(GroupMembersFragment groupMembersFragment, MembersPresenter mPresenter) {
      // The parameter is named mPresenter, but the value lands in the field presenter.
      groupMembersFragment.presenter = mPresenter;
    }

    public static void injectTextStyler(GroupMembersFragment groupMembersFragment, SpanApplier textStyler) {
      groupMembersFragment.textStyler = textStyler;
    }

    public static void injectMAnalyticsWrapper(GroupMembersFragment groupMembersFragment,
        AnalyticsWrapper mAnalyticsWrapper) {
      groupMembersFragment.analyticsWrapper = mAnalyticsWrapper;
    }
}
