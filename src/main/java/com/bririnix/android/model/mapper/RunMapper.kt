/*
 * Converts a protocol Run into data.Run. Times become Ints via toInt(), the action becomes a fixed
 * name and an optional button becomes a UrlButton. The mapping matches RemoteRunMapper except for
 * the target types.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Run
import com.bririnix.android.TextRunType
import com.bririnix.android.TextRunType.*
import com.bririnix.android.data.UrlButton
import com.bririnix.android.notImplementedOr

object RunMapper: Mapper<Run, com.bririnix.android.data.Run> {

    override fun convert(entity: Run): com.bririnix.android.data.Run =
        com.bririnix.android.data.Run(entity.startTime.toInt(), entity.endTime.toInt(), toTypeName(entity.action), entity.duration, buildButton(entity))

    /**
     * The result is null unless urlButton is set and hasUrlButton() returns true.
     */
    private fun buildButton(run: Run): UrlButton? =
            run.urlButton?.takeIf { run.hasUrlButton() }
                    ?.let { UrlButton(it.title, it.url) }

    /**
     * For example, RunURLButton becomes url_button. Unlisted types go to notImplementedOr.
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
