package com.bririnix.android.view.new_broadcast

/**
 * Accepts and drops values from streams subscribed only for side effects.
 */
object NoOpConsumer : g.b.h0.f_2<Unit> {
    override fun accept(t: Unit?) {

    }
}
