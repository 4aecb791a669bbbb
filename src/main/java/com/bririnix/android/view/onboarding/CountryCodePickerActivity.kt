/*
 * Lets the user pick a country from a searchable, sectioned list and returns its code and name to
 * the calling activity as a result. onCreate inflates and binds the views, then applyEnglishLocale
 * builds the adapter, loads the full list from a string-array resource, and wires up the sticky
 * headers, fast scroller and keyboard hiding. The search field is hooked up afterwards and relies
 * on countryList and adapter already being set. Each query filters the full list and replaces the
 * adapter contents, so headers are recomputed for the filtered set. All Rx subscriptions share one
 * CompositeDisposable, which is released in onDestroy.
 */
package com.bririnix.android.view.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.setVisible
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.contacts.FastScroller
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import io.reactivex.disposables.CompositeDisposable

class CountryCodePickerActivity : BaseActivity() {

    /**
     * Unfiltered source list; search always filters this, never the adapter's current contents.
     */
    private lateinit var countryList: List<CountryAdapter.Country>
    private lateinit var adapter: CountryAdapter
    private val disposables = CompositeDisposable()
    private lateinit var unbinder: Unbinder

    @BindView(R.id.search_country_edit_edit_text)
    lateinit var searchEditText: EditText

    @BindView(R.id.fast_scroller)
    lateinit var fastScroller: FastScroller
    @BindView(R.id.country_code_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.country_code_empty_view)
    lateinit var emptyView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_code_picker)
        unbinder = ButterKnife.bind(this)
        // Must come after ButterKnife.bind because it touches bound views, and before the search
        // setup, which reads adapter and countryList.
        applyEnglishLocale()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Case-insensitive substring match on the title; an empty result shows the empty view and
        // hides the fast scroller, which would have no rows to scroll.
        disposables += searchEditText.setupSearchEditText { query ->
            val countries = countryList.filter {
                it.title.contains(query, ignoreCase = true)
            }

            emptyView.setVisible(countries.isEmpty())
            fastScroller.setVisible(countries.isNotEmpty())
            adapter.setCountries(countries)
        }
    }

    private fun applyEnglishLocale() {
        adapter = CountryAdapter()
        // it is an adapter position; getCountryAt maps it past the header rows, and the two extras
        // form the result the caller reads.
        adapter.clickListener = {
            val country = adapter.getCountryAt(it)
            val intent = Intent()
            intent.putExtra("EXTRA_COUNTRY_CODE", country.code)
            intent.putExtra("EXTRA_COUNTRY_NAME", country.title)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        countryList = getCountryList()
        // Parses the resource again, so countryList and the adapter start from separate lists.
        adapter.setCountries(getCountryList())
        recyclerView.adapter = adapter
        // The pool is keyed by the adapter's view types, which are these layout IDs; the
        // decoration below shares this pool.
        recyclerView.recycledViewPool.setMaxRecycledViews(R.layout.item_section_header, 10)
        recyclerView.recycledViewPool.setMaxRecycledViews(R.layout.item_country_code, 10)
        val decor = StickyHeaderDecoration(
                recyclerView.recycledViewPool, adapter)
        recyclerView.addItemDecoration(decor)

        // Hides the keyboard only on real scrolling, skipping events whose dy is 0.
        disposables += recyclerView.scrollEvents()
                .filter { it.dy != 0 }
                .subscribe {
                    this.hideKeyboard()
                }

        // The adapter supplies the bubble text for each position through getBubbleText.
        fastScroller.setBubbleTextCreator(adapter)
        fastScroller.setRecyclerView(recyclerView)
        // Any change of fast-scroll state, whether start or stop, hides the keyboard.
        fastScroller.addStateChangeListener(object : FastScroller.ScrollStateListener {
            override fun onStateChanged(scrolling: Boolean) {
                this@CountryCodePickerActivity.hideKeyboard()
            }
        })
    }

    /**
     * Each entry is split on semicolons, with the code in field 0 and the name in field 2; field 1
     * is unused, and an entry with fewer than three fields throws IndexOutOfBoundsException.
     * Resource order becomes section order, since setCountries does not sort.
     */
    private fun getCountryList(): List<CountryAdapter.Country> {
        return resources.getStringArray(R.array.country_codes).map {
            val parts = it.split(";")
            val countryCode = parts[0]
            val countryName = parts[2]
            CountryAdapter.Country(countryName, countryCode)
        }
    }

    /**
     * Unbinds views and disposes the search and scroll subscriptions before super, so no callback
     * reaches views after teardown.
     */
    override fun onDestroy() {
        unbinder.unbind()
        disposables.dispose()
        super.onDestroy()
    }

}
