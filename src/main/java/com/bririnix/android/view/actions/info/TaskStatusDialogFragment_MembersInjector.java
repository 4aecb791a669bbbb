package com.bririnix.android.view.actions.info;

import com.bririnix.android.di.module.ViewModelFactory;

public final class TaskStatusDialogFragment_MembersInjector implements dagger.MembersInjector<TaskStatusDialogFragment> {
    /**
     * Assigns viewModelFactory directly, so that field must not be private.
     */
    public static void injectStatusHelper(TaskStatusDialogFragment instance, ViewModelFactory statusHelper) {
        instance.viewModelFactory = statusHelper;
    }
}
