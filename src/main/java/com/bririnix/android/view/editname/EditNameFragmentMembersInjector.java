package com.bririnix.android.view.editname;

import com.bririnix.android.events.EventBus;
import com.bririnix.android.presenter.EditNamePresenter;
import com.bririnix.android.view.SpanApplier;
import dagger.MembersInjector;

/**
 * Each method assigns one field: the presenter, the text styler, or the EventBus stored as
 * navigator.
 */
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
}
