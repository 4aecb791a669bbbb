package com.bririnix.android.model.store

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Every call of subscribe() builds a fresh FirebaseTokenListener, so no emitter is shared between calls.
 */
internal object FirebaseTokenSource : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId.addOnSuccessListener(FirebaseTokenListener(emitter))
    }
}
