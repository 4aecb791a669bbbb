/*
 * Event that wraps an Android Uri given to EventBus.openUri.
 */
package com.bririnix.android.events

import android.net.Uri

data class OpenUriEvent(val uri: Uri): AppEvent()
