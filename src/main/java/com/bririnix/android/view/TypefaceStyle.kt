/*
 * Text style holding a Typeface style int, which SpanFactory uses to build a StyleSpan.
 */
package com.bririnix.android.view

open class TypefaceStyle(val style: Int) : TextStyle()
