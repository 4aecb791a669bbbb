package com.bririnix.android.view.onboarding.fragments.signin

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.showKeyboardForView

class SignInEmailVH(itemView: View,
                    private val onEmailChanged: ((String) -> Unit)?
): RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.et_signin_email) lateinit var emailInput: EditText

    /**
     * Subscriptions from observeInput pile up here until clearDisposables runs, so each extra call
     * without clearing adds another listener.
     */
    private val disposables = g.b.f0.b()

    init {
        ButterKnife.bind(this, itemView)
    }

    fun clearDisposables() {
        disposables.a()
    }

    fun observeInput() {
        val disposable = e.e.b.f.a.c(emailInput)
            .e { it.toString() }
            .c()
            .a({ onEmailChanged?.invoke(it) }, k.a.a::a)
        disposables += disposable

        // The delayed keyboard request is not held in disposables, so it still runs if
        // clearDisposables is called first.
        emailInput.postDelayed({
            emailInput.showKeyboardForView()
        }, 300)
    }

    fun setEmail(email: String) {
        emailInput.setText(email)
    }

}
