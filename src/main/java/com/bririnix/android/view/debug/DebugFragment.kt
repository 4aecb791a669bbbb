/*
 * A debug screen that shows the auth token and offers three actions: copy the token to the
 * clipboard, start a cold start on the repository, and share a copy of the default Realm database
 * together with the token. onCreate injects preferences and model through the hosting activity's
 * component, so the host must implement HasComponent and injection must finish before onCreateView
 * reads model.authToken. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
package com.bririnix.android.view.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.showAlertDialog
import io.realm.Realm
import java.io.File
import java.util.Locale

class DebugFragment : Fragment() {

    companion object {

        fun create(): Fragment {
            return DebugFragment()
        }
    }

    init {
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true)
    }

    lateinit var preferences: SharedPreferences

    lateinit var model: ChatRepository

    private lateinit var unbinder: Unbinder

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.sid_text)
    lateinit var sidText: TextView

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        val component = (activity as HasComponent<ActivityComponent>).get2()
        val fragmentComponent = component.fragmentComponent()
        fragmentComponent.inject(this)
    }

    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick(R.id.btn_copy_sid, R.id.btn_cold_start, R.id.btn_send_realm_file)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cold_start -> {
                model.startColdStartAsync()
            }
            R.id.btn_copy_sid -> {
                val manager = requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("sid", model.authToken)
                manager.setPrimaryClip(data)
            }
            R.id.btn_send_realm_file -> {
                val activity = requireActivity()
                activity.showAlertDialog {
                    val builder = ShareCompat.IntentBuilder.from(requireActivity())
                    builder.setSubject("Brief database and sid")
                    val s = String.format(Locale.getDefault(), "Sid: %s", model.authToken)
                    builder.setText(s)
                    // The Realm copy is written on the calling thread before the chooser opens, so
                    // a large database delays the chooser.
                    val uri = exportRealmFile()
                    builder.addStream(uri)
                    // The message/rfc822 type steers the chooser toward email apps.
                    builder.setType("message/rfc822")
                    builder.startChooser()
                }
            }
        }
    }

    // Copies the default Realm into the external cache and returns a shareable URI for it.
    private fun exportRealmFile(): Uri {
        // use closes the Realm instance when the block exits, including through the return below.
        Realm.getDefaultInstance().use { realm ->
            val context = requireActivity()
            val directory = context.externalCacheDir
            // The name comes from the token, so each token gets its own copy in the external
            // cache.
            val file = File(directory, model.authToken + ".realm")
            // writeCopyTo throws if the target already exists, so any earlier copy under the same
            // name is deleted first.
            file.delete() // Remove a previous copy
            realm.writeCopyTo(file)
            // The authority has to match a FileProvider whose paths include the external cache, or
            // getUriForFile throws.
            return FileProvider.getUriForFile(requireActivity(), "com.bririnix.android.provider", file)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_debug, container, false)
        unbinder = ButterKnife.bind(this, view)

        toolbar.title = "Debug menu"
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        sidText.text = "Copy sid: " + model.authToken

        return view
    }
}
