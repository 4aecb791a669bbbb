/*
 * Shows the tasks page of the onboarding tutorial and reports a page view each time it is attached
 * to a window. The layout is inflated into this frame and the presenter is injected in init, so it
 * is ready before any attach callback uses it.
 */
package com.bririnix.android.view.onboarding.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.other.rx.getActivity
import com.bririnix.android.presenter.PageViewPresenter
import javax.inject.Inject

class TasksWelcomeView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var presenter: PageViewPresenter

    init {
        View.inflate(context, R.layout.fragment_welcome_page_tasks, this)

        // The cast below fails at construction if this lookup does not give an activity that
        // implements HasComponent.
        val parentActivity = getActivity()

        // Dependencies come from the hosting activity's component
        (parentActivity as HasComponent<ActivityComponent>).getComponent().inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Index 2 matches this page's position and view type in TutorialAdapter. A view that is
        // detached and attached again reports again.
        presenter.trackPageView(2)
    }
}
