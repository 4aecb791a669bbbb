/*
 * Shows a chip group header for a shared-files list where exactly one of three filters is picked:
 * docs, links or media, as indices 0, 1 and 2. The starting chip comes from the adapter's
 * filterType. Each real change is stored in selectedChipId and reported to the adapter's
 * onHeaderClick callback as an index.
 */
package com.bririnix.android.view.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.google.android.material.chip.ChipGroup

internal class ChipsViewHolder(itemView: View, adapter: SharedFilesAdapter) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.chip_cloud)
    lateinit var chipCloud: ChipGroup
    /**
     * Set once from the adapter's filterType when the holder is built; any index other than 1 or 2
     * falls back to the docs chip.
     */
    private var selectedChipId = indexToChipId(adapter.filterType)
    /**
     * Inverse of indexToChipId: docs gives 0, links 1, media 2, and any other id gives 0. For
     * example, chip_media gives 2.
     */
    private fun chipIdToIndex(chipId: Int): Int {
        var index = 0
        index = when (chipId) {
            R.id.chip_docs -> 0
            R.id.chip_media -> 2
            R.id.chip_links -> 1
            else -> 0
        }
        return index
    }

    private fun indexToChipId(index: Int): Int {
        var chipId = R.id.chip_docs
        when (index) {
            0 -> chipId = R.id.chip_docs
            1 -> chipId = R.id.chip_links
            2 -> chipId = R.id.chip_media
        }
        return chipId
    }

    companion object {
        fun create(parent: ViewGroup, adapter: SharedFilesAdapter): ChipsViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shared_files_chipcloud, parent, false)
            return ChipsViewHolder(view, adapter)
        }
    }

    init {
        ButterKnife.bind(this, itemView)
        // Checked before the listener is attached, so the starting selection does not fire
        // onHeaderClick.
        chipCloud.check(selectedChipId)
        chipCloud.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                if (checkedId == View.NO_ID) {
                    // Re-check the current chip so that one chip always stays selected
                    chipCloud.check(selectedChipId)
                    return
                } else if (selectedChipId == checkedId) {
                    return
                }
                selectedChipId = checkedId
                adapter.onHeaderClick?.invoke(chipIdToIndex(checkedId))
            }
        })
    }
}
