/*
 * Supplies EditSelfNameFragment with a presenter, a SpanApplier, an EventBus, an analytics wrapper
 * and a BriefShareHelper. injectMembers reads each provider and hands the value to a static setter
 * in a fixed order. Four fields get the provider's current value. The analytics field instead gets
 * a Lazy that defers the lookup and caches its result. Several setters have method or parameter
 * names unrelated to the field they write, so follow the assignment rather than the name.
 */
package com.bririnix.android.view.editselfname;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.presenter.EditSelfNamePresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.SpanApplier;
import dagger.Lazy;
import dagger.MembersInjector;

public final class EditSelfNameFragmentMembersInjector implements MembersInjector<EditSelfNameFragment> {
	public static void injectUserData(EditSelfNameFragment instance, EditSelfNamePresenter userData) {
        instance.presenter = userData;
    }
	
	public static void injectViewState(EditSelfNameFragment instance, SpanApplier viewState) {
        instance.viewHelper = viewState;
    }

    /**
     * The EventBus passed in as imageLoader is stored in sessionStore.
     */
    public static void injectImageLoader(EditSelfNameFragment instance,
            EventBus imageLoader) {
        instance.sessionStore = imageLoader;
    }

    public static void injectAnalyticsWrapper(EditSelfNameFragment instance, Lazy<AnalyticsWrapper> analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    /**
     * The BriefShareHelper is stored in inviteLinkSharer.
     */
    public static void injectSelfViewState(EditSelfNameFragment instance, BriefShareHelper inviteLinkSharer) {
        instance.inviteLinkSharer = inviteLinkSharer;
    }

	private final javax.inject.Provider<EditSelfNamePresenter> userDataProvider;
	private final javax.inject.Provider<SpanApplier> viewStateProvider;
	private final javax.inject.Provider<EventBus> imageLoaderProvider;
	private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;
	private final javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider;

	public EditSelfNameFragmentMembersInjector(javax.inject.Provider<EditSelfNamePresenter> userDataProvider, javax.inject.Provider<SpanApplier> viewStateProvider, javax.inject.Provider<EventBus> imageLoaderProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider) {
		this.userDataProvider = userDataProvider;
		this.viewStateProvider = viewStateProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.analyticsWrapperProvider = analyticsWrapperProvider;
		this.inviteLinkSharerProvider = inviteLinkSharerProvider;
	}

	public static MembersInjector<EditSelfNameFragment> create(javax.inject.Provider<EditSelfNamePresenter> userDataProvider, javax.inject.Provider<SpanApplier> viewStateProvider, javax.inject.Provider<EventBus> imageLoaderProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider) {
		return new EditSelfNameFragmentMembersInjector(userDataProvider, viewStateProvider, imageLoaderProvider, analyticsWrapperProvider, inviteLinkSharerProvider);
	}

	@Override
	public void injectMembers(EditSelfNameFragment instance) {
		// Fields are written in a fixed order. A provider that throws stops injection and leaves
		// the later fields unset.
		injectUserData(instance, userDataProvider.get());
		injectViewState(instance, viewStateProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
		// DoubleCheck.lazy wraps the provider so its get() runs only when the fragment first calls
		// get() on the Lazy, and later calls return that same instance. The AnalyticsWrapper is
		// therefore not fetched during injection.
		injectAnalyticsWrapper(instance, dagger.internal.DoubleCheck.lazy(analyticsWrapperProvider));
		injectSelfViewState(instance, inviteLinkSharerProvider.get());
	}
}
