/*
 * Holds a load outcome: Loaded with a tillTheEnd flag, or Error with a nullable message.
 */
package com.bririnix.android.model

sealed class LoadState {
    data class Loaded(val tillTheEnd: Boolean) : LoadState()
    data class Error(val msg: String?) : LoadState()
}
