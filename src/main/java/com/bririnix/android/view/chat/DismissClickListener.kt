/*
 * A stateless dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.bririnix.android.view.chat

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
