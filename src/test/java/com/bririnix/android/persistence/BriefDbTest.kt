/*
 * Builds a fresh in-memory Room BriefDb for each test instance and closes it after each test.
 * Main-thread queries are allowed, so DAO calls run inline. The test writes two sorts for hub 7
 * and one for hub 8. It checks that hub 7 keeps only its latest sort and that an unwritten hub
 * counts zero.
 */
package com.bririnix.android.persistence

import android.app.Application
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application in the Config line means Robolectric does not create the app's own
 * Application class for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BriefDbTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BriefDb::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun aHubsSortIsStoredOnceAndReplacedByTheNextWrite() {
        val dao = db.tasksSortDao()

        dao.insertTasksSort(EntityTasksSort(hubId = 7, sort = 2))
        dao.insertTasksSort(EntityTasksSort(hubId = 7, sort = 3))
        dao.insertTasksSort(EntityTasksSort(hubId = 8, sort = 1))

        // Two inserts for hub 7 leave one row, and the read on the next line shows it holds the
        // second write's sort, 3.
        assertEquals(1, dao.countTasksSort(7))
        assertEquals(listOf(EntityTasksSort(7, 3)), dao.getTasksSort(7).blockingFirst())
        assertEquals(0, dao.countTasksSort(9))
    }
}
