/*
 * A dialog button listener that simply dismisses the dialog, whichever button was pressed.
 */
package com.bririnix.android.view.chat

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
