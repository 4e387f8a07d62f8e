/*
 * Holds Compose snapshot state for one screen: visibility, enabled, recording and paused flags, a
 * title, a last-update time, a derived value and a theme id. Compose reads of these fields track
 * changes, apart from theme, which is picked once per instance.
 */
package app.speech2;

import app.holder.ComposerUpdater;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import app.items.SwitchAction;

public final class ViewModelState {
    public final State repository;
    public final MutableState isVisible;
    public final MutableState isEnabled;
    public final MutableState title;
    public final MutableLongState lastUpdate;
    public final int theme;
    public final MutableState isRecording;
    public final MutableState isPaused;

    public ViewModelState() {
        this.isVisible = ComposerUpdater.mutableStateOf(false);
        this.isEnabled = ComposerUpdater.mutableStateOf(false);
        this.title = ComposerUpdater.mutableStateOf("");
        // A long state stores the value without boxing, starting at 0.
        this.lastUpdate = SnapshotLongStateKt.mutableLongStateOf(0L);
        // derivedStateOf runs its calculation on reads, not here. Because this is passed before
        // isRecording and isPaused are assigned, nothing may read repository inside the
        // constructor.
        this.repository = ComposerUpdater.derivedStateOf(new SwitchAction(this, 19));
        // The theme is fixed when the instance is created and does not change when the date does.
        this.theme = ThemeUtils.randomThemeResId();
        this.isRecording = ComposerUpdater.mutableStateOf(false);
        this.isPaused = ComposerUpdater.mutableStateOf(false);
    }
}
