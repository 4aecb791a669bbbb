package com.bririnix.android.data

/**
 * A task's local id and server id, as Task.idPair gives them. Pair is Serializable, so it travels
 * in intents and fragment arguments.
 */
typealias TaskIdPair = Pair<String, Long>
