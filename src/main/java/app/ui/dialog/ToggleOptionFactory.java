/*
 * Actions for a Toggle, chosen by kind: kind 0 selects Option.OptionOne and any other kind selects
 * Option.OptionTwo. Both return Unit.
 */
package app.ui.dialog;

import com.dorbenor.app.ui.customview.Option;
import com.dorbenor.app.ui.customview.Toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOptionFactory implements Function0<Unit> {
    public final int kind;
    public final Toggle toggle;

    public ToggleOptionFactory(Toggle toggle, int i) {
        this.kind = i;
        this.toggle = toggle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Any kind other than 0, not only 1, selects the second option.
        switch (this.kind) {
            case 0:
                int i = Toggle.defaultFlags;
                this.toggle.setSelectedOption(Option.OptionOne);
                return Unit.INSTANCE;
            default:
                int flags = Toggle.defaultFlags;
                this.toggle.setSelectedOption(Option.OptionTwo);
                return Unit.INSTANCE;
        }
    }
}
