/*
 * Resolves the primary text color into a search item holder. No views are looked up and no target
 * is kept, so unbind has nothing to clear and can be called repeatedly without throwing.
 */
package com.bririnix.android.view.chatslist;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.bririnix.android.R;

public final class SearchItemVh_ViewBinding implements Unbinder {
    /**
     * Accepts a View for callers that hold one and forwards to the Context constructor using the
     * view's context.
     */
    @Deprecated
    public SearchItemVh_ViewBinding(SearchItemVh searchItemVh, View view) {
        this(searchItemVh, view.getContext());
    }

    public SearchItemVh_ViewBinding(SearchItemVh searchItemVh, Context context) {
        searchItemVh.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
