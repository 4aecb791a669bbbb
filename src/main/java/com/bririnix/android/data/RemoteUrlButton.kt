/*
 * Immutable pair of a button label and its target URL, with value equality from the data class.
 */
package com.bririnix.android.data

data class RemoteUrlButton constructor(
    val text: String,
    val url: String
)
