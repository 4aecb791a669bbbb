package com.bririnix.android

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.service.chooser.ChooserTarget
import android.service.chooser.ChooserTargetService
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.view.image.ImageLoader
import javax.inject.Inject

/**
 * Offers the recent chats as direct share targets. The system creates the service, so its members
 * are injected from the application graph.
 */
@TargetApi(23)
class BriefChooserTargetService : ChooserTargetService() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var model: ChatRepository

    override fun onCreate() {
        super.onCreate()
        (application as App).appComponent.inject(this)
    }

    /**
     * Each target opens the sharing activity with the chat's id under CHAT_ID.
     */
    override fun onGetChooserTargets(targetActivityName: ComponentName, matchedFilter: IntentFilter): List<ChooserTarget> {
        return model.getChats2().map { chat ->
            val extras = Bundle()
            extras.putString("CHAT_ID", chat.id)
            ChooserTarget(chat.chatName, imageLoader.createChatIcon(this, chat), 1f, targetActivityName, extras)
        }
    }
}
