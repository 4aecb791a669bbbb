/*
 * Ignores the clicked position and just runs the supplied callback.
 */
package com.bririnix.android.view.add_contact

class ChipSelectCallback(private val fabEnabler: () -> Unit) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fabEnabler.invoke()
    }

}
