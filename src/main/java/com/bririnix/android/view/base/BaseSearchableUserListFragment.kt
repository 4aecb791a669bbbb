package com.bririnix.android.view.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.setVisible
import com.bririnix.android.view.EmptyContactListView
import com.bririnix.android.view.create_group.CreateGroupView
import dagger.Lazy

/**
 * Base of the fragments that list users under a search field. The empty views are bound from the
 * layout by the view binding; the analytics wrapper is set by the members injector.
 */
abstract class BaseSearchableUserListFragment<V : CreateGroupView> : AbstractBaseFragment2<V>(), CreateGroupView {

    @JvmField
    var emptyContactListView: EmptyContactListView? = null

    @JvmField
    var emptySearchView: View? = null

    protected lateinit var analyticsProvider: Lazy<AnalyticsWrapper>

    fun setAnalyticsWrapper2(analyticsWrapper: Lazy<AnalyticsWrapper>) {
        analyticsProvider = analyticsWrapper
    }

    /**
     * While loading, neither empty view is shown.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            emptyContactListView?.setVisible(false)
            emptySearchView?.setVisible(false)
        }
    }

    /**
     * The subclasses' lists are laid out vertically; the layouts set no layout manager.
     */
    protected fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setEmptyContactListVisible(visible: Boolean) {
        emptyContactListView?.setVisible(visible)
    }

    override fun showError(message: String) {
        showMessage(message)
    }

    override fun showEmptyState() {
        setEmptyContactListVisible(true)
    }

    /**
     * With the permission granted, the contacts are imported again.
     */
    override fun onContactsGranted() {
        (presenter as? BaseMediaPresenter<*>)?.reload()
    }
}
