/*
 * Runs chatRepository.initColdStart() each time it is invoked as a no-argument Kotlin function.
 */
package com.bririnix.android.model

internal class InitColdStartAction(private val chatRepository: ChatRepository) : () -> Unit {
    override fun invoke() {
        chatRepository.initColdStart()
    }
}
