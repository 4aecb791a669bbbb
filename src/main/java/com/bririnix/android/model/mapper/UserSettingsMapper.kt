/*
 * Converts user settings into the app model, mapping each experiment through ProtoMapper to a
 * UserExperiment.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UserSettings
import com.bririnix.android.data.UserExperiment

class UserSettingsMapper(
    private val protoMapper: ProtoMapper
) : Mapper<UserSettings, com.bririnix.android.data.UserSettings> {
    override fun convert(entity: UserSettings): com.bririnix.android.data.UserSettings {
        // Each experiment must map to a UserExperiment or the cast throws, and the list order is
        // kept.
        val experiments = entity.experimentsList.map { experiment ->
            protoMapper.map(experiment) as UserExperiment
        }
        // freezeMuted takes its value from the enabled field.
        val settings = com.bririnix.android.data.UserSettings(
            freezeMuted = entity.enabled,
            experiments = experiments
        )

        return settings
    }
}
