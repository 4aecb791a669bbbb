/*
 * Shows one tag (hub) with its name, icon, members and invite link, and lets the user rename,
 * leave or delete it. onStart asks the presenter to load the hub by the id stored in the
 * arguments, and the presenter answers through showTag. showTag stores the tag and updates isTeam
 * and isAdmin, then invalidates the options menu so that onPrepareOptionsMenu rebuilds the menu
 * items and the editing state from those flags. Renames come from both the edit button and the
 * keyboard action, and both reject an empty name. Bindings and subscriptions live from
 * onCreateView to onDestroyView, while the retained fragment and its delegate outlive them.
 */
package com.bririnix.android.view.tag_info

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Tag
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setTextColor
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.presenter.GroupHubPresenter
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.add_tag.ByteLimitFilter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.memberswidget.MembersWidgetDelegate
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.widget.editorActionEvents
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TagInfoFragment : AbstractBaseFragment2<TagInfoView>(), TagInfoView, InviteLinkView.InviteLinkListener {

    /**
     * ButterKnife sets these in onCreateView, and they must not be used after unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.toolbar_0)
    internal lateinit var toolbar: Toolbar
    @BindView(R.id.et_tag_name)
    internal lateinit var tagName: EditText
    @BindView(R.id.fab_tag_info_edit)
    internal lateinit var fab: FloatingActionButton
    @BindView(R.id.tag_info_team_image)
    internal lateinit var teamTagIcon: ImageView
    @BindView(R.id.progress_team_info)
    internal lateinit var progressBar: ProgressBar
    @BindView(R.id.il_view)
    internal lateinit var inviteLinkView: InviteLinkView

    @Inject
    override lateinit var presenter: GroupHubPresenter
    @Inject
    internal lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * It is cleared rather than disposed in onDestroyView, so it accepts a new subscription when
     * the retained fragment builds its view again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var unbinder: Unbinder
    /**
     * These resolve on first use in showTag, which needs an attached activity, and NONE mode skips
     * locking.
     */
    private val simpleHubDrawable: Drawable? by lazy(LazyThreadSafetyMode.NONE) { AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_hub) }
    private val teamHubDrawable: Drawable? by lazy(LazyThreadSafetyMode.NONE) { AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_team) }
    /**
     * Holds the last tag passed to showTag. The members delegate lambda and the delete dialog read
     * it, and it is null before the first load.
     */
    private var tag: Tag? = null
    private var tagId: Long = 0
    /**
     * onPrepareOptionsMenu reads these flags, so every change must be followed by
     * invalidateOptionsMenu before it shows.
     */
    private var isEditing: Boolean = false
    private var isAdmin: Boolean = false
    private var isTeam: Boolean = false
    private var membersDelegate: MembersWidgetDelegate? = null

    init {
        // Without this call the menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter is set before it is read below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // The fragment object, its fields and the delegate survive configuration changes, so
        // onCreate runs once while onCreateView can run many times.
        retainInstance = true
        val arguments = arguments
        tagId = if (arguments != null) arguments.getLong(KEY_TAG_ID) else 0
        val userId = presenter.userId
        // The lambda reads tag on each call, so the delegate gets the default group id of the
        // latest tag, or null before any load.
        membersDelegate = MembersWidgetDelegate(userId, { this@TagInfoFragment.tag?.defaultGroupId })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_tag_info, container, false)
        unbinder = ButterKnife.bind(this, v)
        membersDelegate?.bind(requireActivity(), v)
        membersDelegate?.setMode(3)
        setupToolbar()
        inviteLinkView.setInviteLinkViewListener(this)

        tagName.filters = arrayOf(ByteLimitFilter(32))
        // The keyboard action submits a rename. An empty field only shows an error, and stream
        // errors are logged.
        disposables += tagName.editorActionEvents()
                .subscribe({
                    if (tagName.length() < 1) {
                        tagName.error = "Name cannot be empty"
                        return@subscribe
                    }
                    presenter.renameTag(tagName.text.toString())
                }, Timber::e)
        return v
    }

    /**
     * Sharing and copying the link send the same analytics event.
     */
    override fun onInviteShared() {
        analyticsWrapper.track(29, 1002)
    }

    override fun onInviteLinkToggled() {
        presenter.onInviteLinkRequest()
    }

    override fun onInviteLinkCopied() {
        analyticsWrapper.track(29, 1002)
    }

    override fun onDestroyView() {
        // Everything bound in onCreateView is detached here, and unbind comes last because the
        // lines before it still use bound views.
        inviteLinkView.setInviteLinkViewListener(null)
        disposables.clear()
        membersDelegate?.unbind()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The delegate is created once in onCreate and rebound for each view, so it is dropped
        // only when the fragment itself is destroyed.
        membersDelegate = null
        super.onDestroy()
    }

    private fun setupToolbar() {
        appCompatActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onStart() {
        super.onStart()
        // The hub loads on every start, so returning to the screen refreshes it.
        presenter.loadHub(tagId)
    }

    override fun showProgress2() {
        CommonUtils.setVisible(progressBar, true)

    }

    override fun hideProgress2() {
        CommonUtils.setVisible(progressBar, false)
    }

    @OnClick(R.id.fab_tag_info_edit)
    fun onClick(v: View) {
        if (v.id == R.id.fab_tag_info_edit) {
            if (!isEditing) {
                // This runs only when isEditing is false, so it always sets it to true.
                isEditing = !isEditing
                requireActivity().invalidateOptionsMenu()
            } else {
                if (tagName.length() < 1) {
                    tagName.error = "Name cannot be empty"
                    return
                }
                presenter.renameTag(tagName.text.toString())
            }
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes the activity, running any shared element exit
     * transition.
     */
    override fun finish() {
        requireActivity().setResult(Activity.RESULT_OK)
        ActivityCompat.finishAfterTransition(requireActivity())
    }

    override fun cancelEditing() {
        // The menu refresh swaps the button icon back, disables the field and hides the keyboard.
        isEditing = false
        requireActivity().invalidateOptionsMenu()
    }

    override fun showTag(pair: Pair<Tag, GroupInfoViewModel?>) {
        val t = pair.first
        val group = pair.second
        this.tag = t

        // An invalid tag closes the screen before any view is updated.
        if (!t.isValid) {
            finish()
            return
        }

        tagName.setText(t.name)
        // A hub counts as a team only if the flag is set and group info came with it. With the
        // team flag true but a null group, it shows as a simple hub and the members widget is
        // hidden.
        val teamTag = t.flags?.team == true && group != null
        // The menu is invalidated only when the value changes, which avoids redundant rebuilds on
        // repeated loads.
        if (isTeam != teamTag) {
            isTeam = teamTag
            requireActivity().invalidateOptionsMenu()
        }
        teamTagIcon.setImageDrawable(if (isTeam) teamHubDrawable else simpleHubDrawable)
        membersDelegate?.setVisible(isTeam)
        membersDelegate?.updateMembers(group)

        if (group != null) {
            val userRoles = group.userRoles
            // A user missing from the map looks up null, which is not "admin", so isAdmin becomes
            // false.
            val isAdmin = userRoles[presenter.userId] == "admin"
            val isAdminChanged = this.isAdmin != isAdmin
            if (isAdminChanged) {
                this.isAdmin = isAdmin
                requireActivity().invalidateOptionsMenu()
            }

            group.isAllAdmins
        }
    }

    override fun onGroupSelected(viewModel: InviteLinkViewModel) {
        inviteLinkView.setupWithViewModel(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tag_info, menu)
        val leaveItem = menu.findItem(R.id.action_leave_team)
        // The leave item is coloured once, when it is created.
        leaveItem.setTextColor(requireActivity(), R.color.negative_action)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val leaveItem = menu.findItem(R.id.action_leave_team)
        leaveItem.isVisible = isTeam
        val deleteTag = menu.findItem(R.id.action_delete_tag)
        // Delete is always shown for simple hubs, but for team hubs only to admins. For example,
        // isTeam true and isAdmin false hides it.
        deleteTag.isVisible = (isAdmin || !isTeam)
        deleteTag.setTitle(if (isTeam)
            R.string.delete_team_hub_for_all
        else
            R.string.delete_hub)
        deleteTag.setTextColor(requireActivity(), R.color.negative_action)

        // Applies the editing flag: the button icon, whether the field is enabled, the cursor
        // moved to the end, and the keyboard.
        if (isEditing) {
            fab.setImageResource(R.drawable.ic_check_on_fab)
            tagName.isEnabled = true
            tagName.setSelection(tagName.text.length)
            tagName.showKeyboardForView()
        } else {
            fab.setImageResource(R.drawable.ic_edit)
            tagName.isEnabled = false
            tagName.hideKeyboard()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_leave_team -> {
                // Leaving happens only after the user confirms.
                val leaveBuilder = AlertDialog.Builder(requireActivity())
                leaveBuilder.setTitle(R.string.important)
                leaveBuilder.setMessage(getString(R.string.leave_team_hub_warning))
                leaveBuilder.setPositiveButton(R.string.leave) { dialog, _ ->
                    presenter.leaveTeam()
                    dialog.dismiss()
                }
                leaveBuilder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                leaveBuilder.show()
            }
            R.id.action_delete_tag -> {
                val deleteBuilder = AlertDialog.Builder(requireActivity())
                // Both branches call deleteTeam, and only the dialog text differs.
                if (isTeam) {
                    deleteBuilder.setTitle(R.string.important)
                    deleteBuilder.setMessage(R.string.delete_team_hub_warning)
                    deleteBuilder.setPositiveButton(R.string.delete_for_all) { dialog, _ ->
                        presenter.deleteTeam()
                        dialog.dismiss()
                    }
                } else {
                    // Falls back to "the Hub" while no tag is loaded.
                    deleteBuilder.setMessage(getString(R.string.delete_hub_warning,
                            tag?.name
                                    ?: "the Hub"))
                    deleteBuilder.setPositiveButton(R.string.delete) { dialog, _ ->
                        presenter.deleteTeam()
                        dialog.dismiss()
                    }
                }
                deleteBuilder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                deleteBuilder.show()
            }
            else -> return false
        }
        return true
    }

    /**
     * The host activity calls this and removeMember when the members widget reports a change.
     */
    fun updateRole(userId: Long, currentRole: String) {
        presenter.changeRole(userId, currentRole)
    }

    fun removeMember(userId: Long) {
        presenter.updateMembership(userId)
    }

    companion object {

        private const val KEY_TAG_ID = "KEY_TAG_ID"

        /**
         * The id goes in the arguments so that it survives recreation of the fragment.
         */
        fun newInstance(tagId: Long): TagInfoFragment {
            val fragment = TagInfoFragment()
            val args = Bundle()
            args.putLong(KEY_TAG_ID, tagId)
            fragment.arguments = args
            return fragment
        }
    }
}
