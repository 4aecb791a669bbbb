/*
 * Presenter for the main screen, which turns repository state into view updates and restarts
 * pending file jobs. resumeFileTransfers() loads data and pipes cold-start outcomes into
 * dataStateProcessor. subscribe() listens to that processor and passes each outcome to the view.
 * On ReadyOutcome it may open the hub list and then checks the app version. Badge counts go
 * straight from the repository to the view.
 */
package com.bririnix.android.presenter

import android.os.Build
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.main.TutorialListener
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class MainPresenter constructor(model: ChatRepository,
                                private val fileUploadManager: FileTaskStarter,
                                private val fileDownloadManager: FileActionController,
                                private val briefNavigator: EventBus
) : BasePresenter<TutorialListener>(model) {

    /**
     * A BehaviorProcessor replays its latest outcome to a new subscriber, so subscribe() still
     * gets the current state if it runs after resumeFileTransfers().
     */
    private val dataStateProcessor = BehaviorProcessor.create<BriefOutcome>()

    override fun subscribe() {
        if (!model.isDataLoaded()) {
            view?.finish2()
        }

        viewSubscriptions += dataStateProcessor
                .subscribe(
                        {
                            view?.onTutorialSelected(it)
                            if (it == ReadyOutcome) {
                                // Comparing with true skips navigation when the user or the email
                                // is null, so only a non-null blank email opens the hub list.
                                if (model.getCurrentUser()?.email?.isBlank() == true) {
                                    briefNavigator.openHubList()
                                }
                                model.checkAppVersion()
                            }
                        },
                        Timber::e
                )

        viewSubscriptions += model.getBadgesCount()
                .subscribe({ view?.showPosition(it) }, Timber::e)
    }

    fun resumeFileTransfers() {
        refresh()
        // The subscription is kept in subscriptions, not viewSubscriptions, and feeds the
        // processor that subscribe() reads.
        subscriptions += model.observeColdStart()
                .subscribeWithProcessor(dataStateProcessor)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Restart pending jobs by type: 1 and 3 are upload jobs, 2 is a download job
            for ((key, value) in model.getUnreadCounts()) {
                // Values other than 1, 2 and 3 start nothing.
                when (value) {
                    1 -> fileUploadManager.scheduleUpload(key)
                    2 -> fileDownloadManager.saveFile(key)
                    3 -> fileUploadManager.prepareFile(key)
                }
            }
        }
    }

    fun refresh() {
        model.loadData()
    }

    fun reload() {
        model.logOut()
    }

    fun isFlagSet(): Boolean {
        // This inverts the model's answer, so it returns true when flag 1 is not set.
        return !model.isFlagSet(1)
    }

    fun setFlag() {
        model.trimCache(1)
    }
}
