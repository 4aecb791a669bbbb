/*
 * Bottom-sheet button handler that starts EditPhoneActivity through the owning SettingsFragment,
 * then dismisses the sheet so it is gone on return.
 */
package com.bririnix.android.view.settings

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PhoneEditClickListener(private val dialog: BottomSheetDialog,
                                      private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        fragment.startActivity(EditPhoneActivity.newIntent(context))
        dialog.dismiss()
    }
}
