package com.bririnix.android.view

/**
 * Text style holding a colour int, which SpanFactory turns into a ForegroundColorSpan.
 */
open class ColorStyle(val color: Int) : TextStyle()
