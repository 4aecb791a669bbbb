/*
 * A closed set of screen states: content carrying a TaskInfoViewState, empty, error or loading.
 */
package com.bririnix.android.presenter

sealed class ScreenState {
	class ContentState(val state: TaskInfoViewState) : ScreenState()
	object EmptyState : ScreenState()
	object ErrorState : ScreenState()
	object LoadingState : ScreenState()
}
