/*
 * Strips every non-digit character, so "+1 (555)" becomes "1555".
 */
package com.bririnix.android.view.onboarding.fragments.signin

fun CharSequence.normalize(): CharSequence {
    val regex = Regex("\\D")
    return regex.replace(this, "")
}
