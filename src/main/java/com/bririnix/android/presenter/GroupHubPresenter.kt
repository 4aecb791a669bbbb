/*
 * Loads one tag by id and, for a team, also loads its default group, then publishes the result
 * into a BehaviorProcessor that subscribe renders to the view. The team's group id goes into a
 * second processor, which drives the invite-link state. The rename, delete, leave, role and
 * membership actions read the latest cached values from these processors and return early if
 * loadHub has not yet produced one. Because BehaviorProcessor replays its last item, subscribe can
 * be called before or after the load completes.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.group_info.GroupListener
import com.bririnix.android.view.tag_info.TagInfoView
import java.util.Optional
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class GroupHubPresenter(
		model: ChatRepository,
		private val inviteLinkController: GroupInviteController
) : BasePresenter<TagInfoView>(model) {
	/**
	 * A load error reaches this processor through onError, which terminates it, so later values
	 * are not delivered.
	 */
	private val dataSubject = BehaviorProcessor.create<HubInfoViewModel>()
	private val inviteSubject = BehaviorProcessor.create<InviteLinkViewModel>()
	/**
	 * Set only for team tags, so updateMembership and changeRole do nothing for non-team tags.
	 */
	private val groupIdSubject = BehaviorProcessor.create<Long>()
	private val hubInfoLoader = GroupMemberMapper(model, userId)

	fun loadHub(id: Long) {
		// switchMap drops the observation of the previous group whenever a new group id arrives.
		subscriptions += groupIdSubject.switchMap(inviteLinkController::observeGroupState).subscribeWithProcessor(inviteSubject)
		subscriptions += model.getTagsByIds2(arrayOf(id))
				.map(ToOptionalTag)
				.switchMap {
					// An empty tag list becomes an empty Optional, which falls through to
					// HubInfoViewModel() with no tag, and subscribe then finishes the view.
					it.orElse(null)
							?.let {
								if (it.isTeam) {
									// The group id is published before the group fetch starts, so
									// invite state can load independently of that fetch.
									groupIdSubject.onNext(it.defaultGroupId)
									model.getGroup2(it.defaultGroupId)
											.map(ToTagHubInfo(it))
											.onErrorReturn(FallbackHubInfo(it))
								} else
									Flowable.just(HubInfoViewModel(it))
							}
							?: Flowable.just(HubInfoViewModel())
				}
				.subscribe(dataSubject::onNext, ErrorForwarder(dataSubject))
	}

	fun updateMembership(id: Long) {
		val groupId = groupIdSubject.value ?: return
		hubInfoLoader.removeMember(groupId, id)
	}

	fun deleteTeam() {
		val tag = dataSubject.value?.tag ?: return
		// A team is deleted through the repository while a progress indicator is shown; any other
		// tag is only scheduled for deletion, and the view closes at once.
		if (tag.isTeam)
			viewSubscriptions += model.deleteTeam(tag.id)
					.doOnSubscribe { view?.showProgress2() }
					.doOnComplete { view?.hideProgress2() }
					.subscribe({ view?.finish() }, this::onErrorAction)
		else {
			model.scheduleTagDeletion(tag.id)
			view?.finish()
		}
	}

	fun leaveTeam() {
		val tag = dataSubject.value?.tag ?: return
		viewSubscriptions += model.leaveGroup(tag.defaultGroupId)
				.doOnSubscribe { view?.showProgress2() }
				.doOnComplete { view?.hideProgress2() }
				.subscribe({ view?.finish() }, this::onErrorAction)
	}

	fun onInviteLinkRequest() {
		inviteLinkController.toggleInvite()
	}

	fun renameTag(newName: String) {
		val tag = dataSubject.value?.tag ?: return

		when {
			// An unchanged name only ends editing and schedules no update.
			tag.name == newName -> view?.cancelEditing()
			else -> {
				model.scheduleTagUpdate(tag.id, newName, tag.name)
				view?.cancelEditing()
			}
		}
	}

	fun changeRole(userId: Long, currentRole: String) {
		val id = groupIdSubject.value ?: return
		hubInfoLoader.toggleRole(id, userId, currentRole)
	}

	override fun subscribe() {
		viewSubscriptions += dataSubject.subscribe({
			val groupInfoVM = it.groupInfo?.let(hubInfoLoader::toHubInfo)

			val t = it.tag
			if (t != null) {
				// This matches the FallbackHubInfo case: a valid team whose group info did not
				// load.
				if (t.isValid && t.isTeam && groupInfoVM == null)
					view?.showMessage("Error loading team hub info, please try again later")
				view?.showTag(t to groupInfoVM)
			} else
				view?.finish()
		}, this::onErrorAction)

		// Invite states reach the view only if it implements GroupListener; errors are logged
		// rather than shown.
		viewSubscriptions += inviteSubject.subscribe({ (view as? GroupListener)?.onGroupSelected(it) }, ErrorLogger)
	}

	private object ErrorLogger : (Throwable) -> Unit {
		override fun invoke(it: Throwable) {
			Timber.e(it)
		}
	}

	private class ErrorForwarder(private val subject: BehaviorProcessor<*>) : (Throwable) -> Unit {
		override fun invoke(it: Throwable) {
			subject.onError(it)
		}
	}

	private class FallbackHubInfo(private val tag: Tag) : Function<Throwable, HubInfoViewModel> {
		override fun apply(t: Throwable): HubInfoViewModel {
			return HubInfoViewModel(tag)
		}
	}

	private class ToTagHubInfo(private val tag: Tag) : Function<GroupInfo, HubInfoViewModel> {
		override fun apply(t: GroupInfo): HubInfoViewModel {
			return HubInfoViewModel(tag, t)
		}
	}

	private object ToOptionalTag : Function<List<Tag>, Optional<Tag>> {
		override fun apply(t: List<Tag>): Optional<Tag> {
			return Optional.ofNullable(t.firstOrNull())
		}
	}
}
