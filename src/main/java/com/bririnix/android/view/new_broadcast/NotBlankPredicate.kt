package com.bririnix.android.view.new_broadcast

/**
 * True only when the text has a non-whitespace character. Empty input gives false.
 */
object NotBlankPredicate : g.b.h0.k_2<CharSequence, Boolean> {

    override fun apply(t: CharSequence): Boolean {
        return t.isNotBlank()
    }
}
