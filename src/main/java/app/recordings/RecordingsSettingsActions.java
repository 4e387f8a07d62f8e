/*
 * No-argument callback on the sound recording settings view model. Index 0 calls resetState, and
 * any other index sends a DebugOptionClick for ERASE_ALL_RECORDINGS to onActionSelected; both
 * return Unit.
 */
package app.recordings;

import app.settings3.DebugOptionClick;

import com.dorbenor.app.ui.settings.recordings.SoundRecordingSettingsOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordingsSettingsActions implements Function0 {
    public final int index;
    public final SoundRecordingSettingsViewModel viewModel;

    public RecordingsSettingsActions(SoundRecordingSettingsViewModel soundRecordingSettingsViewModel, int i) {
        this.index = i;
        this.viewModel = soundRecordingSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.resetState();
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                // A new DebugOptionClick is built on every invoke.
                this.viewModel.onActionSelected(new DebugOptionClick(SoundRecordingSettingsOption.ERASE_ALL_RECORDINGS));
                return unit;
        }
    }
}
