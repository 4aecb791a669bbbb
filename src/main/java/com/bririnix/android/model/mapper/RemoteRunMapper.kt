/*
 * Turns a protocol Run into a RemoteRun. The start and end times become Ints via toInt(), the
 * action enum becomes a fixed lowercase name, and the duration passes through. A RemoteUrlButton
 * is attached only when a button is present.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Run
import com.bririnix.android.TextRunType
import com.bririnix.android.TextRunType.*
import com.bririnix.android.data.RemoteRun
import com.bririnix.android.data.RemoteUrlButton
import com.bririnix.android.notImplementedOr

object RemoteRunMapper: Mapper<Run, RemoteRun> {
    override fun convert(entity: Run): RemoteRun =
            RemoteRun(
                    entity.startTime.toInt(),
                    entity.endTime.toInt(),
                    toTypeName(entity.action),
                    entity.duration,
                    buildRemoteButton(entity)
            )

    /**
     * The result is null unless urlButton is non-null and hasUrlButton() also returns true.
     */
    private fun buildRemoteButton(run: Run): RemoteUrlButton? =
            run.urlButton?.takeIf { run.hasUrlButton() }
                    ?.let { RemoteUrlButton(it.title, it.url) }

    /**
     * Ten action types map to fixed names. Any other type goes to notImplementedOr with a message
     * and an empty string.
     */
    private fun toTypeName(type: TextRunType): String =
            when (type) {
                RunCommand -> "command"
                RunURL -> "url"
                RunMention -> "mention"
                RunBold -> "bold"
                RunItalic -> "italic"
                RunStrike -> "strike"
                RunMonospace -> "monospace"
                RunURLButton -> "url_button"
                RunListItemDone -> "list_item_done"
                RunListItemUndone -> "list_item_undone"
                else -> notImplementedOr("Unknown type $type", "")
            }
}
