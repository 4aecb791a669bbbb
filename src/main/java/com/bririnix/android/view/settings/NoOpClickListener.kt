/*
 * Dialog button listener whose click does nothing at all.
 */
package com.bririnix.android.view.settings

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
