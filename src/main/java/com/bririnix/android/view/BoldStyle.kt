/*
 * Shared TypefaceStyle carrying Typeface.BOLD, which SpanFactory turns into a bold StyleSpan.
 */
package com.bririnix.android.view

import android.graphics.Typeface

object BoldStyle : TypefaceStyle(Typeface.BOLD)
