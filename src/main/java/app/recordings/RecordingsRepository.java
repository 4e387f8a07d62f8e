package app.recordings;

import app.continuations.Continuation2;

/**
 * Only runPipeline can suspend. applyChange and updateState return the next state directly.
 */
public interface RecordingsRepository {
    Object runPipeline(SettingsListUi settingsListUi, Continuation2 continuation);

    SettingsListUi applyChange(SettingsListUi settingsListUi);

    SettingsListUi updateState(SettingsListUi settingsListUi);
}
