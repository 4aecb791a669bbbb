/*
 * Screen for adding contacts in one of two modes, picked with a ChipGroup: a phone number with
 * first and last names, or users chosen from a username search list. onCreate reads optional
 * prefill values from the arguments, and onViewCreated checks the phone chip if any of them is
 * non-blank, otherwise the username chip. Each chip change clears the Rx subscriptions and wires
 * that mode's inputs to enable or disable the FAB. A FAB click either builds a Contact from the
 * form or passes the selected ids to the presenter. The presenter answers through the
 * AddContactView callbacks. checkedChipId stops a mode from being set up twice and is reset when
 * the view is destroyed.
 */
package com.bririnix.android.view.add_contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bririnix.android.R
import com.bririnix.android.setVisible
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Contact
import com.bririnix.android.data.User
import com.bririnix.android.presenter.AddContactPresenter
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.onboarding.fragments.MaxLengthInputFilter
import com.bririnix.android.other.rx.formatAsPhone
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.setOnRightDrawableTouchListener
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.i18n.phonenumbers.PhoneNumberUtil

import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class NewContactFragment : AbstractBaseFragment2<AddContactView>(), AddContactView {

    companion object {
        private const val KEY_FIRST_NAME = "KEY_FIRST_NAME"
        private const val KEY_LAST_NAME = "KEY_LAST_NAME"
        private const val KEY_PHONE = "KEY_PHONE"

        /**
         * Any argument may be null; non-blank values prefill the form and start the screen in
         * phone mode.
         */
        fun newInstance(firstName: String?, lastName: String?, phone: String?) =
            NewContactFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_FIRST_NAME, firstName)
                    putString(KEY_LAST_NAME, lastName)
                    putString(KEY_PHONE, phone)
                }
            }
    }

    @BindView(R.id.addByPhoneGroup)
    lateinit var addByPhoneGroup: Group

    @BindView(R.id.addByUsernameGroup)
    lateinit var addByUsernameGroup: Group

    @BindView(R.id.chipGroup)
    lateinit var chipGroup: ChipGroup

    @Inject
    override lateinit var presenter: AddContactPresenter

    @Inject
    lateinit var textStyler: SpanApplier

    @BindView(R.id.editTextFirstName)
    lateinit var editTextFirstName: EditText

    @BindView(R.id.editTextLastName)
    lateinit var editTextLastName: EditText

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @BindView(R.id.fab)
    lateinit var fab: FloatingActionButton
    /**
     * Holds the ButterKnife bindings from onCreateView and is released in onDestroyView, so bound
     * views are usable only between those two calls.
     */
    private lateinit var unbinder: Unbinder

    private lateinit var adapter: UsersListAdapter
    /**
     * Copied from the arguments in onCreate and read in onCreateView and onViewCreated, so
     * onCreate must run first.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var phone: String? = null

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.textPhoneNumber)
    lateinit var textPhoneNumber: EditText

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.userListProgress)
    lateinit var userListProgress: ProgressBar

    @BindView(R.id.usernameInput)
    lateinit var usernameInput: EditText

    private val disposables = CompositeDisposable()
    /**
     * Overwritten in onViewCreated before use; username is the choice when every prefill field is
     * blank.
     */
    private var initialChipId: Int = R.id.chip_username
    /**
     * Chip whose mode is currently set up, or NO_ID if none is. It is used to skip repeat
     * selections and to restore the selection when the group reports nothing checked.
     */
    private var checkedChipId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate and before the lateinit analyticsWrapper,
        // presenter and textStyler are read, since reading them first would throw.
        activityComponent.fragmentComponent().inject(this)

        super.onCreate(savedInstanceState)
        analyticsWrapper.logEvent(47, 1006)

        firstName = arguments?.getString(KEY_FIRST_NAME)
        lastName = arguments?.getString(KEY_LAST_NAME)
        phone = arguments?.getString(KEY_PHONE)

        // The adapter is created once per fragment and reattached to each new RecyclerView in
        // onCreateView.
        adapter = UsersListAdapter(textStyler)
        presenter.loadContactIds()
    }

    override fun showContacts(users: List<User>) {
        adapter.setUsersTags(users, emptySet(), emptyList())
    }

    override fun showError() {
        fab.isEnabled = false
        adapter.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_new_contact, container, false)
        unbinder = ButterKnife.bind(this, view)

        // Apply phone number input filter
        textPhoneNumber.filters += MaxLengthInputFilter(15)
        // Formats the number as it is typed; saveNewContact converts it again to E164 before
        // saving.
        textPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        editTextFirstName.setText(firstName)
        editTextLastName.setText(lastName)
        textPhoneNumber.setText(phone)
        // Tapping the end drawable clears the number. updatePhoneClearIcon shows that drawable
        // only while the field has text.
        textPhoneNumber.setOnRightDrawableTouchListener {
            textPhoneNumber.text?.clear()
        }
        // When the checked chip is unchecked, the group reports NO_ID. Re-checking checkedChipId
        // keeps the current mode selected, and any other id goes to selectChip.
        chipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == View.NO_ID) {
                chipGroup.check(checkedChipId)
            } else {
                selectChip(checkedId)
            }
        }

        recyclerView.adapter = adapter
        fab.scaleType = ImageView.ScaleType.CENTER

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: arguments (null, "Smith", null) give a non-blank lastName, so the phone chip is
        // checked; all null or blank gives the username chip.
        initialChipId = when {
            !firstName.isNullOrBlank() -> R.id.chip_phone_number
            !lastName.isNullOrBlank() -> R.id.chip_phone_number
            !phone.isNullOrBlank() -> R.id.chip_phone_number
            else -> R.id.chip_username
        }
        // Fires the listener above, so the first mode's setup runs here, after the views are
        // bound.
        chipGroup.check(initialChipId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the click listener, whose fabEnabler captures this view's fab.
        adapter.setItemClickListener(null)
        recyclerView.adapter = null
        // clear() disposes the current subscriptions but keeps the CompositeDisposable usable for
        // the next view.
        disposables.clear()
        // Reset so that selectChip's same-id guard does not skip setup when a recreated view
        // checks its first chip.
        checkedChipId = View.NO_ID
        unbinder.unbind()
    }

    override fun showProgress() {
        userListProgress.setVisible(true)
    }

    override fun hideProgress() {
        userListProgress.setVisible(false)
    }

    override fun showProgress2() {}

    /**
     * Disables the FAB and plays the check animation; create may return null, hence the safe call
     * on start.
     */
    override fun hideProgress2() {
        fab.isEnabled = false
        AnimatedVectorDrawableCompat
            .create(requireActivity(), R.drawable.avd_check_progress)
            .also {
                fab.setImageDrawable(it)
                it?.start()
            }
    }

    /**
     * Re-enables the FAB so the user can retry, plays the error animation, and shows a Snackbar
     * only when the message is non-null.
     */
    override fun showMessage(message: String?) {
        super.showMessage(message)
        fab.isEnabled = true
        AnimatedVectorDrawableCompat
            .create(requireActivity(), R.drawable.avd_check_error)
            .also {
                fab.setImageDrawable(it)
                it?.start()
            }

        message?.let {
            Snackbar.make(toolbar, it, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * A null user only finishes the activity. Otherwise the user id goes back under EXTRA_USER
     * when the activity was started for a result, or the user's info screen opens. In both cases
     * the activity then finishes.
     */
    override fun onSaveSuccess(user: User?) {
        if (user == null) {
            requireActivity().supportFinishAfterTransition()
            return
        }

        if (requireActivity().callingActivity != null) {
            val intent = Intent().apply {
                putExtra(Intent.EXTRA_USER, user.id)
            }
            requireActivity().setResult(Activity.RESULT_OK, intent)
        } else {
            startActivity(
                InfoActivity.createUserIntent(
                    requireActivity(),
                    user.id,
                    user.flags.isVerified
                )
            )
        }
        requireActivity().supportFinishAfterTransition()
    }

    @OnClick(R.id.fab)
    fun onClick() {
        // Reads the group's checked chip, not checkedChipId; anything other than the phone chip
        // adds the selected users.
        if (chipGroup.checkedChipId == R.id.chip_phone_number) {
            saveNewContact()
        } else {
            addSelectedUsers()
        }
    }

    private fun selectChip(chipId: Int) {
        // Prevents rebuilding subscriptions when the active chip is checked again, for example by
        // the NO_ID restore above.
        if (checkedChipId == chipId)
            return

        checkedChipId = chipId
        // Animates the group visibility changes that the setup methods make next.
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        userListProgress.setVisible(false)
        // Disposes the previous mode's subscriptions before the new mode subscribes.
        disposables.clear()

        when (chipId) {
            R.id.chip_username -> setupUsernameSearch()
            R.id.chip_phone_number -> setupPhoneInput()
        }
    }

    private fun saveNewContact() {
        // Normalizes the phone to E164, then passes the presenter a Contact with id 0L and a
        // single-number list.
        val phone = textPhoneNumber.text.toString().formatAsPhone(context, PhoneNumberUtil.PhoneNumberFormat.E164)
        val first = editTextFirstName.text.toString()
        val last = editTextLastName.text.toString()
        val list = mutableListOf(phone)
        val contact = Contact(0L, first, last, list)

        presenter.addContact(contact)
    }

    private fun addSelectedUsers() {
        presenter.addContacts(adapter.selectedIds)
    }

    private fun setupPhoneInput() {
        addByPhoneGroup.setVisible(true)
        addByUsernameGroup.setVisible(false)

        // combineLatest emits once every source has emitted. textChanges emits the current text on
        // subscribe, so the first validity value, and the first clear-icon update, arrive at once.
        Observable.combineLatest(
            textPhoneNumber.textChanges()
                .doOnNext { updatePhoneClearIcon(it.isEmpty()) },
            editTextFirstName.textChanges(),
            editTextLastName.textChanges(),
            FormCombiner
        )
            .subscribe(
                { fab.isEnabled = it },
                ThrowableLogger
            )
            .let { disposables += it }

        // Also sets the FAB state directly from the current field texts.
        fab.isEnabled = FormValidator.isValid(
            textPhoneNumber.text,
            editTextFirstName.text,
            editTextLastName.text
        )
    }

    private fun updatePhoneClearIcon(isEmpty: Boolean) {
        // Passing null removes the end drawable while the field is empty.
        textPhoneNumber.setDrawable(end = if (isEmpty) null else R.drawable.ic_cancel)
    }

    private fun setupUsernameSearch() {
        // The FAB is enabled only while at least one user is selected; this runs on each item
        // click and once at setup.
        val fabEnabler = { fab.isEnabled = adapter.selectedCount > 0 }

        addByPhoneGroup.setVisible(false)
        addByUsernameGroup.setVisible(true)

        usernameInput.textChanges()
            .skipInitialValue()
            .subscribe(UsernameSearchRef(presenter), ThrowableLogger2)
            .let { disposables += it }

        adapter.setItemClickListener(ChipSelectCallback(fabEnabler))

        // Sets the starting FAB state, for example disabled when nothing is selected yet.
        fabEnabler.invoke()
    }
}
