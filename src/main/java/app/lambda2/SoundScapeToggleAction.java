/*
 * Zero-argument action that casts the captured SoundScapeSource to SoundscapeMixerViewModel and
 * calls setPlaying(false) for kind 0 or setPlaying(true) for any other kind.
 */
package app.lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SoundScapeToggleAction implements Function0 {
    public final int kind;
    public final SoundScapeSource target;

    public SoundScapeToggleAction(SoundScapeSource soundScapeSource, int i) {
        this.kind = i;
        this.target = soundScapeSource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Both branches throw ClassCastException when the target is some other
            // SoundScapeSource.
            case 0:
                ((SoundscapeMixerViewModel) this.target).setPlaying(false);
                return Unit.INSTANCE;
            default:
                ((SoundscapeMixerViewModel) this.target).setPlaying(true);
                return Unit.INSTANCE;
        }
    }
}
