/*
 * Pairs a GroupInfo with a Task as an RxJava BiFunction, so two streams can be joined into one
 * value; the shared instance keeps no state.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Task
import io.reactivex.functions.BiFunction

internal class GroupTaskPairZip private constructor() :
        BiFunction<GroupInfo, Task, Pair<GroupInfo, Task>> {
    companion object {
        internal val instance = GroupTaskPairZip()
    }

    override fun apply(t1: GroupInfo, t2: Task): Pair<GroupInfo, Task> {
        return Pair(t1, t2)
    }
}
