package com.bririnix.android.view.chat

/**
 * Star projection lets one adapter take a subject of any element type.
 */
class SubjectOnErrorAdapter(val subject: g.b.m0.a<*>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        subject.a(error)
    }
}
