/*
 * Function2 that Compose calls with a Composer and a flags int. Its invoke has a single branch, so
 * whatever the kind, it renders UpgradeScreenKt.ctaCard from the stored text, enabled flag and
 * click callback.
 */
package app.help.ui;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.subscription.upgrade.UpgradeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public ActionLambda(String text, boolean enabled, Function0 onClick, int i) {
        this.kind = 3;
        this.second = text;
        this.flag = enabled;
        this.first = onClick;
    }

    /**
     * The caller chooses kind here; first must be a Function0 and second a String, or invoke fails
     * with ClassCastException.
     */
    public ActionLambda(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flags int is ignored; ctaCard gets updateChangedFlags(1) instead.
                UpgradeScreenKt.ctaCard((String) this.second, this.flag, (Function0) this.first, composer4, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
