/*
 * Click handler bound to one listener and one SoundUiItem; when invoked, its mode picks which
 * listener method receives the item, and it returns Unit in every mode.
 */
package app.tortavio;

import com.dorbenor.app.ui.model.SoundUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LorsaZoClickAction implements Function0 {
    public final int mode;
    public final LorsaZoListener listener;
    public final SoundUiItem sound;

    public LorsaZoClickAction(LorsaZoListener listener, SoundUiItem sound, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.sound = sound;
    }

    @Override
    public final Object invoke() {
        LorsaZoListener listener = this.listener;
        // Modes 0 and 3 both call onSoundSelected, mode 1 calls onSoundRemoved, and mode 2 or any
        // other value, such as 7, calls accept.
        switch(this.mode) {
            case 0: {
                listener.onSoundSelected(this.sound);
                return Unit.INSTANCE;
            }
            case 1: {
                listener.onSoundRemoved(this.sound);
                return Unit.INSTANCE;
            }
            case 2: {
                listener.accept(this.sound);
                return Unit.INSTANCE;
            }
            case 3: {
                listener.onSoundSelected(this.sound);
                return Unit.INSTANCE;
            }
            default: {
                listener.accept(this.sound);
                return Unit.INSTANCE;
            }
        }
    }
}
