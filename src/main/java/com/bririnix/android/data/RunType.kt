/*
 * String names for each run kind, held under a source-retained annotation so they can be used to
 * mark String values such as Run.type.
 */
package com.bririnix.android.data

@Retention(AnnotationRetention.SOURCE)
annotation class RunType {
    companion object {
        const val MENTION = "mention"
        const val BOLD = "bold"
        const val ITALIC = "italic"
        const val STRIKE = "strike"
        const val MONOSPACE = "monospace"
        const val URL = "url"
        const val URL_BUTTON = "url_button"
        const val COMMAND = "command"
        const val LIST_ITEM_DONE = "list_item_done"
        const val LIST_ITEM_UNDONE = "list_item_undone"
    }
}
