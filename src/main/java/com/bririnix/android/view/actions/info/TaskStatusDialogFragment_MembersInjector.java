/*
 * Puts a ViewModelFactory into a TaskStatusDialogFragment for Dagger: create wraps a provider, and
 * each injectMembers call asks that provider for a value and passes it to injectStatusHelper,
 * which writes the fragment's viewModelFactory field.
 */
package com.bririnix.android.view.actions.info;

import com.bririnix.android.di.module.ViewModelFactory;

public final class TaskStatusDialogFragment_MembersInjector implements dagger.MembersInjector<TaskStatusDialogFragment> {
    public static void injectStatusHelper(TaskStatusDialogFragment instance, ViewModelFactory statusHelper) {
        instance.viewModelFactory = statusHelper;
    }

    /**
     * Kept for the injector's whole life; get() runs once per injectMembers call, so whether
     * fragments share one factory depends on how the provider is bound.
     */
    private final javax.inject.Provider<ViewModelFactory> statusHelperProvider;

    public TaskStatusDialogFragment_MembersInjector(javax.inject.Provider<ViewModelFactory> statusHelperProvider) {
        this.statusHelperProvider = statusHelperProvider;
    }

    public static dagger.MembersInjector<TaskStatusDialogFragment> create(javax.inject.Provider<ViewModelFactory> statusHelperProvider) {
        return new TaskStatusDialogFragment_MembersInjector(statusHelperProvider);
    }

    @Override
    public void injectMembers(TaskStatusDialogFragment instance) {
        injectStatusHelper(instance, statusHelperProvider.get());
    }
}
