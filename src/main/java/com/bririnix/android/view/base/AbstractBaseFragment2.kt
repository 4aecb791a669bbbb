/*
 * Ties a fragment to its presenter's lifecycle and turns view events into a shimmering status
 * banner. The presenter is attached in onStart and detached in onStop, and its subscriptions are
 * cleared in onDestroy. handleState switches between the action bar title and the state view,
 * which subclasses assign.
 */
package com.bririnix.android.view.base

import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.facebook.shimmer.ShimmerFrameLayout
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.setVisible
import timber.log.Timber

/**
 * Base fragment with multiple functionality: states, subscription etc
 */
abstract class AbstractBaseFragment2<T : MessageView> : Fragment(), MessageView {

    /**
     * Resolved on first use from the host activity, which must implement HasComponent; it uses no
     * locking, so read it from one thread only.
     */
    protected val activityComponent: ActivityComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity as HasComponent<ActivityComponent>).getComponent()
    }
    /**
     * Both stay null unless a subclass sets them; every use goes through a safe call, so a missing
     * view just skips that step.
     */
    @JvmField
    var stateView: ShimmerFrameLayout? = null
    @JvmField
    var stateTextView: TextView? = null

    protected abstract val presenter: BasePresenter<T>
    /**
     * Both getters cast the host on each read and throw if the fragment has no host or the host is
     * not an AppCompatActivity.
     */
    protected val appCompatActivity: AppCompatActivity get() = (activity as AppCompatActivity)
    protected val supportActionBar: ActionBar? get() = (activity as AppCompatActivity).supportActionBar


    init {
        setHasOptionsMenu(true)
    }

    override fun showProgress2() {}

    override fun hideProgress2() {}

    /**
     * A null message shows nothing; a non-null one shows a short toast, which needs the fragment
     * to be attached because of requireContext.
     */
    override fun showMessage(message: String?) {
        message?.let {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearSubscriptions()
        App.getRefWatcher(context)?.watch(this)
    }

    override fun onStart() {
        super.onStart()
        // Subclasses must implement T themselves, since this fragment is handed to the presenter
        // as T.
        presenter.attachView(this as T)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Idle undoes what showStatusMessage sets: it shows the title again instead of hiding it and
     * hides the state view.
     */
    protected fun handleState(state: ViewEvent) {
        Timber.d("Handling state: $state")
        when (state) {
            ViewEvent.IdleEvent -> {
                stateView?.stopShimmer()
                supportActionBar?.setDisplayShowTitleEnabled(true)
                stateView?.setVisible(false)
            }
            ViewEvent.DismissEvent -> showStatusMessage(R.string.waiting_for_network)
            ViewEvent.LoadingEvent -> showStatusMessage(R.string.connecting)
            ViewEvent.ErrorEvent -> showStatusMessage(R.string.updating)
            ViewEvent.RetryEvent -> showStatusMessage(R.string.loading)
        }
    }

    /**
     * Sets the text first, then hides the action bar title while the state view is shown, and
     * starts the shimmer only once the view is visible.
     */
    private fun showStatusMessage(messageResId: Int) {
        Timber.d(getString(messageResId))
        stateTextView?.setText(messageResId)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        stateView?.setVisible(true)
        stateView?.startShimmer()
    }
}
