/*
 * Debug tree whose tags append the calling method and line, such as MainActivity.onCreate()[42].
 */
package com.bririnix.android.other.logging

import timber.log.Timber

class MethodLineTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        val originTag = super.createStackElementTag(element)
        return "$originTag.${element.methodName}()[${element.lineNumber}]"
    }
}
