/*
 * Returns each string unchanged, as one shared (String) -> String function; invoke only forwards
 * to identity.
 */
package com.bririnix.android.chat.model

internal class IdentityStringFunction private constructor() : (String) -> String {
    companion object {
        internal val instance = IdentityStringFunction()
    }
    override fun invoke(it: String): String {
        return identity(it)
    }

    fun identity(it: String): String {
        return it
    }
}
