/*
 * Orders search results by the full name of their chat, or of their user when there is no chat, so
 * chat and user entries sort together in one sequence.
 */
package com.bririnix.android.presenter

class ChatNameComparator : Comparator<SearchViewData> {

    override fun compare(o1: SearchViewData, o2: SearchViewData): Int {
        // Each side uses its chat if present, otherwise its user; an entry with neither compares
        // equal to any entry, and String.compareTo is case-sensitive, so "Zed" sorts before
        // "adam".
        return when {
            o1.chat != null -> when {
                o2.chat != null -> o1.chat.fullName.compareTo(o2.chat.fullName)
                o2.user != null -> o1.chat.fullName.compareTo(o2.user.fullName)
                else -> 0
            }
            o1.user != null -> when {
                o2.chat != null -> o1.user.fullName.compareTo(o2.chat.fullName)
                o2.user != null -> o1.user.fullName.compareTo(o2.user.fullName)
                else -> 0
            }
            else -> 0
        }
    }
}
