/*
 * Maps job tags from the Evernote android-job library to job instances built with this creator's
 * shared dependencies. The library calls create with a tag. The creator compares the tag against
 * each job class's canonical name and returns a new job wired with the repository, executor,
 * notification manager and other collaborators it holds. Most jobs are constructed directly here,
 * while four come from injected providers, and an unknown tag yields null.
 */
package com.bririnix.android

import android.content.SharedPreferences
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.bririnix.android.model.jobs.AddAndTagContactJob
import com.bririnix.android.model.jobs.AddCollaboratorsJob
import com.bririnix.android.model.jobs.AddContactJob
import com.bririnix.android.model.jobs.AddGroupMemberAndUpdateRolesJob
import com.bririnix.android.model.jobs.AddGroupMemberJob
import com.bririnix.android.model.jobs.ArchiveChatJob
import com.bririnix.android.model.jobs.ChangeContactNameJob
import com.bririnix.android.model.jobs.ChangeGroupTitleJob
import com.bririnix.android.model.jobs.ChangeProfileNameJob
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.model.jobs.ChangeUsernameJob
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.model.jobs.DeleteActionJob
import com.bririnix.android.model.jobs.DeleteChatJob
import com.bririnix.android.model.jobs.DeleteContactJob
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.model.jobs.DeleteGroupJob
import com.bririnix.android.model.jobs.DeleteHistoryJob
import com.bririnix.android.model.jobs.DeletePhoneJob
import com.bririnix.android.model.jobs.DeleteTagJob
import com.bririnix.android.model.jobs.DeleteTaskAttachmentJob
import com.bririnix.android.model.jobs.DeleteTeamGroupJob
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.model.jobs.DeleteUsersFromTaskJob
import com.bririnix.android.model.jobs.ForwardEventsJob
import com.bririnix.android.model.jobs.GroupShareJob
import com.bririnix.android.model.jobs.GroupUnshareJob
import com.bririnix.android.model.jobs.ImportContactsJob
import com.bririnix.android.model.jobs.LeaveTaskJob
import com.bririnix.android.model.jobs.LogOutJob
import com.bririnix.android.model.jobs.ReadEventsJob
import com.bririnix.android.model.jobs.RegisterTokenJob
import com.bririnix.android.model.jobs.SendDraftJob
import com.bririnix.android.model.jobs.SendEventJob
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.model.jobs.SwitchGroupAllAdminsJob
import com.bririnix.android.model.jobs.SwitchTasksSortJob
import com.bririnix.android.model.jobs.SyncJob
import com.bririnix.android.model.jobs.UpdateDueDateJob
import com.bririnix.android.model.jobs.UpdateGroupPhotoJob
import com.bririnix.android.model.jobs.UpdateMemberRoleJob
import com.bririnix.android.model.jobs.UpdateProfilePhotoJob
import com.bririnix.android.model.jobs.UpdateTagJob
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.model.jobs.UpdateTaskChecklistJob
import com.bririnix.android.model.jobs.UpdateTaskDetailsJob
import com.bririnix.android.model.jobs.UpdateTaskJob
import com.bririnix.android.model.jobs.UpdateTaskNotesJob
import com.bririnix.android.model.jobs.UpdateTaskStatusJob
import com.bririnix.android.model.jobs.UpdateTaskTitleJob
import com.bririnix.android.other.UpdateCheckListener
import com.bririnix.android.other.rx.ContactReader
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.presenter.MediaImporter
import java.util.concurrent.ExecutorService
import dagger.Lazy
import javax.inject.Provider

/**
 * Every job created by one instance shares the same repository, executor and other collaborators
 * passed in here. The Lazy parameters put off building SharedPreferences, the contact reader, the
 * image thumbnailer and the analytics wrapper until a job or this class calls get. The event bus
 * goes only to LogOutJob and the update-check listener only to SyncJob.
 */
class BriefJobCreator(
        private val model: ChatRepository,
        private val updateCheckListener: UpdateCheckListener,
        private val briefNavigator: EventBus,
        private val notificationManager: BriefNotificationManager,
        private val fileManager: MediaImporter,
        private val prefs: Lazy<SharedPreferences>,
        private val contactUtils: Lazy<ContactReader>,
        private val imageUtil: Lazy<ImageThumbnailer>,
        private val executor: ExecutorService,
        private val analyticsWrapper: Lazy<AnalyticsWrapper>,
        private val deletePhoneJobProvider: Provider<DeletePhoneJob>,
        private val changeUserBlockedJobProvider: Provider<ChangeUserBlockedJob>,
        private val updateTaskAssigneeJobProvider: Provider<UpdateTaskAssigneeJob>,
        private val updateTaskStatusJobProvider: Provider<UpdateTaskStatusJob>
) : JobCreator {

    /**
     * Branches are tested top to bottom and the first true one returns, so a new branch must not
     * sit below a broader prefix test that would also match its tag. An exact match needs the tag
     * to equal the canonical name, for example com.bririnix.android.model.jobs.SyncJob for
     * SyncJob. A null return lets the job library treat the tag as not handled by this creator.
     */
    override fun create(tag: String): Job? {
        // task update jobs are matched by tag prefix, all others by exact tag
        when {
            tag == AddAndTagContactJob::class.java.canonicalName -> return AddAndTagContactJob(model, executor)
            // Constructor argument order varies between jobs: AddCollaboratorsJob takes the
            // executor first, while AddAndTagContactJob takes the repository first, so each call
            // must follow its own job's constructor.
            tag == AddCollaboratorsJob::class.java.canonicalName -> return AddCollaboratorsJob(executor, model)
            tag == AddContactJob::class.java.canonicalName -> return AddContactJob(model, executor)
            tag == AddGroupMemberJob::class.java.canonicalName -> return AddGroupMemberJob(model)
            tag == AddGroupMemberAndUpdateRolesJob::class.java.canonicalName -> return AddGroupMemberAndUpdateRolesJob(executor, model)
            tag == ArchiveChatJob::class.java.canonicalName -> return ArchiveChatJob(model, executor)
            tag == ChangeGroupTitleJob::class.java.canonicalName -> return ChangeGroupTitleJob(model)
            tag == ChangeContactNameJob::class.java.canonicalName -> return ChangeContactNameJob(model)
            tag == ChangeProfileNameJob::class.java.canonicalName -> return ChangeProfileNameJob(model)
            tag == ChangeUsernameJob::class.java.canonicalName -> return ChangeUsernameJob(model)
            // This job and three others below come from a Provider rather than a constructor call,
            // so their dependencies are supplied by the injection setup, not by this class's
            // fields.
            tag == ChangeUserBlockedJob::class.java.canonicalName -> return changeUserBlockedJobProvider.get()
            tag == CreateTaskJob::class.java.canonicalName -> return CreateTaskJob(model)
            tag == DeleteActionJob::class.java.canonicalName -> return DeleteActionJob(model, executor)
            tag == DeleteChatJob::class.java.canonicalName -> return DeleteChatJob(model, executor)
            tag == DeleteContactJob::class.java.canonicalName -> return DeleteContactJob(model, executor)
            tag == DeleteEventsJob::class.java.canonicalName -> return DeleteEventsJob(model, executor)
            tag == DeleteGroupJob::class.java.canonicalName -> return DeleteGroupJob(model)
            tag == DeleteHistoryJob::class.java.canonicalName -> return DeleteHistoryJob(model, executor)
            tag == DeletePhoneJob::class.java.canonicalName -> return deletePhoneJobProvider.get()
            tag == DeleteTagJob::class.java.canonicalName -> return DeleteTagJob(model, executor)
            tag == DeleteTaskAttachmentJob::class.java.canonicalName -> return DeleteTaskAttachmentJob(model)
            tag == DeleteTeamGroupJob::class.java.canonicalName -> return DeleteTeamGroupJob(model)
            tag == DeleteUsersFromGroupJob::class.java.canonicalName -> return DeleteUsersFromGroupJob(model)
            tag == DeleteUsersFromTaskJob::class.java.canonicalName -> return DeleteUsersFromTaskJob(model)
            // Among the jobs built here, only the forwarding, read, send and log-out jobs receive
            // the notification manager.
            tag == ForwardEventsJob::class.java.canonicalName -> return ForwardEventsJob(model, notificationManager)
            tag == GroupShareJob::class.java.canonicalName -> return GroupShareJob(model)
            tag == GroupUnshareJob::class.java.canonicalName -> return GroupUnshareJob(model)
            // The Lazy wrappers are passed through unresolved, which leaves it to the job to call
            // get when it needs preferences or the contact reader.
            tag == ImportContactsJob::class.java.canonicalName -> return ImportContactsJob(model, prefs, contactUtils)
            tag == LeaveTaskJob::class.java.canonicalName -> return LeaveTaskJob(model, executor)
            // Unlike the jobs that receive Lazy wrappers, this branch calls get on the preferences
            // and analytics wrappers at once, so both are built when the job is created rather
            // than when it runs.
            tag == LogOutJob::class.java.canonicalName -> return LogOutJob(model, notificationManager, prefs.get(), briefNavigator, analyticsWrapper.get())
            tag == ReadEventsJob::class.java.canonicalName -> return ReadEventsJob(model, notificationManager, executor)
            tag == RegisterTokenJob::class.java.canonicalName -> return RegisterTokenJob(model)
            tag == SendDraftJob::class.java.canonicalName -> return SendDraftJob(model, executor)
            tag == SendEventJob::class.java.canonicalName -> return SendEventJob(model, notificationManager)
            tag == SetTagJob::class.java.canonicalName -> return SetTagJob(model, executor)
            tag == SwitchGroupAllAdminsJob::class.java.canonicalName -> return SwitchGroupAllAdminsJob(model)
            tag == SwitchTasksSortJob::class.java.canonicalName -> return SwitchTasksSortJob(model, executor)
            tag == SyncJob::class.java.canonicalName -> return SyncJob(model, updateCheckListener)
            // Prefix matching lets a tag carry any extra text after the class name. canonicalName
            // is nullable in the Java API, hence the non-null assertion. UpdateTaskJob's name is
            // not a prefix of UpdateTaskNotesJob's, because they differ at the letter after
            // UpdateTask (J against N), so the order of these two branches does not change the
            // result.
            tag.startsWith(UpdateTaskJob::class.java.canonicalName!!) -> return UpdateTaskJob(model, executor)
            tag.startsWith(UpdateTaskNotesJob::class.java.canonicalName!!) -> return UpdateTaskNotesJob(model, executor)
            tag == UpdateDueDateJob::class.java.canonicalName -> return UpdateDueDateJob(model, executor)
            // Both photo jobs receive the thumbnailer and the media importer, but in opposite
            // argument order to each other, each matching its own constructor.
            tag == UpdateGroupPhotoJob::class.java.canonicalName -> return UpdateGroupPhotoJob(model, imageUtil, fileManager)
            tag == UpdateMemberRoleJob::class.java.canonicalName -> return UpdateMemberRoleJob(model, executor)
            tag == UpdateProfilePhotoJob::class.java.canonicalName -> return UpdateProfilePhotoJob(model, fileManager, imageUtil)
            tag == UpdateTagJob::class.java.canonicalName -> return UpdateTagJob(model)
            // This branch is backed by a provider like DeletePhoneJob, so each matching tag calls
            // get; whether that yields a fresh or a shared instance depends on how the provider is
            // bound.
            tag.startsWith(UpdateTaskAssigneeJob::class.java.canonicalName!!) -> return updateTaskAssigneeJobProvider.get()
            tag.startsWith(UpdateTaskChecklistJob::class.java.canonicalName!!) -> return UpdateTaskChecklistJob(model)
            tag.startsWith(UpdateTaskDetailsJob::class.java.canonicalName!!) -> return UpdateTaskDetailsJob(model, executor)
            tag.startsWith(UpdateTaskTitleJob::class.java.canonicalName!!) -> return UpdateTaskTitleJob(model, executor)
            tag.startsWith(UpdateTaskStatusJob::class.java.canonicalName!!) -> return updateTaskStatusJobProvider.get()
            else -> return null
        }
    }
}
