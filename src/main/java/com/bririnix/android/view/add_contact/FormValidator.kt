/*
 * Valid means a phone accepted by PhoneNumberHelper plus at least one non-empty name;
 * whitespace-only names still count.
 */
package com.bririnix.android.view.add_contact

import com.bririnix.android.other.rx.PhoneNumberHelper

internal object FormValidator {

    inline fun isValid(newPhone: CharSequence, newFirstName: CharSequence?, newLastName: CharSequence?) =
        PhoneNumberHelper.isValidPhoneNumber(newPhone) && (!newFirstName.isNullOrEmpty() || !newLastName.isNullOrEmpty())
}
