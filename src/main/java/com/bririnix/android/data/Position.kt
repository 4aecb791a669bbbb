/*
 * Holds a position label and id, defaulting to top and -1.
 */
package com.bririnix.android.data

data class Position(val position: String = "top", val id: Long = -1)
