/*
 * Shows and edits the first and last name of a peer, sending each edit and the final save to
 * EditNamePresenter, which answers through the EditNameView methods. onCreate injects
 * dependencies, reads the peer type and id from the arguments and passes them to the presenter.
 * onCreateView then binds the views, hides both name fields and the warning, and subscribes to
 * text changes in both fields. A field only becomes visible once setFirstName or setLastName
 * receives a non-null name for it. The text-change subscription and the view bindings are released
 * in onDestroyView.
 */
package com.bririnix.android.view.editname

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.presenter.EditNamePresenter
import com.bririnix.android.events.EventBus
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.setVisible
import com.bririnix.android.view.ColorStyle
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class EditNameFragment : AbstractBaseFragment2<EditNameView>(), EditNameView {

    companion object {

        fun newInstance(bundle: Bundle): EditNameFragment {
            val fragment = EditNameFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Pairs the latest after-change event of each field so the subscriber can read both names
     * together.
     */
    private object NameCombiner : BiFunction<TextViewAfterTextChangeEvent, TextViewAfterTextChangeEvent, Pair<TextViewAfterTextChangeEvent, TextViewAfterTextChangeEvent>> {

        override fun apply(
            t1: TextViewAfterTextChangeEvent,
            t2: TextViewAfterTextChangeEvent
        ): Pair<TextViewAfterTextChangeEvent, TextViewAfterTextChangeEvent> {
            return t1 to t2
        }
    }

    @Inject
    override lateinit var presenter: EditNamePresenter

    @Inject
    lateinit var navigator: EventBus

    @Inject
    lateinit var textStyler: SpanApplier

    @BindView(R.id.first_name_text_layout)
    lateinit var firstNameTextLayout: TextInputLayout

    @BindView(R.id.last_name_text_layout)
    lateinit var lastNameTextLayout: View

    @BindView(R.id.first_name_text)
    lateinit var firstNameText: EditText

    @BindView(R.id.last_name_text)
    lateinit var lastNameText: EditText

    @BindView(R.id.fab)
    lateinit var fab: FloatingActionButton

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.edit_team_hub_main_chat_warning)
    lateinit var editMainGroupWarning: TextView

    @BindColor(R.color.link_color)
    @JvmField
    var linkColor: Int = 0

    /**
     * Holds the name-change subscription; it is cleared rather than disposed in onDestroyView, so
     * it can still accept a new subscription when the view is recreated.
     */
    private val disposables = CompositeDisposable()
    private lateinit var unbinder: Unbinder

    /**
     * Filled from the arguments in onCreate; they stay at an empty string and 0 when the keys or
     * the arguments themselves are absent.
     */
    private var peerType = ""
    private var peerId = 0L

    init {
        setHasOptionsMenu(true)
    }

    @SuppressLint("RxLeakedSubscription")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_edit_name, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        // Every field and the warning start hidden; setFirstName, setLastName and
        // showMainGroupWarning reveal them later.
        setVisible(firstNameTextLayout, false)
        setVisible(firstNameText, false)
        setVisible(lastNameTextLayout, false)
        setVisible(lastNameText, false)
        setVisible(editMainGroupWarning, false)

        val activity = appCompatActivity
        activity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            requireActivity().supportFinishAfterTransition()
        }

        // The first emission of each field is its current text, not an edit
        val firstNameChanged = firstNameText.afterTextChangeEvents()
        val lastNameChanged = lastNameText.afterTextChangeEvents()
        // combineLatest first emits once both streams have given their current text, and that item
        // is skipped. After that, a change to either field sends both names.
        val disposable = Observable.combineLatest(firstNameChanged, lastNameChanged, NameCombiner)
            .skip(1)
            .subscribe { result ->
                val firstName = result.first.editable.toString()
                val lastName = result.second.editable.toString()
                // Text put in by setFirstName or setLastName also fires afterTextChanged, so names
                // filled in through those methods reach setName as well.
                presenter.setName(firstName, lastName)
            }

        disposables += disposable

        // peerType is already set here because onCreate runs before onCreateView; any other value,
        // including the empty default, keeps the hint from the layout.
        when (peerType) {
            "user" -> firstNameTextLayout.hint = getString(R.string.first_name_hint)
            "group" -> firstNameTextLayout.hint = getString(R.string.group_name_hint)
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before setPeer below, since presenter is a lateinit field that
        // throws if read while unset.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        peerType = arguments?.getString("KEY_PEER_TYPE") ?: ""
        // getLong returns 0 for a missing key, the same value used when arguments is null.
        peerId = arguments?.getLong("KEY_PEER_ID") ?: 0

        presenter.setPeer(peerType, peerId)
    }

    @OnClick(R.id.fab)
    fun onClick() {
        // Reads the fields directly rather than the last emitted pair, so the save uses exactly
        // the text on screen.
        presenter.saveName(firstNameText.text.toString(),lastNameText.text.toString())
        hideKeyboard()
    }

    override fun close() {
        androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
    }

    override fun onDestroyView() {
        disposables.clear()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun setFabEnabled(isEnabled: Boolean) {
        fab.isEnabled = isEnabled
    }

    override fun setFirstName(name: String?, isEnabled: Boolean) {
        // A null name leaves the field hidden and unchanged.
        if (null != name) {
            setVisible(firstNameTextLayout, true)
            setVisible(firstNameText, true)
            firstNameText.setText(name)
            // Places the cursor after the last character, e.g. at 5 for "Alice".
            firstNameText.setSelection(name.length)
            firstNameText.isEnabled = isEnabled
        }
    }

    override fun setLastName(name: String?, isEnabled: Boolean) {
        if (null != name) {
            setVisible(lastNameTextLayout, true)
            setVisible(lastNameText, true)
            lastNameText.setText(name)
            lastNameText.setSelection(name.length)
            lastNameText.isEnabled = isEnabled
        }
    }

    override fun showMainGroupWarning(teamName: String, teamId: Long) {
        val baseText = getString(R.string.warning_unable_to_edit_team_hub_main_chat)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        editMainGroupWarning.movementMethod = LinkMovementMethod.getInstance()
        editMainGroupWarning.setText(buildWarningText(baseText, teamName, teamId), TextView.BufferType.SPANNABLE)
        setVisible(editMainGroupWarning, true)
    }

    private fun buildWarningText(baseText: String, peerName: String, peerId: Long): Spanned {
        // For teamName "Alpha" this is "Alpha Team Hub", 14 characters, and both the color span
        // and the click span cover 0 to 14.
        val teamHubAtName = "$peerName Team Hub"
        val linkedText =
            textStyler.applySpanRange(
                teamHubAtName, 0, teamHubAtName.length, ColorStyle(linkColor)
            )
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) = navigator.openHubInfo(peerId)

            // Left empty so the default ClickableSpan underline and link color are not applied;
            // the color comes from ColorStyle instead.
            override fun updateDrawState(ds: TextPaint) {
                // Do nothing
            }
        }
        linkedText.setSpan(clickable, 0, teamHubAtName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // If baseText is "Only %s can edit", linkIndex is 5 and linkEndIndex is 7, so characters 5
        // to 7 are replaced by the linked name.
        val linkIndex = baseText.indexOf("%s")
        val linkEndIndex = linkIndex + "%s".length

        // Put the clickable team hub name in place of the "%s" placeholder
        return SpannableStringBuilder(baseText).replace(linkIndex, linkEndIndex, linkedText)
    }

    override fun showMessage(message: String?) {
        if (null != message) {
            // firstNameText only serves as the anchor from which Snackbar finds a parent to show
            // in; a null message shows nothing.
            Snackbar.make(firstNameText, message, Snackbar.LENGTH_SHORT).show()
        }
    }
}
