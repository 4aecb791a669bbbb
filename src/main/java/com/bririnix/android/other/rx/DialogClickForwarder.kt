/*
 * Adapts a lambda to DialogInterface.OnClickListener, passing the dialog and the clicked button or
 * item through.
 */
package com.bririnix.android.other.rx

import android.content.DialogInterface

internal class DialogClickForwarder(
    private val callback: (di: DialogInterface, which: Int) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        callback(di, which)
    }
}
