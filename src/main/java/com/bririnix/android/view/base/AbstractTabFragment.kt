/*
 * Base for tab screens with a toolbar, a search action and a status banner driven by network and
 * app state. While started, it merges the connectivity and app-state streams into one view event
 * for handleState. The options menu wires up the search view, hides the fab while search is
 * expanded, and puts back the saved query and expansion. Subclasses supply the title, may swap the
 * menu, and receive query text through observeSearchQuery.
 */
package com.bririnix.android.view.base

import android.net.NetworkInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.bririnix.android.bottombar.BottomBar
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.jakewharton.rxbinding3.appcompat.queryTextChanges

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.FlowableProcessor
import javax.inject.Inject
import timber.log.Timber

/**
 * Abstract fragment for all tab based
 */
abstract class AbstractTabFragment<T : MessageView> : AbstractBaseFragment2<T>(),
    MenuItem.OnActionExpandListener, BundleCallback {

    /**
     * Both processors must be set before onStart, which reads them; reading a lateinit before that
     * throws.
     */
    @Inject
    lateinit var connectivityStateProcessor: FlowableProcessor<NetworkInfo.State>

    @Inject
    lateinit var appStateProcessor: FlowableProcessor<ViewEvent>


    /**
     * Must be assigned by a subclass before onViewCreated, which installs it as the action bar.
     */
    lateinit var toolbar: Toolbar

    protected var fab: ExtendedFloatingActionButton? = null

    protected var searchMenuItem: MenuItem? = null

    protected var searchView: SearchView? = null

    protected var bottomBar: BottomBar? = null

    /**
     * searchExpanded and searchQuery hold what restoreInstanceState read until onCreateOptionsMenu
     * applies them.
     */
    private var searchExpanded: Boolean = false

    /**
     * Holds the state subscription for one start-stop cycle; clear rather than dispose keeps it
     * usable for the next onStart.
     */
    protected val disposables = CompositeDisposable()

    private var searchQuery: CharSequence = ""

    protected var showBackButton = false

    /**
     * Gets a new query-text stream each time onStart or onCreateOptionsMenu calls it, so it may
     * run more than once for one view.
     */
    abstract fun observeSearchQuery(query: Observable<CharSequence>)

    override fun onDestroyView() {
        // Removes this fragment as the listener so the menu item stops calling back into it once
        // the view is gone.
        searchMenuItem?.setOnActionExpandListener(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only these three states pass; others such as SUSPENDED or DISCONNECTING are dropped, so
        // the last accepted state stays in force.
        val connectivityState = connectivityStateProcessor
            .doOnNext { Timber.d("Connectivity state: $it") }
            .filter { state -> state == NetworkInfo.State.CONNECTING || state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.DISCONNECTED }

        val appState = appStateProcessor
            .doOnNext { Timber.d("Update state: $it") }
            .observeOn(AndroidSchedulers.mainThread())

        // combineLatest waits for one value from each stream, then network wins: DISCONNECTED
        // gives DismissEvent, CONNECTING gives LoadingEvent, CONNECTED passes the app event
        // through; distinctUntilChanged means CONNECTED with IdleEvent twice calls handleState
        // once.
        disposables += Flowable
            .combineLatest(connectivityState, appState, BiFunction<NetworkInfo.State, ViewEvent, ViewEvent> { network, appState ->
                when (network) {
                    NetworkInfo.State.DISCONNECTED -> ViewEvent.DismissEvent
                    NetworkInfo.State.CONNECTING -> ViewEvent.LoadingEvent
                    else -> appState
                }
            })
            .distinctUntilChanged()
            .subscribe(::handleState, Timber::e)

        // Skipped while the menu has not yet created searchView; onCreateOptionsMenu subscribes on
        // its own.
        searchView?.let { view ->
            observeSearchQuery(view.queryTextChanges())
        }
    }

    override fun onStop() {
        // This runs before super.onStop, which detaches the presenter.
        disposables.clear()
        super.onStop()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        // The fragment object survives configuration changes, so fields such as the processors and
        // disposables are kept rather than rebuilt.
        setRetainInstance(true)
    }

    /**
     * Returning true lets the item collapse; the fab comes back, matching the hide on expand.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        fab?.show()
        return true
    }

    /**
     * Returning true lets the item expand; the fab stays hidden while searching.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        fab?.hide()
        return true
    }

    @MenuRes
    open fun getMenuResId(): Int = R.menu.menu_search

    @StringRes
    abstract fun getTitleResId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Runs after the toolbar became the action bar, so the title lands on it.
        supportActionBar?.setTitle(getTitleResId())
        // Looked up in this fragment's own view; it is null if the layout has no such id.
        bottomBar = requireView().findViewById(R.id.bottombar_main)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuResId(), menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        // The menu must hold an action_search item whose action view is a SearchView.
        searchView = searchMenuItem?.actionView as SearchView
        searchView?.queryHint = getString(R.string.search)
        searchMenuItem?.setOnActionExpandListener(this)
        searchView?.let { view ->
            observeSearchQuery(view.queryTextChanges())
        }
        // Reapplies the state that restoreInstanceState read. The item is expanded before the query is put
        // back.
        if (searchExpanded) {
            searchMenuItem?.expandActionView()
            searchView?.setQuery(searchQuery, false)
        }
    }

    /**
     * Nothing is saved before the menu exists, and restoreInstanceState then falls back to an empty query and a
     * collapsed search.
     */
    override fun saveInstanceState(outState: Bundle) {
        searchMenuItem?.let {
            // A missing query is saved as an empty string.
            outState.putCharSequence(KEY_SEARCH_QUERY, searchView?.query ?: "")
            outState.putBoolean(KEY_IS_EXPANDED, it.isActionViewExpanded)
        }
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        searchQuery = bundle?.getCharSequence(KEY_SEARCH_QUERY) ?: ""
        // A missing bundle or key reads as collapsed, since getBoolean defaults to false.
        searchExpanded = bundle != null && bundle.getBoolean(KEY_IS_EXPANDED)
    }

    /**
     * Keys shared by save and restore; renaming one loses the saved value on the next restore.
     */
    companion object {
        private const val KEY_SEARCH_QUERY = "KEY_SEARCH_QUERY"

        private const val KEY_IS_EXPANDED = "KEY_IS_EXPANDED"
    }
}
