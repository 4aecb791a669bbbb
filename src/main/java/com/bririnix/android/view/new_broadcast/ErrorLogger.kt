package com.bririnix.android.view.new_broadcast

/**
 * Error callback for subscriptions; passes each throwable to Timber.e rather than rethrowing it.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
