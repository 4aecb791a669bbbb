package com.bririnix.android.other.review

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.waitFor
import com.instacart.library.truetime.TrueTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit.DAYS

/**
 * After a task or hub action, evaluateRequest asks for feedback when the app was used on 5 days of
 * the week since the start, or 90 days after the last answer, and never after the store listing.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewManagerTest {
    private lateinit var model: ChatRepository
    private lateinit var review: ReviewManager
    private var now = 0L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(INTERNET, ACCESS_NETWORK_STATE)
        model = app.appComponent.dataStore()
        review = app.appComponent.clipboardHelper()
        now = waitFor("the SNTP clock") { runCatching { TrueTime.now().time }.getOrNull() }
    }

    /** Runs evaluateRequest from a start (the last request) [daysAgo] days back; whether it asked for feedback. */
    private fun asks(daysAgo: Long): Boolean {
        model.setReviewRequestTime(now - DAYS.toMillis(daysAgo))
        review.evaluateRequest()
        return model.getLastUpdateId() >= now
    }

    @Test
    fun theWeeklyRuleAsksOnceTheAppWasUsedOnFiveDaysOfAWeek() {
        for (day in 1L..4L) model.saveLastSync(Date(now - DAYS.toMillis(day)))
        assertEquals("four days of use", false, asks(8))
        model.saveLastSync(Date(now - DAYS.toMillis(5)))
        assertEquals("less than a week since the start", false, asks(6))
        assertEquals("five days of use in the week", true, asks(8))
    }

    @Test
    fun afterAnAnswerTheNinetyDayRuleApplies() {
        review.logHappy()
        assertEquals(false, asks(89))
        assertEquals(true, asks(90))
        review.openStoreListing()
        assertEquals("never after the store listing", false, asks(400))
        model.setReviewRequestTime(-1)
        review.logSkip()
        review.evaluateRequest()
        assertTrue("-1 turns the prompts off", model.getLastUpdateId() == -1L)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
