/*
 * Base class for onboarding screens. It has empty loading and error hooks for subclasses to
 * override, and showInternetError sends a string resource through showError. The host activity
 * must implement HasComponent<ActivityComponent>, or the activityComponent getter throws on the
 * cast.
 */
package com.bririnix.android.view.onboarding.fragments

import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent

abstract class OnboardingBaseFragment : Fragment() {

    open fun isBackHandled() = false

    open fun showLoading() {
    }

    open fun showError(error: String?) {
    }

    open fun hideLoading() {
    }

    open fun showInternetError() {
        showError(getString(R.string.onboarding_internet_error))
    }

    @Suppress("UNCHECKED_CAST")
    protected val activityComponent: ActivityComponent
        get() = (activity as HasComponent<ActivityComponent>).getComponent()
}
