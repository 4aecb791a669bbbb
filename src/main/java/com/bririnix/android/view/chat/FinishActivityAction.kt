package com.bririnix.android.view.chat

/**
 * Zero-argument callback that forwards to host each time it runs.
 */
class FinishActivityAction(val host: d.a.o.b) : () -> Unit {

    override fun invoke() {
        host.a()
    }
}
