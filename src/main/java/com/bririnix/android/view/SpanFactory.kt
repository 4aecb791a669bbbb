/*
 * Turns a TextStyle into the matching Android character span.
 */
package com.bririnix.android.view

import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanFactory {

    fun createSpan(style: TextStyle): CharacterStyle {
        // The when is exhaustive over the sealed TextStyle, so no else branch is needed.
        return when (style) {
            is ColorStyle -> ForegroundColorSpan(style.color)
            is TypefaceStyle -> StyleSpan(style.style)
        }
    }
}
