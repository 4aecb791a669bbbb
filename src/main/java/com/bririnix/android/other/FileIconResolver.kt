/*
 * Chooses a drawable resource for a numeric file type code.
 */
package com.bririnix.android.other

import com.bririnix.android.R

internal object FileIconResolver {

    // Maps a file type code to its icon
    fun fileIconFor(fileType: Int?) = when (fileType) {
        // A null code or an unmapped one, such as 99 or 108, falls through to ic_unknown.
        100 -> R.drawable.ic_video
        101 -> R.drawable.ic_image_file
        102 -> R.drawable.ic_pdf
        103 -> R.drawable.ic_document
        104 -> R.drawable.ic_spread_sheet
        105 -> R.drawable.ic_presentation
        106 -> R.drawable.ic_audio
        107 -> R.drawable.ic_zip_file
        else -> R.drawable.ic_unknown
    }
}
