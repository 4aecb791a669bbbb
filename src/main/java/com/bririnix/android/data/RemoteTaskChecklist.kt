/*
 * Pairs checklist text with the runs that mark spans inside it.
 */
package com.bririnix.android.data

data class RemoteTaskChecklist(val text: String, val runs: List<RemoteRun>)
