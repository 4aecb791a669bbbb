/*
 * Holds the sign-in email field of a RecyclerView row: observeInput forwards each distinct text
 * change to onEmailChanged and opens the keyboard, and clearDisposables drops those subscriptions.
 */
package com.bririnix.android.view.onboarding.fragments.signin

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.other.rx.plusAssign
import com.jakewharton.rxbinding3.widget.textChanges
import com.bririnix.android.other.rx.showKeyboardForView

class SignInEmailVH(itemView: View,
                    private val onEmailChanged: ((String) -> Unit)?
): RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.et_signin_email) lateinit var emailInput: EditText

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        ButterKnife.bind(this, itemView)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Each call adds another subscription, so without clearDisposables between calls every change
     * is reported once per call.
     */
    fun observeInput() {
        // Stream errors are logged with Timber and never reach onEmailChanged.
        val disposable = emailInput.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .subscribe({ onEmailChanged?.invoke(it) }, timber.log.Timber::e)
        disposables += disposable

        emailInput.postDelayed({
            emailInput.showKeyboardForView()
        }, 300)
    }

    fun setEmail(email: String) {
        emailInput.setText(email)
    }

}
