package com.bririnix.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import timber.log.Timber

fun Activity.navigateUp(parentActivityClass: Class<out Activity>?) = NavigationHelper.navigateUp(this, parentActivityClass)

object NavigationHelper {
    @JvmStatic
    fun navigateUp(currentActivity: Activity, parentActivityClass: Class<out Activity>?) {
        // The parent declared in the manifest wins, and the passed class is only a fallback. If
        // the lookup for that class fails, there is no parent.
        val upIntent = NavUtils.getParentActivityIntent(currentActivity) ?: parentActivityClass?.let {
            try {
                NavUtils.getParentActivityIntent(currentActivity, it)
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e)
                null
            }
        }

        if (upIntent == null) {
            // No known parent, fall back to regular back navigation.
            currentActivity.onBackPressed()
        } else {
            upIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if (NavUtils.shouldUpRecreateTask(currentActivity, upIntent)) {
                // This activity is not part of the application's task, so create a new task
                // with a synthesized back stack.
                TaskStackBuilder.from(currentActivity)
                    .addNextIntent(upIntent)
                    .startActivities()
            } else {
                // This activity is part of the application's task, so simply
                // navigate up to the hierarchical parent activity.
                NavUtils.navigateUpTo(currentActivity, upIntent)
            }
        }
    }
}
