package com.bririnix.android.model.store

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.SingleEmitter

/**
 * Keeps no state of its own; each result's token goes straight to the emitter it was built
 * with.
 */
internal class FirebaseTokenListener(private val emitter: SingleEmitter<String>): OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(result: InstanceIdResult) {
        emitter.onSuccess(result.token)
    }
}
