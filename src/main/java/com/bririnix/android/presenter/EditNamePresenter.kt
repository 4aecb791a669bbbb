/*
 * Drives the edit-name screen for a user or a group peer. setPeer must run first: it stores the
 * peer and feeds a BehaviorProcessor with view models built from repository streams. subscribe
 * renders each view model, preferring names typed through setName over stored ones. saveName reads
 * the latest view model, writes only real changes, then closes the view.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Contact
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.FlowableCreator
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.editname.EditNameView
import java.util.Optional
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

class EditNamePresenter(model: ChatRepository) : BasePresenter<EditNameView>(model) {
    /**
     * Keeps the latest view model, so saveName can read it and a late subscriber still gets the
     * current value.
     */
    private val subject = BehaviorProcessor.create<EditNameViewModel>()
    private var peerType = ""
    private var peerId = 0L
    private var firstName: String? = null
    private var lastName: String? = null

    override fun subscribe() {
        viewSubscriptions += subject.subscribe({
            when (peerType) {
                "user" -> {
                    val user = it.user
                    view?.setFirstName(firstName ?: user?.firstName ?: "")
                    view?.setLastName(lastName ?: user?.lastName ?: "")
                }
                "group" -> {
                    val group = it.group
                    val mainGroup = it.hub
                    val title = firstName ?: group?.title ?: ""
                    // The hub's default group gets its title set with false and a warning naming
                    // the hub.
                    if (mainGroup != null && peerId == mainGroup.defaultGroupId) {
                        view?.setFirstName(title, false)
                        view?.showMainGroupWarning(mainGroup.name, mainGroup.id)
                    } else {
                        view?.setFirstName(title)
                    }
                }
            }
        }, ErrorLogFunction)
    }

    fun setName(firstName: String, lastName: String) {
        this.firstName = firstName
        this.lastName = lastName
        // The save button stays enabled while either field is non-empty; both empty disable it.
        view?.setFabEnabled(firstName.isNotEmpty() || lastName.isNotEmpty())
    }

    fun setPeer(peerType: String, peerId: Long) {
        this.peerType = peerType
        this.peerId = peerId

        when (peerType) {
            "user" -> {
                val stream = model.getUserById(peerId)
                        .map(UserToViewModelMapper)
                subscriptions += stream.subscribe({ subject.onNext(it) }, UserErrorForwarder(subject))
            }
            "group" -> {
                val tag = model.getTagById(peerId)
                // A missing tag gives id 0, so the stream emits one empty Optional instead of
                // querying tags.
                val tagId = tag?.id ?: 0L
                val tagStream = if (tagId > 0) {
                    model.getTagsByIds2(arrayOf(tagId))
                            .map(TagListToHubMapper)
                } else {
                    FlowableCreator.just(Optional.ofNullable<Tag>(null))
                }
                // combineLatest emits only after both streams have emitted, then again on each
                // later change.
                val stream = Flowable.combineLatest(model.getGroupInfo(peerId), tagStream, GroupInfoCombiner)
                subscriptions += stream.subscribe({ subject.onNext(it) }, GroupErrorForwarder(subject))
            }
        }
    }

    fun saveName(firstName: String, lastName: String) {
        // Nothing has loaded yet, so the save is ignored and the screen stays open.
        val viewModel = subject.value ?: return
        when (peerType) {
            "user" -> {
                val user = viewModel.user ?: return
                // Unchanged names close the screen without writing anything.
                if (firstName == user.firstName && lastName == user.lastName) {
                    view?.close()
                    return
                }
                val userId = user.id
                // The current user's own profile is renamed directly; any other user gets a
                // scheduled contact change carrying their phone.
                if (userId == model.getCurrentUserId()) {
                    model.changeProfileName(firstName, lastName)
                } else {
                    val contact = Contact(firstName = firstName, lastName = lastName, phones = mutableListOf(user.phone))
                    model.scheduleContactNameChange(contact)
                }
            }
            "group" -> {
                val group = viewModel.group ?: return
                // Only the first field serves as the group title; the last name is ignored.
                if (firstName != group.title) {
                    model.changeGroupTitle(group.id, firstName)
                }
            }
        }
        view?.close()
    }
}
