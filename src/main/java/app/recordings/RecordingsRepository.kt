/*
 * Maps one SettingsListUi to another; only runPipeline suspends, and it also accepts null input.
 */
package app.recordings

interface RecordingsRepository {
    suspend fun runPipeline(settingsListUi: SettingsListUi?): SettingsListUi
    fun applyChange(settingsListUi: SettingsListUi): SettingsListUi
    fun updateState(settingsListUi: SettingsListUi): SettingsListUi
}
