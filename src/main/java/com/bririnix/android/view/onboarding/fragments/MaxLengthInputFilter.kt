/*
 * Limits how long a text field can get, counting the normalized text from the signin package's
 * normalize instead of the raw characters. Both the incoming source and the existing destination
 * are normalized. Their edit offsets are then shifted by how much normalization shortened each
 * one. The platform LengthFilter makes the decision: it returns null when the edit fits, so the
 * raw unnormalized source is inserted, and otherwise it returns a trimmed piece of the normalized
 * source.
 */
package com.bririnix.android.view.onboarding.fragments

import android.text.InputFilter
import android.text.Spanned
import android.text.SpannedString
import com.bririnix.android.view.onboarding.fragments.signin.normalize

class MaxLengthInputFilter(private val maxLength: Int) : InputFilter {
    /**
     * Created once per filter and reused for every edit; it holds no per-edit state.
     */
    private val lengthFilter = InputFilter.LengthFilter(maxLength)

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val normalizedSource = source.normalize()
        // Example: a 5-char source normalized to 3 gives an offset of 2, so start 0 and end 5
        // become 0 and 3.
        val sourceOffsets = source.length - normalizedSource.length.coerceAtLeast(0)
        val sourceStart = (start - sourceOffsets).coerceAtLeast(0)
        val sourceEnd = (end - sourceOffsets).coerceAtLeast(0)

        val normalizedDest = dest.normalize().toSpannedString()
        val destOffsets = dest.length - normalizedDest.length.coerceAtLeast(0)
        val destStart = (dstart - destOffsets.coerceAtLeast(0))
        val destEnd = (dend - destOffsets.coerceAtLeast(0))

        return lengthFilter.filter(
            normalizedSource,
            sourceStart,
            sourceEnd,
            normalizedDest,
            destStart,
            destEnd
        )
    }

    /**
     * LengthFilter requires a Spanned destination, so the normalized dest is wrapped before it is
     * passed in.
     */
    @Suppress("UsePropertyAccessSyntax")
    private fun CharSequence.toSpannedString(): SpannedString {
        return SpannedString.valueOf(this)
    }
}
