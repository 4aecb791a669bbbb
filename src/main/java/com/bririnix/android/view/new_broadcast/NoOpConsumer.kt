/*
 * Consumer that ignores each Unit value it is given.
 */
package com.bririnix.android.view.new_broadcast

object NoOpConsumer : io.reactivex.functions.Consumer<Unit> {
    /**
     * Left empty on purpose: callers already act inside their combiner.
     */
    override fun accept(t: Unit?) {

    }
}
