/*
 * Reports whether the device's API level is at least Nougat, Oreo or Pie.
 */
package com.bririnix.android

import android.os.Build

object VersionChecker {
    fun isAtLeastNougat()= Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    fun isAtLeastOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isAtLeastPie() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
