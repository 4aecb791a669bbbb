/*
 * Closed set of text styles that SpanFactory maps to character spans.
 */
package com.bririnix.android.view

sealed class TextStyle
