/*
 * Runs SoundCheckViewModel navigation as a no-argument callback, chosen by kind. Kinds 0, 2 and 4
 * call selectAndNavigate with true and go to the all-done screen. Kinds 1, 3 and 5 call it with
 * false and go to the Frequency2, Frequency3 and mattress placement screens. Kind 6 navigates to
 * the age screen, and any other kind to the pets screen.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToneEventDispatcher implements Function0<Unit> {
    public final int kind;
    /**
     * Typed DismissHandler, but every branch casts it to SoundCheckViewModel, so any other
     * implementation throws ClassCastException.
     */
    public final DismissHandler target;

    public ToneEventDispatcher(DismissHandler dismissHandler, int kind) {
        this.kind = kind;
        this.target = dismissHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            // Kinds 0, 2 and 4 make the same call, so they behave the same.
            case 0:
                ((SoundCheckViewModel) this.target).selectAndNavigate(true, BelmeniaAllDoneScreen.BELMENIA_ALL_DONE);
                return Unit.INSTANCE;
            // Each odd kind up to 5 passes false and a different next screen.
            case 1:
                ((SoundCheckViewModel) this.target).selectAndNavigate(false, Frequency2Screen.instance);
                return Unit.INSTANCE;
            case 2:
                ((SoundCheckViewModel) this.target).selectAndNavigate(true, BelmeniaAllDoneScreen.BELMENIA_ALL_DONE);
                return Unit.INSTANCE;
            case 3:
                ((SoundCheckViewModel) this.target).selectAndNavigate(false, Frequency3Screen.instance);
                return Unit.INSTANCE;
            case 4:
                ((SoundCheckViewModel) this.target).selectAndNavigate(true, BelmeniaAllDoneScreen.BELMENIA_ALL_DONE);
                return Unit.INSTANCE;
            case 5:
                ((SoundCheckViewModel) this.target).selectAndNavigate(false, MattressPlacementScreen.instance);
                return Unit.INSTANCE;
            // Uses navigateTo, not selectAndNavigate, so no selection flag is passed.
            case 6:
                ((SoundCheckViewModel) this.target).navigateTo(AgeToneScreen.ageScreen);
                return Unit.INSTANCE;
            // Reached for kind 7 and any value outside 0 to 6.
            default:
                ((SoundCheckViewModel) this.target).navigateTo(PetsScreen.PETS);
                return Unit.INSTANCE;
        }
    }
}
