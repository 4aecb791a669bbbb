package com.bririnix.android.view.editselfname

/**
 * Extras of the result that EditSelfNameActivity hands back (read by ContactListFragment).
 */
const val KEY_USERNAME = "KEY_USERNAME"
const val EXTRA_RECIPIENT_NUMBER = "EXTRA_RECIPIENT_NUMBER"
