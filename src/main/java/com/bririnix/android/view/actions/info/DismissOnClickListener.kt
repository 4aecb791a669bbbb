/*
 * Dismisses the dialog on any button click, ignoring which button was pressed.
 */
package com.bririnix.android.view.actions.info

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
  }
}
