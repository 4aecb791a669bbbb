/*
 * Shows a tagged group's members in a RecyclerView, driven by an injected TagPresenter that calls
 * back showContactList and onGroupSelected. onCreate injects dependencies, builds the adapter with
 * invite and selection callbacks, reads the tag id from the arguments and starts loading members.
 * onViewCreated binds the views and wires up the list. The instance is retained, so the adapter
 * and presenter outlive view recreation, and onDestroyView detaches the adapter and unbinds. Each
 * scroll publishes whether the list sits at its top through atTopObservable.
 */
package com.bririnix.android.view.tag

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.presenter.TagPresenter
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.EmptyContactListView
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.members.HubContactListAdapter
import com.bririnix.android.view.members.HubContactListViewModel
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class TaggedContactListFragment : AbstractBaseFragment2<ContactListView>(), ContactListView {

    @BindView(R.id.rvContactList) lateinit var recyclerView: RecyclerView
    @Inject override lateinit var presenter: TagPresenter

    @Inject lateinit var contactListNavigator: SpanApplier

    @Inject lateinit var emptyContactListView: EmptyContactListView
    @Inject lateinit var contactListHelper: BriefShareHelper
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Has no replay: a subscriber only gets values from scrolls that happen after it subscribes.
     */
    private val atTopSubject = PublishProcessor.create<Boolean>()

    val atTopObservable: Flowable<Boolean>
        get() = atTopSubject

    private lateinit var adapter: HubContactListAdapter
    private lateinit var unbinder: Unbinder
    private var tagId: Long = 0

    private fun setUpRecyclerView() {
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val isFirstItemCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully visible,
                // so <= 0 counts both that and position 0 as at top; for example 0 gives true and
                // 3 gives false.
                atTopSubject.onNext(isFirstItemCompletelyVisible <= 0)
            }
        })

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Add padding at the bottom of the list below the last item
                if (recyclerView.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    // With 10 items only position 9 matches; the 80 dp inset is converted to
                    // pixels for the current display density.
                    outRect.set(0, 0, 0, CommonUtils.dpToPx(80, requireActivity()))
                }
            }
        })
    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters the RecyclerView from it, so the retained adapter does
        // not keep the destroyed view hierarchy alive.
        recyclerView.adapter = null
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        activityComponent.fragmentComponent().inject(this)

        super.onCreate(savedInstanceState)

        // A local val is used, so the selection lambda below reads item ids from this exact
        // adapter instance.
        val adapter = HubContactListAdapter()
        adapter.inviteLinkListener = (object: InviteLinkView.InviteLinkListener {
            override fun onInviteShared() {
                trackInvite()
            }

            override fun onInviteLinkToggled() {
                presenter.refreshInviteLink()
            }

            override fun onInviteLinkCopied() {
                trackInvite()
            }

            private fun trackInvite() {
                // Sharing and copying the link both record the same analytics event.
                analyticsWrapper.trackEvent(29, 1002)
            }
        })
        // The clicked position is turned into the adapter's item id, which is passed to the user
        // info intent.
        adapter.onSelectListener = { position -> ContextCompat.startActivity(requireActivity(), InfoActivity.createUserIntent(requireActivity(), adapter.getItemId(position)), null) }

        this.adapter = adapter
        // Retained instances skip onCreate on configuration changes, so the member load below runs
        // once per instance and not on every rotation.
        setRetainInstance(true)

        // Missing arguments fall back to tag id 0.
        tagId = arguments?.getLong("KEY_TAG_ID") ?: 0L
        presenter.setGroupId(tagId)
        presenter.loadMembers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hub_contact_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        unbinder = ButterKnife.bind(this, view)
        setUpRecyclerView()

        emptyContactListView.setDescriptionText(R.string.text_invite_others_to_hub)
        // The empty state shows only the invite text, with no buttons.
        emptyContactListView.hideAllButtons()
    }

    override fun showContactList(info: HubContactListViewModel) {
        adapter.setData(info)
        // The empty view is visible only when the model has no contacts.
        CommonUtils.setVisible(emptyContactListView, info.contacts.isEmpty())
    }

    override fun onGroupSelected(viewModel: InviteLinkViewModel) {
        // Hands the selected group's invite link model to the adapter.
        adapter.setViewModel(viewModel)
    }

    companion object Factory {

        /**
         * Stores the tag id under KEY_TAG_ID, the same key onCreate reads back.
         */
        fun newInstance(tagId: Long): TaggedContactListFragment {
            val fragment = TaggedContactListFragment()

            val args = Bundle()
            args.putLong("KEY_TAG_ID", tagId)

            fragment.arguments = args

            return fragment
        }
    }
}
