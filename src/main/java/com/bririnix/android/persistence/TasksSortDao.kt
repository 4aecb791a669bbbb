/*
 * Stores and observes at most one sort row per hub, keyed by hubId.
 */
package com.bririnix.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
interface TasksSortDao {

    /**
     * Emits a list of zero or one element; an empty list means no sort is saved for that hub.
     */
    @Query("SELECT * FROM EntityTasksSort WHERE hubId = :hubId LIMIT 1")
    @Transaction
    fun getTasksSort(hubId: Long): Flowable<List<EntityTasksSort>>

    /**
     * Replaces any sort already saved for the same hubId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasksSort(tasksSort: EntityTasksSort)

    /**
     * Returns 0 or 1, since hubId is the key; it blocks the caller.
     */
    @Query("SELECT COUNT(*) FROM EntityTasksSort WHERE hubId = :hubId LIMIT 1")
    @Transaction
    fun countTasksSort(hubId: Long): Int

}
