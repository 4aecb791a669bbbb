/*
 * Static helpers: a random id in 0 until Integer.MAX_VALUE from a fresh Random, plus null-safe
 * string checks.
 */
package com.bririnix.android

import java.util.Random

object RandomIdUtil {
    @JvmStatic
    fun randomId(): Long {
        return Random().nextInt(Integer.MAX_VALUE).toLong()
    }

    @JvmStatic
    fun capitalizeOrNull(s: String?) = s?.capitalize()

    fun isNullOrEmpty(text: CharSequence?) = text == null || text.isEmpty()
}
