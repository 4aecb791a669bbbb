/*
 * Single-method contract for anything that can reload its content on request.
 */
package com.bririnix.android.view

interface Refreshable {

    fun refresh()
}
