/*
 * Drives a three-step rating prompt: showRootDialog asks whether the user is happy, and its
 * buttons open either the positive dialog (rate in the store) or the negative dialog (send
 * feedback). Every button and every cancel reports to the injected ReviewManager, which does the
 * logging, navigation and stored state; the dialogs keep no state of their own.
 */
package com.bririnix.android.other.review

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bririnix.android.App
import com.bririnix.android.R
import javax.inject.Inject

class ReviewDialogs(private val context: Context) {

    @Inject
    internal lateinit var reviewManager: ReviewManager

    /**
     * Injection needs the application context to be App, and reviewManager is unset until this
     * runs.
     */
    init {
        ContextCompat.getColor(context, R.color.textColorSecondary)
        (context.applicationContext as App).appComponent.inject(this)
    }

    private fun buildNegativeDialog() {
        val b = AlertDialog.Builder(context, R.style.ReviewDialogTheme).apply {
            setTitle(R.string.review_negative_dialog_title)
            setMessage(R.string.review_negative_dialog_message)
            // Dismisses first, so the dialog does not stay open over the feedback chat.
            setPositiveButton(R.string.review_negative_dialog_positive_button) { dialog, _ ->
                dialog.dismiss()
                reviewManager.openFeedbackForm()
            }

            setNegativeButton(R.string.review_negative_dialog_negative_button) { dialog, _ ->
                dialog.dismiss()
                reviewManager.logUnhappyNoFeedback()
            }
            // A back press or outside tap counts as a skip, apart from the explicit negative
            // button.
            setOnCancelListener { reviewManager.logUnhappySkip() }
        }

        b.show()
    }

    private fun buildPositiveDialog() {
        val b = AlertDialog.Builder(context, R.style.ReviewDialogTheme).apply {

            setTitle(R.string.review_positive_dialog_title)
            setMessage(R.string.review_positive_dialog_message)
            setPositiveButton(R.string.review_positive_dialog_positive_button) { dialog, _ ->
                dialog.dismiss()
                reviewManager.openStoreListing()
            }

            setNegativeButton(R.string.review_positive_dialog_negative_button) { dialog, _ ->
                dialog.dismiss()
                reviewManager.logHappyNoReview()
            }
            setOnCancelListener { reviewManager.logHappySkip() }
        }

        b.show()
    }

    fun showRootDialog() {
        val b = AlertDialog.Builder(context, R.style.ReviewDialogTheme).apply {

            setTitle(R.string.review_root_dialog_title)
            setMessage(R.string.review_root_dialog_message)

            // The happy or unhappy answer is logged before the follow-up dialog is shown from the
            // same context.
            setPositiveButton(R.string.review_root_dialog_positive_button) { dialog, _ ->
                dialog.dismiss()
                reviewManager.logHappy()
                buildPositiveDialog()
            }

            setNegativeButton(R.string.review_root_dialog_negative_button) { dialog, _ ->
                dialog.dismiss()
                reviewManager.logUnhappy()
                buildNegativeDialog()
            }
            setOnCancelListener { reviewManager.logSkip() }
        }

        b.show()
    }

}
