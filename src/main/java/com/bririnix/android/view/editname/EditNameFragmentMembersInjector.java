/*
 * Supplies EditNameFragment with its presenter, text styler and navigator. injectMembers pulls one
 * object from each of the three providers and passes it to the static setter for that field, in
 * the order presenter, textStyler, navigator. The setters' parameter names differ from the fields
 * they write: userData goes to presenter and viewState goes to textStyler.
 */
package com.bririnix.android.view.editname;

import com.bririnix.android.events.EventBus;
import com.bririnix.android.presenter.EditNamePresenter;
import com.bririnix.android.view.SpanApplier;
import dagger.MembersInjector;

public final class EditNameFragmentMembersInjector implements MembersInjector<EditNameFragment> {
    public static void injectUserData(EditNameFragment instance, EditNamePresenter userData) {
        instance.presenter = userData;
    }

    public static void injectViewState(EditNameFragment instance, SpanApplier viewState) {
        instance.textStyler = viewState;
    }

    public static void injectNavigator(EditNameFragment instance, EventBus navigator) {
        instance.navigator = navigator;
    }

    private final javax.inject.Provider<EditNamePresenter> userDataProvider;
    private final javax.inject.Provider<SpanApplier> viewStateProvider;
    private final javax.inject.Provider<EventBus> navigatorProvider;

    public EditNameFragmentMembersInjector(javax.inject.Provider<EditNamePresenter> userDataProvider, javax.inject.Provider<SpanApplier> viewStateProvider, javax.inject.Provider<EventBus> navigatorProvider) {
        this.userDataProvider = userDataProvider;
        this.viewStateProvider = viewStateProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<EditNameFragment> create(javax.inject.Provider<EditNamePresenter> userDataProvider, javax.inject.Provider<SpanApplier> viewStateProvider, javax.inject.Provider<EventBus> navigatorProvider) {
        return new EditNameFragmentMembersInjector(userDataProvider, viewStateProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(EditNameFragment instance) {
        // Each injection calls get() on every provider, so the fragment receives whatever those
        // providers hand out at that moment. No value is cached in this class.
        injectUserData(instance, userDataProvider.get());
        injectViewState(instance, viewStateProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }
}
