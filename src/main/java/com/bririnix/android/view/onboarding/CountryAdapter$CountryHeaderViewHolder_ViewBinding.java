/*
 * Binds the single title TextView of a CountryAdapter.CountryHeaderViewHolder from the header view
 * by id header_text, and clears it on unbind.
 */
package com.bririnix.android.view.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link CountryAdapter.CountryHeaderViewHolder}; ButterKnife finds it by this class name.
 */
public final class CountryAdapter$CountryHeaderViewHolder_ViewBinding implements Unbinder {
    private CountryAdapter.CountryHeaderViewHolder target;

    public CountryAdapter$CountryHeaderViewHolder_ViewBinding(CountryAdapter.CountryHeaderViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        CountryAdapter.CountryHeaderViewHolder target = this.target;
        // Unbind works once per binding: target is nulled on the next line, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
