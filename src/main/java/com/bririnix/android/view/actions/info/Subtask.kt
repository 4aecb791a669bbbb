/*
 * Holds one subtask's text and done flag, compared by both values.
 */
package com.bririnix.android.view.actions.info

data class Subtask(val text: String, val isDone: Boolean)
