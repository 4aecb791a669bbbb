/*
 * Declares a contract with a single refresh call that takes no arguments.
 */
package com.bririnix.android.view.attachments

interface Refreshable {
    fun refresh()
}
