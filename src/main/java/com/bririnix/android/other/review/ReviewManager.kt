/*
 * Decides when to ask for feedback and records each answer given in the rating dialogs.
 * evaluateRequest reads the stored stamp and pending count from ChatRepository and picks one of
 * two checks. When a check passes, requestFeedback hides the chat and opens the profile two
 * seconds later. The log methods called by ReviewDialogs each send one analytics event, and some
 * answers also store a sync window of 1 or 2.
 */
package com.bririnix.android.other.review

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.TrueTimeClock
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class ReviewManager @Inject constructor(private val context: Context,
                                                 private val model: ChatRepository,
                                                 private val briefNavigator: EventBus,
                                                 private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>,
                                                 private val timeProvider: TrueTimeClock
) {

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    private fun requestFeedback() {
        this.logEvent(10)
        model.hideChat(now = timeProvider.now().time)
        // The delay runs on the computation scheduler and the profile is opened on the main
        // thread; any error only goes to Timber.
        Completable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction { briefNavigator.openProfile() })
                .subscribe({ }, Timber::e)
    }

    private fun checkWeeklyActivity() {
        // Walks day by day from the stored stamp: a stamp ten days back gives ten steps, and five
        // or more allowed days among them request feedback.
        var current = Instant.ofEpochMilli(model.getLastUpdateId())
        val now = Instant.ofEpochMilli(timeProvider.now().time)
        val daysDiff = ChronoUnit.DAYS.between(current, now)
        // Fewer than seven whole days since the stamp skips the count entirely.
        if (daysDiff < 7)
            return

        var mailCount = 0
        while (current < now) {
            mailCount += if (model.isDateAllowed(Date(current.toEpochMilli()))) 1 else 0
            current = current.plus(1L, ChronoUnit.DAYS)
        }

        if (mailCount < 5)
            return
        requestFeedback()
    }

    private fun checkNinetyDayReview() {
        // The time feedback was last asked for; 90 or more whole days before now requests feedback.
        val oldMillis = Instant.ofEpochMilli(model.getLastUpdateId())
        val timeInstantNow = Instant.ofEpochMilli(timeProvider.now().time)
        val diff = ChronoUnit.DAYS.between(oldMillis, timeInstantNow)
        if (diff >= 90) {
            requestFeedback()
        }
    }

    fun evaluateRequest() {
        // -1 means nothing is stored yet, so neither check runs.
        if (model.getLastUpdateId() == -1L)
            return
        // A pending count of 0 uses the weekly activity check, 2 never asks, and any other count
        // uses the ninety-day check.
        when (model.getPendingCount()) {
            0 -> checkWeeklyActivity()
            2 -> return
            else -> checkNinetyDayReview()
        }
    }

    fun logUnhappySkip() {
        logEvent(19)
    }

    fun logHappySkip() {
        logEvent(16)
    }

    fun logSkip() {
        logEvent(13)
        // Root dialog answers and a cancel store window 1; only opening the store listing stores
        // 2.
        model.setSyncWindow(SYNC_WINDOW)
    }

    fun openFeedbackForm() {
        logEvent(17)
        briefNavigator.openChat("user", FEEDBACK_USER_ID)
    }

    fun logUnhappyNoFeedback() {
        logEvent(18)
    }

    fun openStoreListing() {
        logEvent(14)
        briefNavigator.openUri(Uri.parse("market://details?id=${context.packageName}"))
        model.setSyncWindow(SYNC_WINDOW_REVIEW)
    }

    fun logHappyNoReview() {
        logEvent(15)
    }

    fun logHappy() {
        logEvent(11)
        model.setSyncWindow(SYNC_WINDOW)
    }

    fun logUnhappy() {
        logEvent(12)
        model.setSyncWindow(SYNC_WINDOW)
    }

    fun setReviewRequested(requestCompleted: Boolean) {
        // A completed request stamps the current time; otherwise -1 is stored.
        val time = if (requestCompleted) {
            timeProvider.now().time
        } else {
            -1L
        }
        model.setReviewRequestTime(time)
    }

    fun recordPromptShown() {
        if (model.getLastUpdateId() == -1L)
            return
        // Stamps the last sync only in the same state in which evaluateRequest would run the
        // weekly check.
        if (model.getPendingCount() != 0)
            return
        model.saveLastSync(timeProvider.now())
    }

    private fun logEvent(id:Int) {
        // Maps event ids 10 to 19 to their string resources; the text is sent as the single
        // parameter value under the progress key.
        val eventText =
            context.getString(
                    when(id){
                        10 -> R.string.analytics_event_feedback_requested_progress_opened
                        11 -> R.string.analytics_event_feedback_requested_progress_happy
                        12 -> R.string.analytics_event_feedback_requested_progress_unhappy
                        13 -> R.string.analytics_event_feedback_requested_progress_skip
                        14 -> R.string.analytics_event_feedback_requested_progress_happy_to_review
                        15 -> R.string.analytics_event_feedback_requested_progress_happy_no_review
                        16 -> R.string.analytics_event_feedback_requested_progress_happy_skip
                        17 -> R.string.analytics_event_feedback_requested_progress_unhappy_to_feedback
                        18 -> R.string.analytics_event_feedback_requested_progress_unhappy_no_feedback
                        19 -> R.string.analytics_event_feedback_requested_progress_unhappy_skip
                        else -> TODO("$id is unknown event")                    }
            )
        // analyticsWrapper is a dagger.Lazy, so the wrapper is created on the first logged event.
        analyticsWrapper.get().logEvent(19,
                params = mapOf(context.getString(R.string.analytics_event_feedback_requested_progress) to eventText))
    }

    companion object {
        private const val FEEDBACK_USER_ID = 100042L
        private const val SYNC_WINDOW = 1
        private const val SYNC_WINDOW_REVIEW = 2
    }
}
