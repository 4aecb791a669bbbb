/*
 * Passes only false values, so it keeps elements whose Boolean flag is unset.
 */
package com.bririnix.android.model.store

import io.reactivex.functions.Predicate

object NotBooleanFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = !it
}
