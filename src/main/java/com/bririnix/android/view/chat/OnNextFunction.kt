/*
 * Pushes each input mode into the wrapped BehaviorProcessor, which replays the latest to new
 * subscribers.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.view.actions.info.InputMode

internal class OnNextFunction(private val subject: io.reactivex.processors.BehaviorProcessor<InputMode>) : (InputMode) -> Unit by subject::onNext
