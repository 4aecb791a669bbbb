/*
 * Dialog button listener that dismisses the dialog whichever button is clicked.
 */
package com.bririnix.android.view.actions.info

import android.content.DialogInterface

internal object DismissOnClick : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, position: Int) {
    dialog.dismiss()
  }
}
