/*
 * Supplies the current time from the TrueTime library as a Date.
 */
package com.bririnix.android.other

import com.instacart.library.truetime.TrueTime
import java.util.Date

class TrueTimeClock {

    fun now(): Date = TrueTime.now()
}
