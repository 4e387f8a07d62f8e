package app.recordings;


/**
 * Only runPipeline can suspend. applyChange and updateState return the next state directly.
 */
public interface RecordingsRepository {
    Object runPipeline(SettingsListUi settingsListUi, kotlin.coroutines.Continuation continuation);

    SettingsListUi applyChange(SettingsListUi settingsListUi);

    SettingsListUi updateState(SettingsListUi settingsListUi);
}
