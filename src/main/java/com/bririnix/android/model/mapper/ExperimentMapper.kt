/*
 * Maps a protocol experiment to a UserExperiment by copying its name and variant, with no other
 * logic.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Experiment
import com.bririnix.android.data.UserExperiment

object ExperimentMapper : Mapper<Experiment, UserExperiment> {

    override fun convert(entity: Experiment): UserExperiment = UserExperiment(entity.name, entity.variant)
}
