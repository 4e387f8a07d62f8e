/*
 * Kind selects what this composable callback renders: kind 0 draws MixerScreenKt.BottomSheet and
 * any other kind draws MixerScreenKt.SettingsPanel, each with the captured state and target and
 * the supplied composer. The third constructor argument is not stored.
 */
package app.lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundScapeBoxLambda implements Function2 {
    public final int kind;
    public final SoundScapeState state;
    public final SoundScapeSource target;

    public SoundScapeBoxLambda(SoundScapeState state, SoundScapeSource soundScapeSource, int i, int i2) {
        this.kind = i2;
        this.state = state;
        this.target = soundScapeSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                MixerScreenKt.BottomSheet(this.state, this.target, composer, i1.b_2.D(1));
                return Unit.INSTANCE;
            default:
                MixerScreenKt.SettingsPanel(this.state, this.target, composer, i1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
