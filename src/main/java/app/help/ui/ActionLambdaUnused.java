// Branches of ActionLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ActionLambda.java, with the constructor of kind 0.
package app.help.ui;

import app.ui2.UiScreens;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.sleep.ui.LabelComposables;
import app.logview.BelmeniaConfig;
import ui.UiModifier;
import app.subscription.upgrade.UpgradeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument function whose invoke draws one composable chosen by kind. It passes the composer
 * and the two stored objects, cast to the types that branch expects.
 */
public final class ActionLambdaUnused implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * obj is always cast to the Composer. obj2 is read as a Number only for its int value, which
     * is dropped; each branch passes fixed flags through updateChangedFlags instead.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HelpScreenKt.HelpDialog(ComposerUpdater.updateChangedFlags(1), composer, (Function0) this.first, (UiModifier) this.second, this.flag);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((LabelComposables) this.first).DrawLabel((CharSequence) this.second, this.flag, composer2, ComposerUpdater.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                UiScreens.ActionButton((Function0) this.first, (BelmeniaConfig) this.second, this.flag, composer3, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            // A kind outside 0 to 2 throws IllegalArgumentException, naming the kind in the
            // message.
            default:
                throw new IllegalArgumentException("No branch for kind " + this.kind);
        }
    }

    /**
     * kind is set to 0 whatever i holds, so an object built here always reaches the HelpDialog
     * branch, with confirm as first and dismiss as second.
     */
    public ActionLambdaUnused(int i, Function0 confirm, UiModifier dismiss, boolean z) {
        this.kind = 0;
        this.flag = z;
        this.first = confirm;
        this.second = dismiss;
    }
}
