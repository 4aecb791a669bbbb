package com.bririnix.android.model

import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateEventNew
import io.reactivex.functions.Predicate

/**
 * Keeps only updates that are UpdateEventNew instances, which lets the next step safely treat them
 * as that type.
 */
internal object UpdateEventNewPredicate : Predicate<Update> {
    override fun test(it: Update) = it is UpdateEventNew
}
