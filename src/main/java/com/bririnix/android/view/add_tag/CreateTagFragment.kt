/*
 * A screen for naming a new tag and creating it either as a private tag or as a team tag with
 * chosen members. onCreate injects dependencies, reads the allowTeam argument, asks the presenter
 * to load users and tags and builds the member adapter; onViewCreated then wires the text fields,
 * chip group and list. A tap on the button sends the name, plus the adapter's selected ids for
 * team tags, to the presenter. The overridden progress and message callbacks swap the button's
 * animated icon, and onIdSelected closes the screen and hands the id to the host activity.
 * checkedChipId is the state that the chip listener writes and the click handler reads.
 */
package com.bririnix.android.view.add_tag

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import butterknife.BindView
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.AddTagPresenter
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.setVisible
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.UsersTagsListener
import com.bririnix.android.view.base.BaseUserTagListFragment
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateTagFragment : BaseUserTagListFragment<HubIdListener>(), HubIdListener
{
    // Cleared in onDestroyView rather than disposed, so the same container can collect
    // subscriptions again when the retained fragment recreates its view.
    private val disposables = CompositeDisposable()
    // Runs the delayed close in onIdSelected; its pending callbacks are dropped in onDestroyView.
    private val handler = Handler()
    private lateinit var adapter: UsersListAdapter
    private  lateinit var callback: OnTagCreatedListener
    // Defaults to true if the argument is missing, although newInstance defaults it to false.
    private var allowTeam = true
    // -1 until the first chip is checked; onClick treats any value other than the private chip,
    // including -1, as a team tag.
    private var checkedChipId = -1

    @JvmField
    var teamDescription = ""
    @JvmField
    var privateDescription = ""

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.label)
    lateinit var label: TextView
    @BindView(R.id.name)
    lateinit var name: EditText
    @BindView(R.id.search)
    lateinit var searchEditText: EditText
    @BindView(R.id.members)
    lateinit var members: RecyclerView
    @BindView(R.id.fab)
    lateinit var fab: FloatingActionButton
    @BindView(R.id.chip_cloud)
    lateinit var chipCloud: ChipGroup

    @Inject lateinit var textStyler: SpanApplier
    @Inject override lateinit var presenter: AddTagPresenter
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    init
    {
        // The instance survives configuration changes, so the adapter, its selection and
        // checkedChipId persist while only the view is rebuilt.
        retainInstance = true
    }

    override fun onDestroyView()
    {
        disposables.clear()
        // Drops a pending close so it cannot call requireActivity after the view is gone.
        handler.removeCallbacksAndMessages(null)
        chipCloud.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Injection runs before super.onCreate, so the presenter is already set when the base
        // class's onCreate runs.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        analyticsWrapper.logEvent(33, 1003)
        allowTeam = arguments?.getBoolean("allowTeam") ?: true
        presenter.loadUsersAndTags()
        // Built once here rather than per view; requestContactsPermission returns it, so calling
        // that before onCreate throws on the uninitialized lateinit.
        adapter = UsersListAdapter(textStyler)
    }

    override val presenter2: BaseMediaPresenter<HubIdListener>
    get() {
        return presenter
    }

    override fun requestContactsPermission(): UsersTagsListener
    {
        return adapter
    }

    override fun hideProgress2()
    {
        // Disables the button while the request runs; create may return null, hence the null-safe
        // start.
        fab.isEnabled = false
        val drawable = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.avd_check_progress)
        fab.setImageDrawable(drawable)
        drawable?.start()
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        try
        {
            callback = context as OnTagCreatedListener
        }
        catch (e: ClassCastException)
        {
            // Turns a host that lacks the interface into an immediate failure at attach time
            // rather than a later crash.
            throw ClassCastException(activity.toString() + " must implement OnTagCreatedListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_create_hub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        fab.scaleType = ImageView.ScaleType.CENTER
        // Hides the type chips when team tags are not allowed.
        setVisible(chipCloud, allowTeam)

        toolbar.setNavigationOnClickListener {
            hideKeyboard(name)
            requireActivity().onBackPressed()
        }

        members.adapter = adapter
        members.isNestedScrollingEnabled = false

        name.filters = arrayOf(ByteLimitFilter(32))

        // textChanges emits the current text on subscribe, so the button starts disabled when the
        // name is empty.
        disposables += name.textChanges().subscribe(
                Consumer { fab.isEnabled = it.isNotEmpty() },
                Timber::e
        )

        // Skips the initial value, then waits for a 300 ms pause: typing "a" then "b" quickly
        // yields one query, "ab". debounce emits off the main thread, so observeOn is needed
        // before touching the adapter.
        disposables += searchEditText
                .textChanges()
                .skipInitialValue()
                .map<String> { it.toString() }
                .debounce(300, TimeUnit.MILLISECONDS )
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { adapter.query = it; presenter.onQueryChanged(it) },
                Timber::e
        )

        setupChipListener(view as ViewGroup)

        emptyContactListView?.setIconVisible(false)
        emptyContactListView?.setTitleVisible(false)
    }

    private fun setupChipListener(root: ViewGroup)
    {
        // Re-checking the stored chip fires this listener again with the same id, which the second
        // branch ignores.
        chipCloud.setOnCheckedChangeListener { _, checkedId ->
            when
            {
                // Unchecking is not allowed: restore the previously checked chip
                checkedId == View.NO_ID ->  chipCloud.check(checkedChipId)
                checkedChipId == checkedId ->  return@setOnCheckedChangeListener
                else ->
                {
                    checkedChipId = checkedId
                    TransitionManager.beginDelayedTransition(root)
                    when (checkedId)
                    {
                        // Resets the query to empty so the full member list shows again.
                        R.id.chip_create_hub_team ->
                        {
                            searchEditText.visibility = View.VISIBLE
                            members.visibility = View.VISIBLE
                            label.text = teamDescription
                            adapter.query = ""
                            presenter.onQueryChanged("")
                        }
                        R.id.chip_create_hub_private ->
                        {
                            searchEditText.visibility = View.GONE
                            members.visibility = View.GONE
                            emptyContactListView?.visibility = View.GONE
                            emptySearchView?.visibility = View.GONE
                            label.text = privateDescription
                            // Hides the keyboard, since the search field it may have served is now
                            // gone.
                            hideKeyboard(this)
                        }
                    }
                }
            }
        }

        // Fires the listener at once, setting checkedChipId and the label; with teams disallowed
        // the hidden group still has the private chip checked, so onClick creates a private tag.
        chipCloud.check(if (allowTeam) R.id.chip_create_hub_team else R.id.chip_create_hub_private)
    }

    override fun showProgress2()
    {
        // The button stays disabled from hideProgress2, so a finished request cannot be
        // resubmitted.
        val drawable = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.avd_check_complete)
        fab.setImageDrawable(drawable)
        drawable?.start()
    }

    override fun showMessage(message: String?)
    {
        super.showMessage(message)
        // Re-enables the button so the user can retry after an error.
        fab.isEnabled = true
        val drawable = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.avd_check_error)
        fab.setImageDrawable(drawable)
        drawable?.start()
    }

    @OnClick(R.id.fab)
    fun onClick()
    {
        val tagName = name.text.toString()
        hideKeyboard(name)

        when(checkedChipId)
        {
            R.id.chip_create_hub_private -> presenter.createTag(tagName)
            else -> presenter.createTeamTag(tagName, adapter.selectedIds)
        }
    }

    override fun onIdSelected(hubId: Long)
    {
        // The 1500 ms delay leaves time for the completion animation before the screen is popped
        // and the host receives the id.
        handler.postDelayed({
            requireActivity().onBackPressed()
            callback.onIdSelected(hubId)
        }, 1500)
    }

    companion object CreateTagFragmentFactory
    {
        fun newInstance(allowTeam: Boolean = false) = CreateTagFragment().apply {
            val args = Bundle()
            args.putBoolean("allowTeam", allowTeam)
            arguments = args
        }
    }

    // The attaching context must implement this, as onAttach enforces.
    interface OnTagCreatedListener
    {
        fun onIdSelected(hubId: Long)
    }

}
