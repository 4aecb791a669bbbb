/*
 * Stores and observes at most one task-order row per hub, keyed by hubId.
 */
package com.bririnix.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
interface TasksOrderDao {

    /**
     * Emits a list of zero or one element; an empty list means no order is saved for that hub.
     */
    @Query("SELECT * FROM EntityTasksOrder WHERE hubId = :hubId LIMIT 1")
    @Transaction
    fun getTasksOrder(hubId: Long): Flowable<List<EntityTasksOrder>>

    /**
     * Replaces any order already saved for the same hubId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasksOrder(tasksOrder: EntityTasksOrder)

    /**
     * Returns 0 or 1, since hubId is the key; it blocks the caller.
     */
    @Query("SELECT COUNT(*) FROM EntityTasksOrder WHERE hubId = :hubId LIMIT 1")
    @Transaction
    fun countTasksOrder(hubId: Long): Int

}
