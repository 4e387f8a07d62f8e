/*
 * Compose content lambdas built around a notice overlay, chosen by kind. Kind 0 wraps a new kind 1
 * instance of this class in a themed preview. Kind 1 shows DogNoticeOverlay with a Function0
 * callback built from the held ToneSettingsFragment2. Both branches skip to the group end when the
 * composer permits.
 */
package app.sleep.soundcheck;

import androidx.compose.runtime.Composer;
import app.holder.EmptyMarker;

import app.ui.generated.SwitchLambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme3.ThemeUtils;

public final /* synthetic */ class ToneSettingsDialog implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ToneSettingsFragment2 event;

    public /* synthetic */ ToneSettingsDialog(ToneSettingsFragment2 toneSettingsFragment2, int i) {
        this.kind = i;
        this.event = toneSettingsFragment2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Composer and changed are cast once before the switch, since both branches use them the
        // same way.
        int changed = (Integer) obj2;
        switch (kind) {
            case 0:
                // Skip when the inputs are unchanged.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The inner lambda is this class with kind 1, so the preview shows the overlay
                    // branch.
                    ThemeUtils.ThemedPreview(q1.g_2.d(-619854934, new ToneSettingsDialog(this.event, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ToneSettingsFragment2 event = this.event;
                    // The callback is remembered across recompositions. It is rebuilt only when
                    // the composer sees a different event object or nothing has been stored yet
                    // (EmptyMarker.EMPTY), so the overlay keeps the same lambda instance while
                    // event is unchanged.
                    boolean eventChanged = composer.changed(event);
                    Object rememberedValue = composer.rememberedValue();
                    if (eventChanged || rememberedValue == EmptyMarker.EMPTY) {
                        rememberedValue = new SwitchLambda(event, 24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ToneSettingsScreens.DogNoticeOverlay((Function0) rememberedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
