package com.bririnix.android.view.settings

/**
 *  Gets only this [CharSequence]'s digits (i.e. of the form [0-9] - not other numeric characters).
 */
fun CharSequence.getDigits(): CharSequence {
    // For example, "+1 (555) 010" gives "1555010". Empty input or input with no digits gives "".
    return this.replace("\\D".toRegex(), "")
}
