/*
 * Finishes the wrapped ActionMode when invoked, as a no-argument function object.
 */
package com.bririnix.android.view.chat

class FinishActivityAction(val host: androidx.appcompat.view.ActionMode) : () -> Unit {

    override fun invoke() {
        host.finish()
    }
}
