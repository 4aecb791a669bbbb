package com.bririnix.android.presenter

/**
 * What TaskInfoPresenter folds into its TaskInfoViewState: a load starts, new content arrives, or
 * the title editing starts (EmptyState) or ends (ErrorState).
 */
sealed class TaskInfoIntent {
    object LoadingState : TaskInfoIntent()

    class ContentState(val state: TaskInfoViewState) : TaskInfoIntent()

    object EmptyState : TaskInfoIntent()

    object ErrorState : TaskInfoIntent()
}
