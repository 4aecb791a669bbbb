/*
 * Fills three fields of a TaskAssigneeDialogFragment for Dagger. The constructor keeps one
 * provider per dependency. injectMembers pulls a value from each provider and passes it to the
 * matching static setter, which writes presenter, textStyler or navigator. The static setters can
 * also be called directly with ready values, bypassing the providers.
 */
package com.bririnix.android.view.actions.info.assignee;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.AssigneePickerPresenter;
import com.bririnix.android.view.SpanApplier;

public final class TaskAssigneeDialogFragment_MembersInjector implements dagger.MembersInjector<TaskAssigneeDialogFragment> {
    public static void injectAssigneeRepo(TaskAssigneeDialogFragment instance, AssigneePickerPresenter assigneeRepo) {
        instance.presenter = assigneeRepo;
    }

    public static void injectViewHelper(TaskAssigneeDialogFragment instance, SpanApplier viewHelper) {
        instance.textStyler = viewHelper;
    }

    /**
     * Assigns the AnalyticsWrapper to the fragment's navigator field.
     */
    public static void injectEventBus(TaskAssigneeDialogFragment instance, AnalyticsWrapper eventBus) {
        instance.navigator = eventBus;
    }

    private final javax.inject.Provider<AssigneePickerPresenter> assigneeRepoProvider;
    private final javax.inject.Provider<SpanApplier> viewHelperProvider;
    private final javax.inject.Provider<AnalyticsWrapper> eventBusProvider;

    public TaskAssigneeDialogFragment_MembersInjector(javax.inject.Provider<AssigneePickerPresenter> assigneeRepoProvider, javax.inject.Provider<SpanApplier> viewHelperProvider, javax.inject.Provider<AnalyticsWrapper> eventBusProvider) {
        this.assigneeRepoProvider = assigneeRepoProvider;
        this.viewHelperProvider = viewHelperProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static dagger.MembersInjector<TaskAssigneeDialogFragment> create(javax.inject.Provider<AssigneePickerPresenter> assigneeRepoProvider, javax.inject.Provider<SpanApplier> viewHelperProvider, javax.inject.Provider<AnalyticsWrapper> eventBusProvider) {
        return new TaskAssigneeDialogFragment_MembersInjector(assigneeRepoProvider, viewHelperProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(TaskAssigneeDialogFragment instance) {
        // Fields are filled in the order presenter, textStyler, navigator; each provider's get()
        // is called once per injectMembers call, so injecting the same fragment twice asks every
        // provider again.
        injectAssigneeRepo(instance, assigneeRepoProvider.get());
        injectViewHelper(instance, viewHelperProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }
}
