/*
 * Drives a screen for entering a five-digit verification code. bind must run first: it stores the
 * code kinds and countdown length, binds the views, adds five digit boxes, wires the EditText's
 * text to those boxes and to submission, fills the title and description for the kind, and starts
 * the resend countdown. The countdown sets resendEnabled, which hideProgress reads back. onClick,
 * showProgress, hideProgress, setCode and showError are driven from outside, and dispose ends the
 * Rx subscriptions and the view binding.
 */
package com.bririnix.android.view.onboarding.fragments

import android.app.Activity
import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.dpToPx
import com.bririnix.android.other.rx.formatAsPhone
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.showKeyboardForView
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VerifyCodeDelegate(
        private val context: Activity,
        private val callback: SignUpView,
        private val analyticsWrapper: AnalyticsWrapper
) {
    /**
     * Holds the countdown's last result so hideProgress can put the resend button back as it was
     * instead of always enabling it.
     */
    private var resendEnabled: Boolean = false
    private var countdownSeconds = 0
    /**
     * Set only in bind, so updateResendButtonText and disableButton throw if they run before bind.
     */
    private lateinit var kind: VerifyCodeDelegate.CodeKind
    private lateinit var nextKind: VerifyCodeDelegate.CodeKind
    lateinit var root: ViewGroup

    @BindView(R.id.tv_onboarding_code_title)
    lateinit var titleText: TextView
    @BindView(R.id.tv_onboarding_code_description)
    lateinit var descriptionText: TextView
    @BindView(R.id.tv_onboarding_code_email_notice)
    lateinit var emailNoticeText: View
    @BindView(R.id.tv_onboarding_code_error)
    lateinit var errorText: TextView

    @BindView(R.id.container_et_onboarding_code_input)
    lateinit var codeLayout: ViewGroup
    /**
     * Not bound by ButterKnife; it stays 0 unless assigned, and onClick uses it as the dialog's
     * positive-button color.
     */
    @JvmField
    var textColorPrimary: Int = 0
    @BindView(R.id.et_onboarding_code_input)
    lateinit var codeInput: EditText
    @BindView(R.id.button_onboarding_code_send_sms)
    lateinit var buttonResendCode: TextView
    @BindView(R.id.progress_bar_onboarding_code)
    lateinit var progressBar: View

    private var unbinder: Unbinder? = null

    /**
     * Shared by the countdown and the text subscriptions; dispose calls clear rather than dispose,
     * so the container can take new subscriptions after a later bind.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun enableButton() {
        resendEnabled = true
        // The flag is recorded before this guard, so hideProgress still sees it when the views are
        // not bound.
        if (!::buttonResendCode.isInitialized) {
            return
        }
        buttonResendCode.isEnabled = true
        updateResendButtonText()
    }

    private fun hideError() {
        errorText.visibility = View.INVISIBLE
    }

    // Ticks once per second until the countdown is over, then the resend button is enabled
    private fun startCountdown() {
        // With countdownSeconds = 30, the ticks map to 1..30 and disableButton shows 29 down to 0.
        // take then completes right after the 30th tick, about 29 s in, and enableButton runs.
        // With 0 it completes at once and the button starts enabled.
        disposables += Observable
                .interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { count -> count + 1 }
                .take(countdownSeconds.toLong())
                .subscribe(::disableButton, Timber::e, ::enableButton
                )
    }

    private fun bindCodeInput() {
        // share lets the three subscriptions below use one text watcher instead of three.
        val textChanges = this.codeInput
                .textChanges()
                .map {
                    it.toString()
                }
                .share()

        // The code is submitted as soon as all five digits are entered
        disposables += textChanges
                .filter({ it.length == 5 })
                .subscribe(
                        {
                            // The full five-character code is handed to callback.setEmail and the
                            // field is emptied. Clearing emits "", which blanks every box and
                            // selects the first one again.
                            callback.setEmail(it)
                            codeInput.text.clear()
                        },
                        Timber::e
                )

        // Mirrors the typed digits into the single-character boxes and highlights the next one
        disposables += textChanges
                .subscribe({
                    (0 until codeLayout.childCount)
                            .forEach { i ->
                                (codeLayout.getChildAt(i) as TextView?)?.text = it.subSequence(
                                        Math.min(i, it.length),
                                        Math.min(i + 1, it.length)
                                )
                                codeLayout.getChildAt(i)?.isSelected = false
                            }
                    // Marks the box at the cursor position. For length 5 there is no sixth child;
                    // getChildAt returns null, so nothing is selected.
                    codeLayout.getChildAt(it.length)?.isSelected = true
                }, Timber::e)

        // Any edit, including the clear after submission, hides a shown error.
        disposables += textChanges
                .subscribe({ hideError() }, Timber::e)

        // Posting defers the keyboard request until the view has been through the UI queue.
        codeInput.post {
            if (::codeInput.isInitialized) {
                codeInput.showKeyboardForView()
            }
        }
    }

    private fun updateResendButtonText() {
        // Labels come from the current and next kind. For example, kind CALL with nextKind SMS
        // shows the "other to SMS" text. EMPTY and EMAIL hide the button entirely.
        when (nextKind) {
            CodeKind.SMS -> {
                if (kind == CodeKind.SMS) {
                    buttonResendCode.setText(R.string.code_button_text_sms_to_sms)
                } else {
                    buttonResendCode.setText(R.string.code_button_text_other_to_sms)
                }
            }
            CodeKind.IN_APP -> {
                if (kind == CodeKind.IN_APP) {
                    buttonResendCode.setText(R.string.code_button_text_in_app_to_in_app)
                } else {
                    buttonResendCode.setText(R.string.code_button_text_other_to_in_app)
                }
            }
            CodeKind.CALL -> {
                buttonResendCode.setText(R.string.code_button_text_call)
            }
            CodeKind.EMPTY, CodeKind.EMAIL -> { buttonResendCode.visibility = View.GONE }
        }
    }

    /**
     * Must run when the view goes away, so countdown ticks and text callbacks stop touching views
     * that are no longer bound.
     */
    fun dispose() {
        disposables.clear()
        unbinder?.unbind()
    }

    @Suppress("unused")
    fun onClick(v: View) {
        when (v.id) {
            R.id.button_onboarding_code_send_sms -> {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(builder.context.getString(
                        R.string.resend_warning,
                        callback.getEmail().formatAsPhone(builder.context)
                        )
                )
                // "Edit phone number" takes the same callback.submit path as the back view. The
                // positive "yes" answer calls clearEmail instead.
                builder.setNegativeButton(R.string.edit_phone_number, { dialog, _ ->
                    analyticsWrapper.track(8, 1000)
                    callback.submit()
                    dialog.dismiss()
                })
                builder.setPositiveButton(R.string.yes, { dialog, _ ->
                    analyticsWrapper.track(7, 1000)
                    callback.clearEmail()
                    dialog.dismiss()
                })
                val alertDialog = builder.show()
                // getButton is called after show because the dialog's buttons exist only once it
                // is shown.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColorPrimary)
            }
            R.id.iv_onboarding_code_back -> {
                callback.submit()
            }
        }
    }

    /**
     * Locks the resend button, the input and every digit box while a request runs; hideProgress
     * reverses these steps.
     */
    fun showProgress() {
        progressBar.visibility = View.VISIBLE
        buttonResendCode.isEnabled = false
        codeInput.isEnabled = false
        codeInput.hideKeyboard()
        (0 until codeLayout.childCount).forEach {
            codeLayout.getChildAt(it).isEnabled = false
        }
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
        // Uses the stored flag, so ending a request mid-countdown does not enable resend early.
        buttonResendCode.isEnabled = resendEnabled
        codeInput.isEnabled = true
        (0 until codeLayout.childCount).forEach {
            codeLayout.getChildAt(it).isEnabled = true
        }
    }

    fun setCode(s: String?) {
        // Goes through textChanges, so a five-character string takes the auto-submit path just
        // like typing.
        codeInput.setText(s)
    }

    fun bind(
            view: View,
            kind: CodeKind,
            nextKind: CodeKind,
            countdownSeconds: Int
    ) {
        this.kind = kind
        this.nextKind = nextKind
        this.countdownSeconds = countdownSeconds
        // The fields above are assigned before binding, and the digit boxes are added before
        // bindCodeInput, because the mirroring subscription reads codeLayout's children.
        unbinder = ButterKnife.bind(this, view)
        progressBar.visibility = View.GONE

        for (i in 0 until 5) {
            val textView = TextView(context, null, 0, R.style.CodeInputTextView)
            textView.setOnClickListener {
                codeInput.setSelection(codeInput.length())
                codeInput.showKeyboardForView()
            }
            codeLayout.addView(textView)
        }
        // Starts at 1, so the 16 dp start margin separates the boxes without indenting the first
        // one.
        for (i in 1 .. codeLayout.childCount - 1) {
            codeLayout.getChildAt(i)?.let { textView ->
                (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 16.dpToPx(textView.context)
                    textView.layoutParams = this
                }
            }
        }
        bindCodeInput()
        // Only the displayed number gets the "+" prefix; callback.getEmail is left unchanged.
        val displayEmail = "+${callback.getEmail()}"
        when (kind) {
            CodeKind.SMS -> {
                analyticsWrapper.track(5, 1000)
                titleText.setText(R.string.verify_code_by_sms_title)
                descriptionText.setText(
                        context.getString(R.string.verify_code_by_sms_description, displayEmail)
                )
            }
            CodeKind.IN_APP -> {
                analyticsWrapper.track(5, 1000)
                titleText.setText(R.string.verify_code_by_app_title)
                descriptionText.setText(
                        Html.fromHtml(context.getString(R.string.verify_code_by_app_description, displayEmail))
                )
            }
            CodeKind.CALL -> {
                analyticsWrapper.track(5, 1000)
                titleText.setText(R.string.verify_code_by_call_title)
                descriptionText.setText(
                        Html.fromHtml(context.getString(R.string.verify_code_by_call_description, displayEmail))
                )
            }
            CodeKind.EMAIL -> {
                analyticsWrapper.track(96, 1000)
                titleText.setText(R.string.verify_code_by_email_title)
                descriptionText.setText(context.getString(R.string.verify_code_by_email_description, callback.getInviteLink()))
            }
            else -> {
            }
        }
        // The email notice is shown only for EMAIL, the only kind whose description uses the
        // invite link.
        emailNoticeText.visibility = if (kind == CodeKind.EMAIL) View.VISIBLE else View.GONE
        startCountdown()
    }

    /**
     * l counts ticks from 1 to countdownSeconds, so countdownSeconds - l is the number of seconds
     * left on the label.
     */
    private fun disableButton(l: Long) {
        resendEnabled = false
        if (!::buttonResendCode.isInitialized) {
            return
        }
        buttonResendCode.isEnabled = false
        buttonResendCode.setText(
                if (nextKind == CodeKind.CALL)
                    context.getString(R.string.code_button_text_receive_call_in, countdownSeconds - l)
                else
                    context.getString(R.string.code_button_text_resend_in_sms, countdownSeconds - l)
        )
    }

    fun showError(message: String) {
        errorText.setText(message)
        errorText.visibility = View.VISIBLE
    }

    enum class CodeKind {
        SMS, IN_APP, CALL, EMAIL, EMPTY;

        companion object Factory {
            /**
             * Null or any unlisted code maps to EMPTY. That leaves the title and description as
             * they are in the layout and hides the resend button once the countdown ends.
             */
            fun fromCode(code: Int?): CodeKind {
                return when (code) {
                    0 -> IN_APP
                    1 -> SMS
                    2 -> CALL
                    3 -> EMAIL
                    else -> EMPTY
                }
            }
        }
    }
}
