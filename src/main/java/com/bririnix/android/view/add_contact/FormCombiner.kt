/*
 * Combines the latest phone, first-name and last-name texts into one validity flag by delegating
 * to FormValidator.
 */
package com.bririnix.android.view.add_contact

import io.reactivex.functions.Function3

object FormCombiner : Function3<CharSequence, CharSequence, CharSequence, Boolean> {
    override fun apply(
        newPhone: CharSequence,
        newFirstName: CharSequence,
        newLastName: CharSequence
    ): Boolean =
        FormValidator.isValid(newPhone, newFirstName, newLastName)
}
