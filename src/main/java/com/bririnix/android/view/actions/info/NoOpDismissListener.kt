/*
 * Dialog click listener whose handler does nothing with the click.
 */
package com.bririnix.android.view.actions.info

import android.content.DialogInterface

internal object NoOpDismissListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, position: Int) {}
}
