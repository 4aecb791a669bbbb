/*
 * Checks under Robolectric that MediaSpacing gives a plain View the shared media grid margin on
 * all four sides and gives a TextView no offset at all.
 */
package com.bririnix.android.view.attachments.decoration

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaSpacingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun mediaGetsTheGridMarginOnAllSidesAndLabelsGetNone() {
        val spacing = MediaSpacing(context)
        val parent = RecyclerView(context)
        // The expected offset is read from the dimension resource rather than hard-coded, so
        // changing that dimension does not break the test.
        val margin = context.resources.getDimensionPixelSize(R.dimen.shared_media_grid_margin)

        val media = Rect()
        spacing.applyOffsets(media, View(context), parent)
        assertEquals(Rect(margin, margin, margin, margin), media)

        val label = Rect()
        spacing.applyOffsets(label, TextView(context), parent)
        assertEquals(Rect(), label)
    }
}
