package com.bririnix.android.model.store

import com.google.firebase.iid.FirebaseInstanceId
import g.b.b0
import g.b.z

/**
 * Every call of a() builds a fresh FirebaseTokenListener, so no emitter is shared between calls.
 */
internal object FirebaseTokenSource : b0<String> {
    override fun a(emitter: z<String>) {
        val instanceId = FirebaseInstanceId.k()
        instanceId.c().a(FirebaseTokenListener(emitter))
    }
}
