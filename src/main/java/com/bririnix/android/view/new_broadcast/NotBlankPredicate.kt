/*
 * Maps text to true when it has any non-whitespace character.
 */
package com.bririnix.android.view.new_broadcast

object NotBlankPredicate : io.reactivex.functions.Function<CharSequence, Boolean> {

    override fun apply(t: CharSequence): Boolean {
        // Whitespace-only text such as "  " gives false.
        return t.isNotBlank()
    }
}
