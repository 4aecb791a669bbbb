/*
 * Drives the sign-in phone row, made of a country-code field, a number field and a country label.
 * CountryCodeWatcher looks up the country for each code edit and splits a four-character code into
 * a matching code plus digits moved to the number field. bind fills the fields from a
 * PhoneViewModel with that watcher detached. observeInputs reports code plus number to
 * onPhoneChanged, and clicks and the editor action call the other callbacks.
 */
package com.bririnix.android.view.onboarding.fragments.signin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import com.bririnix.android.R
import com.bririnix.android.other.rx.PhoneNumberHelper
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.setOnRightDrawableTouchListener
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.view.onboarding.fragments.CodeInputEditText
import com.jakewharton.rxbinding3.widget.textChanges
import com.bririnix.android.view.onboarding.fragments.NumberInputEditText

class SignInPhoneVH(itemView: View,
                    private val onCountryClick: (() -> Unit)?,
                    private val onPhoneChanged: ((String) -> Unit)?,
                    private val onDoneAction: (() -> Unit)?,
                    private val onEmptyNumberClick: (() -> Unit)?
): RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_onboarding_country) lateinit var countryName: TextView
    @BindView(R.id.et_onboarding_country_code) lateinit var codeInput: CodeInputEditText
    @BindView(R.id.et_onboarding_phone_number) lateinit var numberInput: NumberInputEditText

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var phoneWatcher: TextWatcher

    init {
        ButterKnife.bind(this, itemView)

        phoneWatcher = CountryCodeWatcher(
            itemView.context,
            countryName,
            numberInput
        )
        codeInput.addTextChangedListener(phoneWatcher)

        // Backspace on an empty number field moves the cursor to the end of the code field, so
        // deleting carries on there.
        numberInput.setListener(object : NumberInputEditText.DeleteEmptyListener {
            override fun onDeleteEmpty() {
                codeInput.run {
                    requestFocus()
                    setSelection(text?.length ?: 0)
                }
            }
        })

        // Tapping the end drawable, the cancel icon set in observeInputs, clears the number.
        numberInput.setOnRightDrawableTouchListener {
            numberInput.text?.clear()
        }
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun observeInputs() {
        // Only number edits emit; the code text is read at that moment and prepended, so a code
        // change alone is reported with the next number edit.
        val disposable = numberInput.textChanges()
            .doOnNext { value ->
                numberInput.setDrawable(
                    end = if (value.isNotEmpty()) R.drawable.ic_cancel else null
                )
            }
            .map { codeInput.text.toString() + it }
            .distinctUntilChanged()
            .subscribe({ onPhoneChanged?.invoke(it.normalize().toString()) }, timber.log.Timber::e)
        // Each call adds another subscription; clearDisposables removes them all.
        disposables += disposable

        numberInput.postDelayed({
            numberInput.showKeyboardForView()
        }, 300)
    }

    @OnClick(R.id.tv_onboarding_country, R.id.et_onboarding_phone_number)
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_onboarding_country -> onCountryClick?.invoke()
            R.id.et_onboarding_phone_number -> {
                // Tapping the number field calls onEmptyNumberClick only while the field is empty.
                if (numberInput.text.isNullOrEmpty()) {
                    onEmptyNumberClick?.invoke()
                }
            }
            else -> {}
        }
    }

    @OnEditorAction(R.id.et_onboarding_phone_number)
    fun onEditorAction(actionId: Int): Boolean {
        // Only the Next action is consumed; any other action returns false and keeps its default
        // handling.
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            onDoneAction?.invoke()
            true
        } else false
    }

    fun bind(phoneViewModel: SignInAdapter.PhoneViewModel) {
        val (country, code, number) = phoneViewModel

        codeInput.run {
            // The watcher is detached while the code is set, so a bound code is neither split nor
            // looked up; the label comes from the model instead.
            removeTextChangedListener(phoneWatcher)
            setText(code)
            addTextChangedListener(phoneWatcher)
        }

        countryName.text = country
        numberInput.setText(number)
        numberInput.setSelection(numberInput.text?.length ?: 0)
    }

    class CountryCodeWatcher(private val context: Context,
                             private val countryNameView: TextView,
                             private val numberInput: EditText
    ): TextWatcher {

        /**
         * Set while this watcher rewrites the code field, so the afterTextChanged call the rewrite
         * triggers returns at once.
         */
        private var updating = false

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(editable: Editable) {
            if (updating) return

            val originCode = editable.normalize().toString()
            var countryCode = PhoneNumberHelper.lookupDialCode(context, originCode)

            // An empty code shows the choose-country text; a non-empty code with no match shows
            // the invalid-code text.
            countryCode = if (originCode.isNotEmpty()) {
                countryCode ?: getString(R.string.invalid_cc)
            } else {
                getString(R.string.choose_country)
            }

            countryNameView.text = countryCode

            // Example: for 1234, lookups try 1234, 123, 12 and 1; if 12 is the first match, the
            // field becomes 12 and 34 goes to the start of the number. With no match the code
            // stays as typed, but focus still moves.
            if (originCode.length == 4) {
                // Shorten the code until a country matches; the cut-off digits go to the number field
                var resultName: String? = null
                var resultCode = originCode
                while (resultCode.isNotEmpty()) {
                    resultName = PhoneNumberHelper.lookupDialCode(context, resultCode)
                    if (resultName != null) {
                        break
                    }

                    resultCode = resultCode.dropLast(1)
                }

                if (resultName != null) {
                    countryNameView.text = resultName

                    updating = true
                    editable.replace(0, editable.length, resultCode)
                    updating = false

                    // resultCode is a prefix of originCode, so this inserts exactly the cut-off
                    // digits.
                    numberInput.text.insert(0, originCode.removePrefix(resultCode))
                }
                numberInput.requestFocus()
            }
        }

        private fun getString(@StringRes resId: Int) = context.getString(resId)
    }

}
