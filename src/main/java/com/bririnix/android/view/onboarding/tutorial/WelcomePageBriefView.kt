/*
 * A tutorial page that inflates its own layout, injects its presenter from the host activity's
 * component, and reports a page view for index 0 each time it is attached to a window.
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

class WelcomePageBriefView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    @Inject
    lateinit var presenter: PageViewPresenter

    init {
        View.inflate(context, R.layout.fragment_welcome_page_brief, this)
        // Requires the view's context to resolve to an activity implementing
        // HasComponent<ActivityComponent>, otherwise the cast fails during construction.
        val uiComponent = (getActivity() as HasComponent<ActivityComponent>).get2()
        uiComponent.inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.trackPageView(0)
    }
}
