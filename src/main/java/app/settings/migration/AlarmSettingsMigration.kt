/*
 * Migrates legacy alarm settings in one of two modes, chosen by which constructor built the
 * instance. With a JsonFactory, it rewrites the JSON-encoded alarm sound list into one
 * SelectedSounds value. Without one, it deletes a fixed set of older alarm and free-period keys.
 * invoke reads the shared settings as a SettingsStore and branches on kind.
 */
package app.settings.migration

import app.alarm.AlarmSoundSelection
import app.json.JsonFactory
import app.settings.SelectedSounds
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.SoundCategory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class AlarmSettingsMigration : FlagFunction0<Unit> {
    // 0: converts the stored alarm sound list, 1: removes the legacy alarm keys
    private val kind: Int
    private val settings: SleepSoundSource
    /**
     * Holds a JsonFactory when kind is 0 and a List<String> of keys when kind is 1; invoke casts
     * it according to kind, so the constructor must keep the two paired.
     */
    private val data: Any

    constructor(settings: SleepSoundSource) : super(1) {
        kind = 1
        this.settings = settings
        data = listOf("alarmAmPm", "alarmHour", "alarmMinute", "freePeriodUser")
    }

    constructor(settings: SleepSoundSource, json: JsonFactory) : super(8) {
        kind = 0
        this.settings = settings
        data = json
    }

    override fun invoke() {
        val settings = settings as SettingsStore

        when (kind) {
            0 -> {
                val preferencesMap = settings.allPreferences

                runCatching {
                    val alarmSettings = preferencesMap.getValue("alarmSettings") as String
                    // Any failure in this block sets alarmSettings to null, for example a missing
                    // alarmSettings key, a non-string value or malformed JSON.
                    val oldItems = (data as JsonFactory).json.decodeFromString(ListSerializer(JsonObject.serializer()), alarmSettings)

                    // Position decides the category: entry 0 becomes Alarm and entry 1 becomes
                    // AlarmLoud. Later entries and entries without alarmIds are dropped, and a
                    // missing selected flag counts as false.
                    val newItems = oldItems
                        .mapIndexed { index, jsonObject ->
                            AlarmSoundSelection(
                                enabled = jsonObject["selected"]?.jsonPrimitive?.boolean ?: false,
                                ids = jsonObject["alarmIds"]?.jsonArray?.map { it.jsonPrimitive.int }?.toSet()
                                    ?: return@mapIndexed null,
                                category = when (index) {
                                    0 -> SoundCategory.Alarm
                                    1 -> SoundCategory.AlarmLoud
                                    else -> return@mapIndexed null
                                },
                            )
                        }
                        .filterNotNull()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // For example, [{selected:false, alarmIds:[3]}, {selected:true,
                            // alarmIds:[5,6]}] gives ids {Alarm:{3}, AlarmLoud:{5,6}} and category
                            // AlarmLoud. If no kept entry is selected, first throws and the catch
                            // stores null.
                            SelectedSounds(
                                ids = it.associate { sound -> sound.category to sound.ids },
                                category = it.first { it.enabled }.category)
                        }


                    settings.alarmSettings = newItems
                }.getOrElse {
                    settings.alarmSettings = null
                }
            }

            else -> (data as List<String>).forEach(settings::removePreference)
        }
    }
}
