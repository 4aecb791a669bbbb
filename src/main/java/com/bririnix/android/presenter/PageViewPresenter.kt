/*
 * Sends analytics for pager pages, tracking pages 0–2 once each and page 3 on every visit.
 */
package com.bririnix.android.presenter

import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.view.base.MessageView

class PageViewPresenter constructor(
        model: ChatRepository,
        private val analyticsWrapper: AnalyticsWrapper): BasePresenter<MessageView>(model) {

    override fun subscribe() {
    }

    /**
     * Four slots cover indices 0–3, and any other pageNumber throws IndexOutOfBoundsException.
     */
    private val pageViewed = mutableListOf(false, false, false, false)

    fun trackPageView(pageNumber: Int) {
        when (pageNumber) {
            3 -> analyticsWrapper.trackEvent(93, 1000)
            else -> if (!pageViewed[pageNumber]) {
                // The reported page is one-based, so pageNumber 0 is sent as page 1.
                analyticsWrapper.trackEvent(62, 1007, mapOf("page" to pageNumber + 1))
            }
        }
        pageViewed[pageNumber] = true
    }
}
