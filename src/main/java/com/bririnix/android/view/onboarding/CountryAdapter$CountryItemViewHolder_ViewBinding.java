/*
 * Binds the name and code TextViews of a CountryAdapter.CountryItemViewHolder. It also gives the
 * holder the country_code string resource, read from the row view's context when the binding is
 * built.
 */
package com.bririnix.android.view.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link CountryAdapter.CountryItemViewHolder}; ButterKnife finds it by this class name.
 */
public final class CountryAdapter$CountryItemViewHolder_ViewBinding implements Unbinder {
    private CountryAdapter.CountryItemViewHolder target;

    public CountryAdapter$CountryItemViewHolder_ViewBinding(CountryAdapter.CountryItemViewHolder target, View source) {
        this.target = target;
        target.countryName = Utils.findRequiredViewAsType(source, R.id.text_onboarding_country_name, "field 'countryName'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.text_onboarding_country_code, "field 'countryCode'", TextView.class);

        // This is a string, not a view, so it is read once here and unbind leaves it in place;
        // only the two TextViews are nulled.
        target.countryFormat = source.getContext().getResources().getString(R.string.country_code);
    }

    @Override
    public void unbind() {
        CountryAdapter.CountryItemViewHolder target = this.target;
        // A second unbind on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryName = null;
        target.countryCode = null;
    }
}
