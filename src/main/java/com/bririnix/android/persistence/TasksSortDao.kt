package com.bririnix.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import g.b.h_2

@Dao
interface TasksSortDao {

    /**
     * hubId is the primary key, so the list is empty or holds a single row.
     */
    @Query("SELECT * FROM EntityTasksSort WHERE hubId = :hubId LIMIT 1")
    @Transaction
    fun getTasksSort(hubId: Long): h_2<List<EntityTasksSort>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTasksSort(tasksSort: EntityTasksSort)

    /**
     * Returns only 0 or 1, because hubId is unique.
     */
    @Query("SELECT COUNT(*) FROM EntityTasksSort WHERE hubId = :hubId LIMIT 1")
    @Transaction
    fun countTasksSort(hubId: Long): Int

}
