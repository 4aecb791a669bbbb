/*
 * Shared dialog click listener that ignores every click, for buttons needing no action.
 */
package com.bririnix.android.view.settings

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
