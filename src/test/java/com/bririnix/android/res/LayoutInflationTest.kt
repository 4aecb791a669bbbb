/*
 * Inflates every file in src/main/res/layout under AppTheme and collects one line per failure. The
 * single assertion then reports all the broken layouts at once instead of stopping at the first.
 */
package com.bririnix.android.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.bririnix.android.R
import com.bririnix.android.LocalServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }

    @Test
    fun everyLayoutInflatesUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the directory the tests run from; list() returns null when the
        // folder is missing, and !! then fails the test.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        // Each file name is looked up by reflection as a static field of R.layout, read with
        // getInt(null). On failure the last cause in the exception chain is reported with the
        // layout's name.
        val failures = layouts.mapNotNull { name ->
            try {
                // Attached to a parent, so that layouts with a <merge> root inflate too.
                inflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(context), true)
                null
            } catch (e: Exception) {
                "$name: ${generateSequence(e as Throwable) { it.cause }.last()}"
            }
        }
        // Comparing with the empty string makes a failing run print the joined list of broken
        // layouts.
        assertEquals("", failures.joinToString("\n"))
    }
}
