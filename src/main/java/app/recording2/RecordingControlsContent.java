/*
 * Re-invokes RecordingScreens.waveform with a captured player state, a seek callback and a changed
 * mask. Both kinds do the same thing: ignore the incoming flags, set bit 1 on the stored changed
 * value, and pass the result through ComposerUpdater.updateFlags.
 */
package app.recording2;

import app.holder.ComposeHost;
import app.holder.ComposerUpdater;
import app.theme3.AppDimens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecordingControlsContent implements Function2 {
    public final int kind;
    public final PlayerUiState state;
    public final Function1 onSeek;
    /**
     * Stored changed mask that invoke ORs with 1 before updateFlags. For example, 6 becomes 7.
     */
    public final int changed;

    public RecordingControlsContent(PlayerUiState state, Function1 onSeek, int changed, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the three values in the same
        // way.
        switch (kind) {
            default:
                AppDimens dimens = AppDimens.INSTANCE;
                this.state = state;
                this.onSeek = onSeek;
                this.changed = changed;
                break;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                AppDimens dimens = AppDimens.INSTANCE;
                ComposeHost composer = (ComposeHost) p1;
                ((Integer) p2).getClass();
                RecordingScreens.waveform(state, onSeek, composer, ComposerUpdater.updateFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                AppDimens dimens = AppDimens.INSTANCE;
                ComposeHost composer = (ComposeHost) p1;
                ((Integer) p2).getClass();
                RecordingScreens.waveform(state, onSeek, composer, ComposerUpdater.updateFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
