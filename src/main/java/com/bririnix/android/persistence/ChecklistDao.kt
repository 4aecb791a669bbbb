/*
 * Reads checklists with their runs and writes both tables through replace-on-conflict inserts.
 */
package com.bririnix.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
interface ChecklistDao {

    /**
     * Room runs the checklist query and the runs relation query in one transaction, and the
     * Flowable emits again whenever either table changes.
     */
    @Query("SELECT * FROM EntityTaskChecklist WHERE localId = :taskId ORDER BY id")
    @Transaction
    fun getChecklistsWithRuns(taskId: String): Flowable<List<TaskChecklistWithRuns>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChecklist(checklists: EntityTaskChecklist)

    /**
     * Despite the name this is an insert: a row with the same text key is replaced, and a new key
     * adds a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateChecklist(checklist: EntityTaskChecklist)

    /**
     * Runs with id 0 get a generated key; a run with an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRuns(runs: List<EntityRun>)
}
