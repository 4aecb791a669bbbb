/*
 * Adapts a Kotlin lambda into a Realm transaction success callback.
 */
package com.bririnix.android.model.store

import io.realm.Realm

internal class SuccessAction(private val action: () -> Unit) : Realm.Transaction.OnSuccess {
    override fun onSuccess() {
        action()
    }
}
