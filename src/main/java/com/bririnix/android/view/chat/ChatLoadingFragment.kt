/*
 * Hosts a loading screen that passes a pending Uri from its arguments to the injected presenter
 * or, when there is none, asks the host ChatActivity to create its component at once. The ChatView
 * methods act as callbacks. showProgress shows a blocking warning dialog whose OK button leads
 * into hideProgress, and scrollToEvent swaps this fragment for a settings fragment. Injection has
 * to run before super.onCreate so the presenter is set when the Uri is handled. Butter Knife
 * bindings last from onCreateView until onDestroyView.
 */
package com.bririnix.android.view.chat

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.NavigationHelper
import com.bririnix.android.R
import com.bririnix.android.presenter.BriefUriPresenter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.base.ViewEvent
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.settings.SettingsFragment
import javax.inject.Inject

class ChatLoadingFragment : AbstractBaseFragment2<ChatView>(), ChatView {

    @Inject
    lateinit var chatLoadingPresenter: BriefUriPresenter

    private lateinit var unbinder: Unbinder
    /**
     * Built on the thread that creates the fragment, normally the main thread; onDestroyView
     * clears it.
     */
    private val handler = Handler()

    @BindView(R.id.toolbar_main)
    lateinit var toolbar: Toolbar

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it dismisses the dialog and
     * then calls hideProgress.
     */
    override fun showProgress() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.warning_user_does_not_exist)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            hideProgress()
        })
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * The cast throws ClassCastException if the fragment sits in any activity other than
     * ChatActivity.
     */
    override fun hideProgress() {
        (activity as ChatActivity).createComponent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        // Passing null removes every queued callback and message, so nothing posted here runs
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so chatLoadingPresenter is already set when the
        // code below uses it.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        val args = arguments
        var uri: Uri? = null
        // A missing arguments bundle or a missing "pending_uri" entry leaves uri null, which takes
        // the hideProgress path.
        if (args != null) {
            uri = args.getParcelable("pending_uri")
        }
        if (uri != null) {
            chatLoadingPresenter.handleUri(uri)
        } else {
            hideProgress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chat_loading, container, false)
        // Binding must come before the toolbar setup below, because the toolbar field is only set
        // here.
        unbinder = ButterKnife.bind(this, view)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            NavigationHelper.navigateUp(requireActivity(), MainActivity::class.java)
        }

        // The inherited handleState runs only after binding, so any bound views it touches already
        // exist.
        handleState(ViewEvent.RetryEvent)
        return view
    }

    /**
     * eventId is ignored. One transaction removes this fragment and adds a settings fragment built
     * with true into R.id.fragment_container.
     */
    override fun scrollToEvent(eventId: Long) {
        SettingsFragment.newInstance(true).let { fragment ->
            val transaction = parentFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.add(R.id.fragment_container, fragment)
            transaction.commit()
        }
    }

    override fun openChat(uniquePeerId: String) {
        androidx.core.content.ContextCompat.startActivity(
            requireActivity(),
            ChatActivity(requireActivity(), uniquePeerId),
            null
        )
    }

    override val presenter: BriefUriPresenter get() {
        return chatLoadingPresenter
    }

    companion object {

        /**
         * The Uri is stored under "pending_uri", the same key onCreate reads back.
         */
        fun newInstance(uri: Uri): ChatLoadingFragment {
            val fragment = ChatLoadingFragment()
            val bundle = Bundle()
            bundle.putParcelable("pending_uri", uri)
            fragment.arguments = bundle

            return fragment
        }
    }
}
