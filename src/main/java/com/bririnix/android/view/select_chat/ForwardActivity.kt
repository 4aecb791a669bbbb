package com.bririnix.android.view.select_chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.c_2
import androidx.core.app.n
import androidx.core.app.p
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.chatslist.SearchFragment
import com.bririnix.android.view.main.MainActivity
import g.b.h_2

/**
 * Disposed together in onDestroy, so pending file copies stop with the activity.
 */
class ForwardActivity : AbstractSingleFragmentActivity() {

  private var disposables = g.b.f0.b()
  /**
   * Holds the copied file list for handleIntent, whether it arrives before or after that call.
   */
  private val urisProcessor = g.b.m0.a.y<List<Uri>>()

  companion object Factory {

    fun createIntent(context: Context, uniquePeerId: String, eventIds: List<String>) =
        Intent(context, ForwardActivity::class.java).apply {
          action = "com.bririnix.android.intent.action.FORWARD"
          putExtra("fwdSender", uniquePeerId)
          putExtra("ids", eventIds.toTypedArray())
        }
  }

  override fun createComponent(): Fragment {
    val reader = n.b.a(this)
    if (reader.f()) {
      // Shared streams are only read once storage permission is granted
      requestStoragePermission({
        urisProcessor.a(emptyList())
      }, {
        // Each shared item is copied through UriResolver and emitted as one list; a failed copy
        // sends the error instead, and handleIntent then only logs it.
        disposables += h_2.b((0 until reader.a()).map { reader.a(it) })
            .j { uri: Uri -> UriResolver.copyFile(this, uri) }
            .q()
            .b(g.b.n0.b.b())
            .a(g.b.e0.c.a.a())
            .a({ uris: List<Uri> -> urisProcessor.a(uris) }, { error: Throwable -> urisProcessor.a(error) })
      })
    } else {
      urisProcessor.a(emptyList())
    }
    return ChatListFragment.newInstance(true, reader.f())
  }

  @SuppressLint("InflateParams")
  fun handleIntent(intent: Intent) {
    // Results already present launch at once; otherwise the copy dialog stays up until the list
    // arrives.
    if (urisProcessor.x()) {
      val uris = urisProcessor.w()!!
      launchMainWithUris(intent, uris)
    } else {
      val dialog = c_2.a(this).apply {
        b(LayoutInflater.from(this@ForwardActivity).inflate(R.layout.dialog_copy_file, null))
      }.c()

      disposables += urisProcessor.b({
        dialog.dismiss()
        launchMainWithUris(intent, it)
      }, { error: Throwable -> k.a.a.a(error) })
    }
  }

  override fun onDestroy() {
    disposables.a()
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Makes later getIntent calls return the newest intent.
    setIntent(intent)
  }

  private fun launchMainWithUris(intent: Intent, uris: List<Uri>) {
    // The passed intent itself is modified, not a copy.
    val handledIntent = intent.apply {
      putParcelableArrayListExtra("KEY_HANDLED_URIS", ArrayList<Uri>(uris))
    }

    p.a(this).apply {
      a(Intent(this@ForwardActivity, MainActivity::class.java))
      a(handledIntent)
      f()
    }
  }

  fun showSearch(searchFragment: SearchFragment) {
    O().b().apply {
      a(R.id.fragment_container, searchFragment)
      a("search")
      a()
    }
  }
}
