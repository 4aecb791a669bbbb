/*
 * Shows countries in a RecyclerView as one flat list, with letter header rows placed between the
 * country rows. setCountries stores the countries and builds a map from adapter position to header
 * letter. The other methods work out the row kind and the country index from that map, so it must
 * be rebuilt whenever the list changes. The same map supplies the sticky header decoration through
 * isHeaderPosition and bindHeader, and the fast scroller bubble through getBubbleText. Item clicks
 * report the adapter position, which callers turn into a country with getCountryAt.
 */
package com.bririnix.android.view.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.view.contacts.FastScroller
import timber.log.Timber

class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderDecoration.HeaderCallback,
        FastScroller.BubbleTextCreator {

    class CountryItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.text_onboarding_country_name)
        lateinit var countryName: TextView
        @BindView(R.id.text_onboarding_country_code)
        lateinit var countryCode: TextView
        @BindString(R.string.country_code)
        @JvmField
        var countryFormat: String = ""

        init {
            ButterKnife.bind(this, itemView)
        }

        internal fun bind(country: Country) {
            countryName.text = country.title
            // The code goes through the resource's format pattern instead of being shown raw.
            countryCode.text = String.format(countryFormat, country.code)
        }

    }

    class CountryHeaderViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.header_text)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        internal fun setLetter(letter: Char) {
            title.text = letter.toString()
        }
    }

    /**
     * Receives the adapter position of a tapped country row, counted with headers included;
     * convert it with getCountryAt.
     */
    var clickListener: ((Int) -> Unit)? = null

    /**
     * Countries in display order, without headers.
     */
    private val countries = mutableListOf<Country>()
    /**
     * Header letter keyed by adapter position; its size is the header row count, and keys are
     * inserted in ascending position order, which bindHeader relies on.
     */
    private val sectionHeaders = mutableMapOf<Int, Char>()

    /**
     * Layout resource IDs double as view type IDs, so onCreateViewHolder inflates by type and the
     * picker can size the recycled-view pool per layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            R.layout.item_section_header
        } else {
            R.layout.item_country_code
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_country_code -> {
                Timber.d("onCreate item")
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_country_code, parent, false)
                val holder = CountryItemViewHolder(view)
                holder.itemView.setOnClickListener(object : android.view.View.OnClickListener {
                    override fun onClick(v: android.view.View?) {
                        // The position is read at click time, not captured at creation, because
                        // holders are reused; NO_POSITION drops the click.
                        holder.adapterPosition.let {
                            if (it == RecyclerView.NO_POSITION) {
                                null
                            } else {
                                it
                            }
                        }?.let {
                            clickListener?.invoke(it)
                        }
                    }
                })
                return holder
            }
            R.layout.item_section_header -> {
                Timber.d("onCreate header")
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_section_header, parent, false)
                CountryHeaderViewHolder(view)
            }
            else -> TODO()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_section_header -> {
                val headerHolder = viewHolder as CountryHeaderViewHolder
                headerHolder.setLetter(sectionHeaders[position] ?: ' ')
            }
            R.layout.item_country_code -> (viewHolder as CountryItemViewHolder).bind(getCountryAt(position))
        }
    }

    fun setCountries(newCountries: List<Country>) {
        countries.clear()
        countries.addAll(newCountries)
        sectionHeaders.clear()
        when {
            newCountries.isEmpty() -> {
                notifyDataSetChanged()
                return
            }
            else -> {
                // The first country always opens a section at position 0.
                sectionHeaders[0] = newCountries[0].title.getFirstChar()
                // Compares each neighbouring pair and adds a header whenever the first character
                // changes, so input must already be grouped by first character or a letter gets
                // repeated headers.
                for (index in 0..newCountries.size - 2) {
                    // Every header inserted so far shifts the following items down by one position
                    if (newCountries[index].title.getFirstChar() != newCountries[index + 1].title.getFirstChar()) {
                        // The next country sits at index + 1 plus the headers already placed.
                        // Example: for A1, A2, B1 the map starts as {0:'A'}; at index 1 the letter
                        // changes, so B's header lands at 1 + 1 + 1 = 3, giving rows A, A1, A2, B,
                        // B1.
                        sectionHeaders[sectionHeaders.keys.size + 1 + index] = newCountries[index + 1].title.getFirstChar()
                    }
                }
            }
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // In the A1, A2, B1 example: 3 countries + 2 headers = 5 rows.
        return countries.size + sectionHeaders.size
    }

    fun getCountryAt(position: Int): Country {
        // Subtracts the headers strictly before position: for position 4 in A, A1, A2, B, B1, the
        // headers at 0 and 3 give index 2, which is B1. On a header position it returns the
        // country just after that header.
        val index = position - sectionHeaders.keys.filter {
            it < position
        }.size
        return countries[index]
    }

    override fun isHeaderPosition(position: Int): Boolean {
        return sectionHeaders[position] != null
    }

    override fun bindHeader(viewHolder: CountryHeaderViewHolder, headerPosition: Int) {
        // Keys iterate in ascending insertion order, so the last key not past headerPosition is
        // the current section; with no match it falls back to position 0, then a blank.
        viewHolder.setLetter(sectionHeaders[sectionHeaders.keys.lastOrNull {
            it <= headerPosition
        } ?: 0] ?: ' ')
    }

    /**
     * Header rows show their own letter; country rows show their title's getFirstChar value.
     */
    override fun getBubbleText(position: Int): String {
        return if (isHeaderPosition(position)) {
            sectionHeaders[position]?.toString() ?: ""
        } else {
            getCountryAt(position).title.getFirstChar().toString()
        }
    }

    /**
     * title drives both search and sectioning; code is shown through countryFormat and returned by
     * the picker.
     */
    data class Country(val title: String, val code: String)

}
