/*
 * Maps a loaded task to its media list by casting the task's media field.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Media
import com.bririnix.android.data.Task
import io.reactivex.functions.Function

object MediaListMapper : Function<Task, List<Media>> {
    override fun apply(it: Task) = it.media as List<Media>
}
