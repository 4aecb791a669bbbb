package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an Rx [Consumer] */
private class Function1Consumer2(private val callback: (Any?) -> Unit) : Consumer<Any?> {
  /**
   * Forwards every value, including null, unchanged to the callback.
   */
  override fun accept(value: Any?) {
    return callback.invoke(value)
  }
}
