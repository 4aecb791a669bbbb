/*
 * Parse result that holds the username taken from a profile link.
 */
package com.bririnix.android.other

internal data class BriefUsernameUri(val username: String) : BriefUri()
