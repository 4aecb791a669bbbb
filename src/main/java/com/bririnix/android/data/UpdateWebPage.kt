/*
 * Wraps a WebPage value as an update.
 */
package com.bririnix.android.data

data class UpdateWebPage(
    val webpage: WebPage
) : Update()
