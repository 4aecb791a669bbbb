/*
 * Converts any CharSequence to a String through its toString, as a reusable function object.
 */
package com.bririnix.android.view.chat

object CharSequenceToStringFunction : (CharSequence) -> String {

    override fun invoke(sequence: CharSequence): String {
        return sequence.toString()
    }
}
