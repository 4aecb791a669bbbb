/*
 * Flattens a GroupInfo and Task pair plus a Tag list into one Triple. Its first input has the same
 * type as the Pair that GroupTaskPairZip builds, so the two can be chained to join three sources.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import io.reactivex.functions.BiFunction

internal class GroupTaskTagTriple private constructor() :
        BiFunction<Pair<GroupInfo, Task>, List<Tag>, Triple<GroupInfo, Task, List<Tag>>> {
    companion object {
        internal val instance = GroupTaskTagTriple()
    }

    override fun apply(pair: Pair<GroupInfo, Task>, tags: List<Tag>):
            Triple<GroupInfo, Task, List<Tag>> {
        return Triple(pair.first, pair.second, tags)
    }
}
