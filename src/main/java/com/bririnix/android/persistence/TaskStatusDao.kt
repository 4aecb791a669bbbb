/*
 * Reads task statuses for a list of ids, either as a live stream or once from a coroutine, and
 * writes them with replace inserts.
 */
package com.bririnix.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
interface TaskStatusDao {

    /**
     * Emits again on every change to EntityTaskStatus; ids with no row are simply absent, and
     * since id is not the key one id can match several rows.
     */
    @Query("SELECT * FROM EntityTaskStatus WHERE id IN (:ids)")
    @Transaction
    fun observeStatuses(ids: List<Long>): Flowable<List<EntityTaskStatus>>

    @Query("SELECT * FROM EntityTaskStatus WHERE id IN (:ids)")
    @Transaction
    suspend fun fetchStatuses(ids: List<Long>): List<EntityTaskStatus>

    /**
     * A row whose name already exists replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatuses(users: List<EntityTaskStatus>)

}
