/*
 * Lets the user edit their first name, last name and username, sends each change to the presenter
 * for validation, and renders the ViewAction replies it gets back. onCreate injects dependencies,
 * reads the recipient number and asks the presenter to load the current user. onCreateView binds
 * the views and starts text-change streams held in one CompositeDisposable, and onDestroyView
 * clears them before unbinding. The floating button saves, returns the username and recipient
 * number as an OK result and finishes. The link row shares a link built from the username, and a
 * long press on it copies that link.
 */
package com.bririnix.android.view.editselfname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import butterknife.Unbinder

import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.events.EventBus
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.fixMeizuHintColor
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.EditSelfNamePresenter
import com.bririnix.android.presenter.ViewAction
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.username.UsernameEditText
import com.google.android.material.snackbar.Snackbar

import com.jakewharton.rxbinding3.widget.textChanges

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3

import javax.inject.Inject

import timber.log.Timber

class EditSelfNameFragment : AbstractBaseFragment2<EditSelfNameView>(), EditSelfNameView {


    @BindView(R.id.et_edit_self_first_name) lateinit var firstNameText: EditText
    @BindView(R.id.et_edit_self_last_name) lateinit var lastNameText: EditText
    @BindView(R.id.view_edit_self_name_username) lateinit var usernameEditText: UsernameEditText
    @BindView(R.id.tv_edit_self_username_description) lateinit var usernameDescription: TextView
    @BindView(R.id.tv_edit_self_mobile_link) lateinit var personalLink: TextView
    @BindView(R.id.fab_edit_self) lateinit var fab: View
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    /**
     * Stays empty when the fragment has no arguments or no number. It is sent back unchanged in
     * the result intent.
     */
    private var recipientNumber = ""

    private lateinit var unbinder: Unbinder

    @Inject override lateinit var presenter: EditSelfNamePresenter
    @Inject lateinit var viewHelper: SpanApplier
    @Inject lateinit var sessionStore: EventBus
    @Inject lateinit var analyticsWrapper: Lazy<AnalyticsWrapper>
    @Inject lateinit var inviteLinkSharer: BriefShareHelper


    /**
     * Created once per fragment instance. clear() disposes the subscriptions but leaves the
     * container usable, so a later onCreateView can add to it again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Called at construction, so the flag is already set before any lifecycle callback runs.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit presenter is set before loadCurrentUser is
        // called two lines below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        recipientNumber = arguments?.getString(KEY_RECIPIENT_NUMBER) ?: ""
        presenter.loadCurrentUser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_self_name, container, false)
        unbinder = ButterKnife.bind(this, view)
        fixMeizuHintColor(usernameEditText)
        appCompatActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Strips one leading "@", so "@anna" and "anna" both give "anna" and distinctUntilChanged
        // drops the repeat. The stream is not shared, so each of the two subscriptions below
        // subscribes to textChanges separately.
        val username = usernameEditText
                .textChanges()
                .map { it.removePrefix("@") }
                .distinctUntilChanged()
        // skipInitialValue drops the text present at subscription, so these streams emit only
        // after the field changes, for example through setText in renderState.
        val firstName = firstNameText.textChanges().skipInitialValue()
        val lastName = lastNameText.textChanges().skipInitialValue()

        // combineLatest waits until all three streams have emitted once. Because both name streams
        // skip their initial value, validation starts only after both name fields have changed at
        // least once.
        disposables += Observable
                .combineLatest(
                        firstName, lastName, username,
                        Function3 { f: CharSequence, l: CharSequence, u: CharSequence -> Triple(f, l, u) }
                )
                .subscribe({ (first, last, username) ->
                    presenter.validateInput(firstName = first.toString(), lastName = last.toString(), username = username.toString())
                }, Timber::e)

        // Rebuilds the link text for each distinct username, starting with the text present at
        // subscription.
        disposables += username
                .map { inviteLinkSharer.buildLink(username = it.toString()) }
                .subscribe({ personalLink.text = it }, Timber::e)

        return view
    }

    override fun onDestroyView() {
        // Subscriptions are disposed before the views are unbound, so no stream writes to an
        // unbound view.
        disposables.clear()
        unbinder.unbind()
        super.onDestroyView()
    }

    @OnClick(R.id.fab_edit_self, R.id.layout_edit_self_username_link)
    fun onClick(view: View) {
        when (view.id) {
            R.id.fab_edit_self -> {
                // Order matters here: the changes are saved first, then the result is set and the
                // activity finishes.
                saveName()
                hideKeyboard()
                submitResult()
            }
            R.id.layout_edit_self_username_link -> {
                val username = this.usernameEditText.username
                // A blank username skips both saving and sharing.
                if (username.isNotBlank()) {
                    saveName()
                    inviteLinkSharer.shareBriefLink(requireActivity(), username)
                }
            }
        }
    }

    @OnLongClick(R.id.layout_edit_self_username_link)
    fun onLongClick(): Boolean {
        val username = usernameEditText.username
        if (username.isNotBlank()) {
            analyticsWrapper.get().trackEvent(32, 1002)
            copyToClipBoard(inviteLinkSharer.buildLink(username))
        }
        // Always returns true, so the long press is consumed even when the username is blank and
        // nothing is copied.
        return true
    }

    override fun renderState(action: ViewAction) {

        when (action) {
            is ViewAction.ShowInitialData -> {
                // These setText calls also emit through the text-change streams, so loading the
                // initial data triggers validation and rebuilds the link.
                firstNameText.setText(action.firstName)
                lastNameText.setText(action.lastName)
                usernameEditText.setText(action.username)
            }
            is ViewAction.UpdateData -> {
                fab.isEnabled = action.isSaveEnabled
                // A null usernameError clears the description, so an earlier error does not stay
                // on screen.
                if (action.usernameError != null) usernameDescription.setText(action.usernameError) else usernameDescription.text = null
            }
        }
    }

    override fun showMessage(message: String?) {
        // A null message shows nothing. firstNameText only serves as the anchor view for the
        // snackbar.
        message?.let { Snackbar.make(firstNameText, message, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * Reads the fields at call time rather than the last validated values. The username comes from
     * the username property, not the raw text the streams observe.
     */
    private fun saveName() {
        val firstName = firstNameText.text.toString()
        val lastName = lastNameText.text.toString()
        presenter.saveChanges(firstName, lastName, usernameEditText.username)
    }

    private fun submitResult() {
        // The recipient number is returned so the caller can tell which recipient the username
        // result belongs to.
        val result = Intent().also { it.putExtra(KEY_USERNAME, usernameEditText.username); it.putExtra(EXTRA_RECIPIENT_NUMBER, recipientNumber) }
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    companion object {
        private const val KEY_RECIPIENT_NUMBER = "KEY_RECIPIENT_NUMBER"

        /**
         * The number is stored in the arguments Bundle, and onCreate reads it back from there.
         */
        fun create(number: String) =
                EditSelfNameFragment().apply { arguments = Bundle().apply { putString(KEY_RECIPIENT_NUMBER, number) } }
    }
}
