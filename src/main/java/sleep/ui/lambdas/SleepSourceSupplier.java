/*
 * Returns a value taken from target, with kind choosing which one. Kind 1 hands back target as a
 * SleepFragment. Any other kind reads the accent colour of a SleepAlarmViewModel's sleep alarm and
 * returns it boxed.
 */
package sleep.ui.lambdas;

import app.home2.SleepAlarmViewModel;

import b2.X_2Kt;

import com.dorbenor.app.ui.sleep.SleepFragment;

import kotlin.jvm.functions.Function0;

public final class SleepSourceSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public SleepSourceSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type for its kind fails with a ClassCastException.
        switch (this.kind) {
            case 1:
                return (SleepFragment) this.target;
            default:
                long color = ((SleepAlarmViewModel) this.target).getSleepAlarm().colors.accent;
                return X_2Kt.box(color);
        }
    }
}
