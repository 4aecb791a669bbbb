/*
 * Shows a group's invite-link view model and turns its invite on or off. observeGroupState must be
 * called first, because it stores the group id that toggleInvite reads. With id 0 the stream is
 * empty and toggleInvite returns at once. loadingSubject links the two: toggleInvite pushes true
 * while its create or revoke call runs and false afterwards, and the combined stream emits again
 * with that flag.
 */
package com.bririnix.android.presenter

import android.annotation.SuppressLint
import com.bririnix.android.model.ChatRepository
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class GroupInviteController(
    private val model: ChatRepository
) {

    private val loadingSubject = BehaviorProcessor.create<Boolean>()
    private var groupId: Long = 0L

    fun observeGroupState(groupId: Long): Flowable<InviteLinkViewModel> {
        this.groupId = groupId
        if (groupId == 0L) return Flowable.empty()
        return Flowable.combineLatest(
            loadingSubject.startWith(false),
            model.getGroupInfo(groupId),
            { isLoading, group ->
                InviteLinkViewModel.factory.fromGroupInfo(
                    group,
                    model.getCurrentUserId(),
                    isLoading
                )
            }
        )
    }

    @SuppressLint("CheckResult")
    fun toggleInvite() {
        if (groupId == 0L) return
        // take(1) reads only the current group snapshot, so the group update that follows the
        // create or revoke cannot start a second toggle.
        model.getGroup2(groupId).take(1).map { it.invite != null }
            .flatMapCompletable { hasInvite ->
                if (!hasInvite) {
                    model.createGroupInvite(groupId)
                } else {
                    model.revokeGroupInvite(groupId)
                }
            }
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doFinally { loadingSubject.onNext(false) }
            .subscribe({}, Timber::e)
    }
}
