package com.bririnix.android.model.store

import com.google.android.gms.tasks.e_2
import com.google.firebase.iid.a
import g.b.z

/**
 * Keeps no state of its own; each result's a() value goes straight to the emitter it was built
 * with.
 */
internal class FirebaseTokenListener(private val emitter: z<String>): e_2<a> {
    override fun c(result: a) {
        emitter.c(result.a())
    }
}
