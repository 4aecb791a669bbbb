/*
 * Reads and writes the user-settings row and the experiment assignments.
 */
package com.bririnix.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
interface UserSettingsDao {

    /**
     * Watches only the row with id 1 and emits an empty list until that row exists.
     */
    @Query("SELECT * FROM EntityUserSettings WHERE id = 1 LIMIT 1")
    fun observeUserSettings(): Flowable<List<EntityUserSettings>>

    /**
     * Takes the first row without filtering on id, or returns null when the table is empty.
     */
    @Query("SELECT * FROM EntityUserSettings LIMIT 1")
    fun getUserSettings(): EntityUserSettings?

    @Query("SELECT * FROM EntityUserExperiment")
    fun getUserExperiments(): List<EntityUserExperiment>

    /**
     * Inserting with the default id 1 overwrites the existing settings row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserSettings(user: EntityUserSettings)

    /**
     * A repeated experiment id replaces its stored variation.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserExperiment(userExperiment: EntityUserExperiment)

}
