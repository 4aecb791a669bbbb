/*
 * Pushes each list of Uris into the wrapped BehaviorProcessor, which replays the latest list to
 * new subscribers.
 */
package com.bririnix.android.view.chat

import android.net.Uri

class SubjectOnNextAdapter(val subject: io.reactivex.processors.BehaviorProcessor<List<Uri>>) : (List<Uri>) -> Unit {

    override fun invoke(uris: List<Uri>) {
        subject.onNext(uris)
    }
}
