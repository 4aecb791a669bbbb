/*
 * Lets through only GroupInfo objects whose isValid is true, so an RxJava filter drops invalid
 * ones before later steps read them.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.GroupInfo
import io.reactivex.functions.Predicate

internal class ValidGroupInfoFilter private constructor() : Predicate<GroupInfo> {
    companion object {
        internal val instance = ValidGroupInfoFilter()
    }
    override fun test(it: GroupInfo): Boolean {
        return it.isValid
    }
}
