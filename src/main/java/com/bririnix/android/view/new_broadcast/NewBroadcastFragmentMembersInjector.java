/*
 * Two static setters that give a NewBroadcastFragment its presenter and span applier. Each assigns
 * a single field, so they can be called in either order.
 */
package com.bririnix.android.view.new_broadcast;

import com.bririnix.android.presenter.NewBroadcastPresenter;
import com.bririnix.android.view.SpanApplier;

public final class NewBroadcastFragmentMembersInjector {

    public static void injectMPresenter(NewBroadcastFragment newBroadcastFragment,
        NewBroadcastPresenter mPresenter) {
      newBroadcastFragment.presenter = mPresenter;
    }

    public static void injectTextStyler(NewBroadcastFragment newBroadcastFragment,
        SpanApplier textStyler) {
      newBroadcastFragment.textStyler = textStyler;
    }
}
