/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view straight through.
 */
package com.bririnix.android.view.tag

import android.view.View

internal class FunctionClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view)
    }
}
