package com.bririnix.android.view.actions.info.assignee;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.AssigneePickerPresenter;
import com.bririnix.android.view.SpanApplier;

public final class TaskAssigneeDialogFragment_MembersInjector implements dagger.MembersInjector<TaskAssigneeDialogFragment> {
    /**
     * Each setter writes one field directly. Parameter names differ from the fields they set; for
     * example, injectEventBus stores into navigator.
     */
    public static void injectAssigneeRepo(TaskAssigneeDialogFragment instance, AssigneePickerPresenter assigneeRepo) {
        instance.presenter = assigneeRepo;
    }

    public static void injectViewHelper(TaskAssigneeDialogFragment instance, SpanApplier viewHelper) {
        instance.textStyler = viewHelper;
    }

    public static void injectEventBus(TaskAssigneeDialogFragment instance, AnalyticsWrapper eventBus) {
        instance.navigator = eventBus;
    }
}
