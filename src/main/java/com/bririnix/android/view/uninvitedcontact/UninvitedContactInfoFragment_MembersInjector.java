/*
 * Injects a UninvitedContactInfoFragment's presenter, analytics wrapper and share helper from
 * three Dagger providers. The presenter and share helper are fetched at injection time. The
 * analytics wrapper is handed over as a dagger.Lazy, so it is created only when the fragment first
 * asks for it. injectMembers runs the three static setters in a fixed order.
 */
package com.bririnix.android.view.uninvitedcontact;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.UninvitedContactPresenter;
import com.bririnix.android.view.BriefShareHelper;

public final class UninvitedContactInfoFragment_MembersInjector implements dagger.MembersInjector<UninvitedContactInfoFragment> {

    public static void injectPresenter(final UninvitedContactInfoFragment fragment, final UninvitedContactPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Stores the Lazy wrapper itself, not an AnalyticsWrapper; the fragment reaches the wrapper
     * through get().
     */
    public static void injectRepository(final UninvitedContactInfoFragment fragment, final dagger.Lazy<AnalyticsWrapper> analyticsWrapper) {
        fragment.analyticsWrapper = analyticsWrapper;
    }

    public static void injectInviteLinkSharer(final UninvitedContactInfoFragment fragment, final BriefShareHelper inviteLinkSharer) {
        fragment.inviteLinkSharer = inviteLinkSharer;
    }

    private final javax.inject.Provider<UninvitedContactPresenter> presenterProvider;
    /**
     * A plain provider is kept here even though the fragment field receives a Lazy; the wrapping
     * happens in injectMembers.
     */
    private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;
    private final javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider;

    public UninvitedContactInfoFragment_MembersInjector(javax.inject.Provider<UninvitedContactPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.inviteLinkSharerProvider = inviteLinkSharerProvider;
    }

    public static dagger.MembersInjector<UninvitedContactInfoFragment> create(javax.inject.Provider<UninvitedContactPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider) {
        return new UninvitedContactInfoFragment_MembersInjector(presenterProvider, analyticsWrapperProvider, inviteLinkSharerProvider);
    }

    @Override
    public void injectMembers(UninvitedContactInfoFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        // DoubleCheck.lazy does not call the provider now. The first Lazy.get() calls it once, and
        // later calls return that same cached instance, even from other threads.
        injectRepository(instance, dagger.internal.DoubleCheck.lazy(analyticsWrapperProvider));
        injectInviteLinkSharer(instance, inviteLinkSharerProvider.get());
    }
}
