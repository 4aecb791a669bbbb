/*
 * Shares a username link built by BriefUriParser through the system share chooser, or sends the
 * user to edit their name when none is set. shareBriefLink chooses the path, while buildLink and
 * shareText can also be called on their own.
 */
package com.bririnix.android.view

import android.app.Activity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.view.editselfname.EditSelfNameActivity

class BriefShareHelper(private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>, private val briefUriMatcher: BriefUriParser) {

    fun buildLink(username: String): String {
        return briefUriMatcher.buildUsernameLink(username)
    }

    fun shareBriefLink(activity: Activity, username: String) {
        // An empty username has no link to share, so the name editor opens and no analytics event
        // is tracked.
        if (username.isEmpty()) {
            openEditName(activity)
        } else {
            // The analytics wrapper sits behind dagger.Lazy and is created only on the first
            // get().
            analyticsWrapper.get().track(32, 1002)
            shareText(activity, buildLink(username))
        }
    }

    private fun openEditName(activity: Activity) {
        val editNameIntent = EditSelfNameActivity.createIntent(activity)
        ContextCompat.startActivity(activity, editNameIntent, null)
    }

    fun shareText(activity: Activity, link: String) {
        val shareIntent = ShareCompat.IntentBuilder.from(activity)

        shareIntent.setType("text/plain")
        // The link is shared as plain text, so any receiving app gets it as a string and not as a
        // URI.
        shareIntent.setText(link)

        shareIntent.startChooser()
    }
}
