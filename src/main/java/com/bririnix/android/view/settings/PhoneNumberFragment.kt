/*
 * Collects a phone number for onboarding as a country dial code and a national number in two
 * inputs, checks it as the user types and hands the joined digits to the presenter. Each change to
 * the number input decides whether the next button is enabled. A CodeTextWatcher on the code input
 * keeps the country name in step with the code, and at four digits it moves extra digits into the
 * number input. Results from the country picker and the phone number hint picker come back through
 * onActivityResult. The GoogleApiClient that the hint picker needs exists only between onStart and
 * onStop.
 */
package com.bririnix.android.view.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.other.rx.PhoneNumberHelper
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.setOnRightDrawableTouchListener
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.presenter.RegistrationPresenter2
import com.bririnix.android.view.onboarding.CountryCodePickerActivity
import com.bririnix.android.view.onboarding.fragments.CodeInputEditText
import com.bririnix.android.view.onboarding.fragments.NumberInputEditText
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

/**
 * These request codes tell the two picker results apart in onActivityResult.
 */
private const val REQUEST_CODE_COUNTRY_PICKER = 45456
private const val REQUEST_CODE_HINT_PICKER = 10000

class PhoneNumberFragment : OnboardingBaseFragment(),
        GoogleApiClient.OnConnectionFailedListener {

  companion object {
    fun newInstance(): PhoneNumberFragment {
      return PhoneNumberFragment()
    }
  }

  @Inject lateinit var presenter: RegistrationPresenter2
  @Inject lateinit var analyticsWrapper: AnalyticsWrapper

  @BindView(R.id.et_onboarding_phone_number) internal lateinit var numberInput: NumberInputEditText
  @BindView(R.id.et_onboarding_phone_cc) internal lateinit var codeInput: CodeInputEditText

  @BindView(R.id.tv_onboarding_phone_error) internal lateinit var errorText: TextView
  @BindView(R.id.tv_onboarding_country) internal lateinit var countryName: TextView

  @BindView(R.id.btn_onboarding_phone_next) internal lateinit var nextButton: View
  @BindView(R.id.pb_onboarding_phone_loading) internal lateinit var progressBar: View

  /**
   * Cleared in onDestroyView, so the text-change subscription made in setupListeners does not
   * outlive the bound views.
   */
  private val disposables = CompositeDisposable()
  private lateinit var unbinder: Unbinder
  /**
   * updateCountry must detach and reattach this same instance, so it is created once per view in
   * setupListeners.
   */
  private lateinit var textWatcher: TextWatcher
  /**
   * Rebuilt on every onStart, so showHintPicker only works while the fragment is started.
   */
  private lateinit var apiClient: GoogleApiClient

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_phone_number, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (requireActivity() as HasComponent<ActivityComponent>).component.inject(this)
    super.onCreate(savedInstanceState)
    // analyticsWrapper is usable here because injection runs before super.onCreate, and that cast
    // needs the host activity to implement HasComponent<ActivityComponent>.
    analyticsWrapper.sendEventWithScreenName(3, 1000)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Binding has to come first because the following calls all touch bound views.
    unbinder = ButterKnife.bind(this, view)
    progressBar.visibility = View.INVISIBLE
    setupListeners()
    // Runs after the watcher is attached, so the default code passes through CodeTextWatcher
    // before loadDefaultCountry sets the name itself.
    loadDefaultCountry()
  }

  override fun onStart() {
    super.onStart()
    apiClient = GoogleApiClient.Builder(requireActivity())
        .enableAutoManage(requireActivity(), this)
        .addApi(Auth.CREDENTIALS_API)
        .build()
  }

  override fun onStop() {
    super.onStop()
    // The client stops being auto-managed before it disconnects, so the next onStart can register
    // a freshly built client with the same activity.
    apiClient.stopAutoManage(requireActivity())
    apiClient.disconnect()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.clear()
    unbinder.unbind()
  }

  /**
   * Picks an action by view id, and ids not listed here do nothing.
   */
  fun onClick(v: View) {
    when (v.id) {

      R.id.btn_onboarding_phone_next -> {
        // The button stays disabled through submission and only showError turns it back on.
        nextButton.isEnabled = false
        // Starting the SMS retriever only logs a failure, and the number is submitted whether or
        // not it started.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever().addOnFailureListener { Timber.w(it) }
        presenter.submitPhoneNumber(getFullNumber())
      }

      R.id.tv_onboarding_country -> {
        openCountryPicker()
      }

      R.id.iv_onboarding_phone_back -> {
        activity?.onBackPressed()
      }

      // Tapping the number field offers the hint picker only while the field is empty.
      R.id.et_onboarding_phone_number -> {
        if (numberInput.text.isNullOrEmpty()) {
          showHintPicker()
        }
      }
    }
  }

  private fun openCountryPicker() {
    val intent = Intent(activity, CountryCodePickerActivity::class.java)
    startActivityForResult(intent, REQUEST_CODE_COUNTRY_PICKER)
  }

  /**
   * Returns true only when the IME next action arrives and the button is enabled. In every other
   * case it returns false so default handling runs.
   */
  fun onEditorAction(actionId: Int) : Boolean {
    if (actionId == IME_ACTION_NEXT) {
      if (nextButton.isEnabled) {
        nextButton.performClick()
        return true
      }
    }
    return false
  }

  /**
   * Locks both inputs and the country tap so the number cannot change while a submission is in
   * flight.
   */
  override fun showLoading() {
    numberInput.isEnabled = false
    codeInput.isEnabled = false
    countryName.isClickable = false

    nextButton.visibility = View.INVISIBLE
    progressBar.visibility = View.VISIBLE
  }

  override fun hideLoading() {
    numberInput.isEnabled = true
    codeInput.isEnabled = true
    countryName.isClickable = true

    nextButton.visibility = View.VISIBLE
    progressBar.visibility = View.INVISIBLE
  }

  /**
   * Loading state is left alone here, and the next button is re-enabled so the user can retry.
   */
  override fun showError(error: String?) {
    errorText.text = error
    errorText.visibility = View.VISIBLE
    nextButton.isEnabled = true
  }

  private fun updateCountry(code: String, name: String) {
    // setting the code would trigger the text watcher, which updates the country name,
    // so the watcher is detached while the code changes.
    codeInput.removeTextChangedListener(textWatcher)
    codeInput.setText(code)
    numberInput.requestFocus()
    codeInput.addTextChangedListener(textWatcher)

    // The name comes straight from the picker result, because the watcher was detached while the
    // code changed.
    countryName.text = name
  }

  /**
   * Joins code then number with no separator or plus sign; for example, code "1" and number
   * "5551234" give "15551234". Null text contributes "".
   */
  private fun getFullNumber(): String {
    val number = numberInput.text?.getDigits() ?: ""
    val cc = codeInput.text?.getDigits() ?: ""
    return "$cc$number"
  }

  private fun loadDefaultCountry() {
    val (cCode, cName) = PhoneNumberHelper.getSimCountryInfo(requireContext())
    // This fires CodeTextWatcher, whose country name is then overwritten by cName on the next
    // line.
    codeInput.setText(cCode)
    countryName.text = cName
    // With no SIM country code, focus moves to the code field instead of the number set in
    // setupListeners.
    if (cCode.isNullOrEmpty()) {
      codeInput.requestFocus()
    }
  }

  private fun showHintPicker() {
    hideKeyboard()
    // Asks only for phone number hints, not for email accounts.
    val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
    val intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest)
    try {
      // The picked hint comes back to onActivityResult under REQUEST_CODE_HINT_PICKER.
      startIntentSenderForResult(intent.intentSender, REQUEST_CODE_HINT_PICKER, null, 0, 0, 0, null)
    } catch (e: IntentSender.SendIntentException) {
      Timber.e(e, "Could not start hint picker Intent")
    }
  }

  private fun setupListeners() {
    // The watcher receives countryName and numberInput so it can write the name and push surplus
    // code digits into the number.
    textWatcher = CodeTextWatcher(requireActivity(), countryName, numberInput)
    codeInput.addTextChangedListener(textWatcher)

    // Backspace in an empty number field moves focus back to the code field, with the cursor at
    // its end.
    numberInput.setListener(object : NumberInputEditText.DeleteEmptyListener {
      override fun onDeleteEmpty() {
        codeInput.requestFocus()
        codeInput.setSelection(codeInput.text?.length ?: 0)
      }
    })

    numberInput.setOnRightDrawableTouchListener {
      numberInput.text?.clear()
    }

    // On each number change the clear icon shows only for non-empty text. The raw code text plus
    // the number, e.g. "1" + "5551234", is then validated, and the result sets the next button's
    // enabled state.
    val disposable = numberInput.textChanges()
        .doOnNext {
          numberInput.setDrawable(end = if (it.isEmpty()) null else R.drawable.ic_cancel)
        }
        .map { codeInput.text.toString() + it.toString() }
        .map { PhoneNumberHelper.isValidPhoneNumber(it) }
        .share()
        .subscribe(Consumer {
          nextButton.isEnabled = it
        }, Timber::e)

    disposables += disposable

    numberInput.requestFocus()
  }
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // A result can arrive while the views are not bound, and in that case it is ignored.
    if (!::codeInput.isInitialized || !::numberInput.isInitialized) {
      return
    }
    if (requestCode == REQUEST_CODE_COUNTRY_PICKER && resultCode == Activity.RESULT_OK) {
      // A missing code extra becomes "", and a missing name falls back to the choose_country
      // string.
      val code = data?.getStringExtra("EXTRA_COUNTRY_CODE") ?: ""
      val name = data?.getStringExtra("EXTRA_COUNTRY_NAME") ?: getString(R.string.choose_country)
      updateCountry(code, name)
    } else if (requestCode == REQUEST_CODE_HINT_PICKER) {
      if (resultCode == Activity.RESULT_OK) {
        // An OK result without a credential leaves the inputs untouched.
        val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        if (credential == null) return
        fillCredential(credential)
      } else {
        // The keyboard was hidden before the picker opened, so it is shown again after a cancel.
        // Posting delays this until the view has processed pending work.
        numberInput.post { numberInput.showKeyboardForView() }
      }
    }
  }

  override fun onConnectionFailed(connectionResult: ConnectionResult) {
    Timber.w("GoogleApiClient failed to connect: %s", connectionResult)
  }

  private fun fillCredential(credential: Credential) {
    try {
      val phoneNumberUtil = PhoneNumberUtil.getInstance()
      // With a null default region, libphonenumber only parses numbers in international form with
      // a leading plus; others throw, which is logged, and the inputs stay unchanged.
      val phoneNumber = phoneNumberUtil.parse(credential.id, null)
      // For "+15551234567" this sets code "1" and number "5551234567". Setting the code also fires
      // CodeTextWatcher, which updates the country name.
      codeInput.setText(phoneNumber.countryCode.toString())
      numberInput.setText(phoneNumber.nationalNumber.toString())
      numberInput.setSelection(numberInput.text?.length ?: 0)
    } catch (e: NumberParseException) {
      Timber.e(e)
    }
  }

  /**
   * Keeps the country name in line with the dial code and limits the code to a known dial code
   * once four digits are typed.
   */
  class CodeTextWatcher(
      private val context: Context,
      private val countryName: TextView,
      private val numberInput: EditText) : TextWatcher {

    /**
     * True only while afterTextChanged rewrites the code itself, so the nested callback from
     * replace returns at once.
     */
    private var suppressTextChange = false

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun getStringRes(@StringRes resId: Int) = context.getString(resId)

    override fun afterTextChanged(s: Editable) {
      if (suppressTextChange) return
      val newString = s.getDigits().toString()
      var newName = PhoneNumberHelper.lookupDialCode(context, newString)

      // Empty input shows choose_country, and non-empty input with no match shows invalid_cc.
      newName = when {
        newString.length > 0 -> newName ?: getStringRes(R.string.invalid_cc)
        else -> getStringRes(R.string.choose_country)
      }

      countryName.text = newName

      // Example: for "1555", codes are tried from "1555" down to "1". If, say, "1" matches, the
      // code becomes "1" and "555" is inserted at the start of the number. With no match, the four
      // digits and the invalid_cc name stay as they are.
      if (newString.length == 4) { // remove end character of string to see if it valid
        var validName: String? = PhoneNumberHelper.lookupDialCode(context, newString)
        var validCode: String = newString
        while (validName == null && validCode.isNotEmpty()) {
          validName = PhoneNumberHelper.lookupDialCode(context, validCode)
          if (validName != null) break
          validCode = validCode.dropLast(1)
        }
        if (validName != null) {
          countryName.text = validName
          suppressTextChange = true
          // replace triggers this watcher again synchronously, which the flag makes a no-op.
          s.replace(0, s.length, validCode)
          suppressTextChange = false

          // These are the digits dropped from the end of the code, kept in their original order.
          val extra = newString.removePrefix(validCode)
          numberInput.text.insert(0, extra)
        }
        // Focus moves to the number input whenever four digits are reached, whether or not a
        // shorter code matched.
        numberInput.requestFocus()
      }
    }
  }

}
