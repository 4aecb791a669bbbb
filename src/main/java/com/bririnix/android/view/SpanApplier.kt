/*
 * Wraps text in a SpannableString and sets a span made by SpanFactory, either over every
 * case-insensitive match of a string or over a given range.
 */
package com.bririnix.android.view

import android.text.Spannable
import android.text.SpannableString

class SpanApplier {
    /**
     * Together with component1 below, this lets a range destructure as (first, last). findAll
     * stores the exclusive end of each match in last.
     */
    private operator fun IntRange.component2(): Int = last

    fun applySpan(text: CharSequence, string: String, style: TextStyle): CharSequence {
        // Empty text or an empty search string returns the input unchanged, not as a Spannable.
        if (text.isEmpty() || string.isEmpty()) {
            return text
        }

        val buffer = SpannableString.valueOf(text)

        val ranges = findAll(text, string, true)
        for ((start, end) in ranges) {
            buffer.setSpan(SpanFactory.createSpan(style), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return buffer
    }

    private fun findAll(sequence: CharSequence, searchString: String, ignoreCase: Boolean): List<IntRange> {
        val result = ArrayList<IntRange>()
        var startIndex = 0
        var index = sequence.indexOf(searchString, startIndex, ignoreCase)

        while (index >= 0) {
            // The search resumes after each match, so matches never overlap. For example,
            // searching "aaa" for "aa" yields only the range 0 to 2.
            val end = index + searchString.length
            result.add(IntRange(index, end))
            startIndex = end
            index = sequence.indexOf(searchString, startIndex, ignoreCase)
        }

        return result
    }

    private operator fun IntRange.component1(): Int = first

    fun applySpanRange(text: CharSequence, start: Int, end: Int, style: TextStyle): Spannable {
        val buffer = SpannableString.valueOf(text)
        buffer.setSpan(SpanFactory.createSpan(style), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return buffer
    }
}
