/*
 * Lets the user choose a chat to forward events to or to share content into, and sends them there
 * with the main screen underneath. createComponent starts resolving any shared streams into a
 * BehaviorProcessor of URI lists, or publishes an empty list at once. handleIntent reads that
 * processor, using the resolved list straight away if it is ready, or showing a dialog until it
 * arrives. launchMainWithUris attaches the list and starts the target. All subscriptions share one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.bririnix.android.view.select_chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.chatslist.SearchFragment
import com.bririnix.android.view.main.MainActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ForwardActivity : AbstractSingleFragmentActivity() {

  /**
   * Collects the stream-resolution and waiting subscriptions so onDestroy can cancel them
   * together.
   */
  private var disposables = CompositeDisposable()
  /**
   * Holds the latest list of resolved URIs for handleIntent to read or wait on; an empty list
   * means nothing to attach.
   */
  private val urisProcessor = BehaviorProcessor.create<List<Uri>>()

  companion object FACTORY {

    // Event ids are stored as an array extra under "ids", and the sender under "fwdSender".
    fun createIntent(context: Context, uniquePeerId: String, eventIds: List<String>) =
        Intent(context, ForwardActivity::class.java).apply {
          action = "com.bririnix.android.intent.action.FORWARD"
          putExtra("fwdSender", uniquePeerId)
          putExtra("ids", eventIds.toTypedArray())
        }
  }

  override fun createComponent(): Fragment {
    val reader = ShareCompat.IntentReader.from(this)
    if (reader.isShareIntent) {
      // Shared streams are only read once storage permission is granted
      requestStoragePermission({
        // The other permission callback publishes an empty list, so a waiting handleIntent still
        // goes ahead without attachments.
        urisProcessor.onNext(emptyList())
      }, {
        // Streams are read by index and null ones are dropped. concatMapMaybe resolves them in
        // order and skips any that resolve to nothing: three streams with one unresolved give a
        // list of two. The work runs on the io scheduler and the result arrives on the main
        // thread.
        disposables += Flowable.fromIterable((0 until reader.streamCount).mapNotNull { reader.getStream(it) })
            .concatMapMaybe { uri: Uri -> UriResolver.resolveUri(this, uri) }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uris: List<Uri> -> urisProcessor.onNext(uris) }, { error: Throwable -> urisProcessor.onError(error) })
      })
    } else {
      // Nothing is shared, so the empty list is ready at once and handleIntent never has to wait.
      urisProcessor.onNext(emptyList())
    }
    // A direct-share target (BriefChooserTargetService) names its chat under CHAT_ID: the share goes there, as a pick does.
    intent.getStringExtra("CHAT_ID")?.let { chatId ->
      handleIntent(ChatActivity(this, chatId).setAction(intent.action).setType(intent.type).putExtras(intent.extras!!))
    }
    return ChatListFragment.newInstance(true, reader.isShareIntent)
  }

  @SuppressLint("InflateParams")
  fun handleIntent(intent: Intent) {
    // The processor already holds a list, either empty or resolved.
    if (urisProcessor.hasValue()) {
      val uris = urisProcessor.value!!
      launchMainWithUris(intent, uris)
    } else {
      // Stream resolution is still running, so the dialog stays up until the processor emits a
      // list.
      val dialog = AlertDialog.Builder(this).apply {
        setView(LayoutInflater.from(this@ForwardActivity).inflate(R.layout.dialog_copy_file, null))
      }.show()

      disposables += urisProcessor.subscribe({
        dialog.dismiss()
        launchMainWithUris(intent, it)
      }, { error: Throwable -> Timber.e(error) })
    }
  }

  override fun onDestroy() {
    disposables.dispose()
    super.onDestroy()
  }

  /**
   * Replaces the stored intent so later reads of intent see the newest one.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    setIntent(intent)
  }

  /**
   * Adds the URI list to the given intent itself, then starts MainActivity with the target on top,
   * so Back from the target returns to the main screen.
   */
  private fun launchMainWithUris(intent: Intent, uris: List<Uri>) {
    val handledIntent = intent.apply {
      putParcelableArrayListExtra("KEY_HANDLED_URIS", ArrayList<Uri>(uris))
    }

    TaskStackBuilder.create(this).apply {
      addNextIntent(Intent(this@ForwardActivity, MainActivity::class.java))
      addNextIntent(handledIntent)
      startActivities()
    }
  }

  /**
   * Puts the search fragment over the chat list under the back-stack name "search", so Back
   * removes it.
   */
  fun showSearch(searchFragment: SearchFragment) {
    supportFragmentManager.beginTransaction().apply {
      add(R.id.fragment_container, searchFragment)
      addToBackStack("search")
      commit()
    }
  }
}
