/*
 * Returns a Boolean condition read from a ComponentHolder, chosen by kind. Kind 0 compares the
 * primary LocalDateTime state with the clock, and any other kind negates the secondary Boolean
 * state.
 */
package app.ui.onboarding;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Duration;
import app.holder.ComponentHolder;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import time.Clock2;

public final class ReminderCondition implements Function0 {
    public final int kind;
    public final ComponentHolder state;

    public ReminderCondition(ComponentHolder componentHolder, int kind) {
        this.kind = kind;
        this.state = componentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // The Duration runs from now to the stored time, so a stored time in the past gives a
            // negative value and yields true. Division truncates toward zero: 86399 seconds gives
            // 23, which is true, and 86400 gives 24, which is false.
            case 0:
                // less than 24 hours have passed
                return Boolean.valueOf(Duration.between(Clock2.getProvider().now(), (LocalDateTime) ((MutableState) this.state.primary).getValue()).getSeconds() / 3600L < 24L);
            // Reached for kind 1 and any value other than 0; returns true when the secondary state
            // holds false.
            default:
                return Boolean.valueOf(!((Boolean) ((State) this.state.secondary).getValue()).booleanValue());
        }
    }
}
