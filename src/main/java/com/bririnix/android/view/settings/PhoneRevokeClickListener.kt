/*
 * Bottom-sheet button handler that asks for confirmation with the phone-number revoke message;
 * only the Yes button reaches the presenter, through presenter.refresh(), while Cancel does
 * nothing.
 */
package com.bririnix.android.view.settings

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PhoneRevokeClickListener(private val dialog: BottomSheetDialog,
                                        private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(fragment.requireActivity())
        builder.setMessage(R.string.phone_number_revoke_message)
        builder.setPositiveButton(R.string.yes) { _, _ -> fragment.presenter.refresh() }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
        // The bottom sheet closes right away, while the confirmation dialog stays open until it is
        // answered.
        dialog.dismiss()
    }
}
