/*
 * Wraps a lambda as a public DialogInterface.OnClickListener that forwards every click with the
 * dialog and the clicked button or item unchanged.
 */
package com.bririnix.android.other.rx

import android.content.DialogInterface

class DialogClickListener(
    private val callback: (di: DialogInterface, which: Int) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        callback(di, which)
    }
}
