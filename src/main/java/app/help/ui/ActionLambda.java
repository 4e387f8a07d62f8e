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
 * Four composables share this class, chosen by kind: 0 HelpDialog, 1 DrawLabel, 2 ActionButton,
 * and any other value ctaCard. first and second hold kind-specific arguments.
 */
public final class ActionLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * This always sets kind 3, for ctaCard. second is the text and first is the click callback.
     */
    public ActionLambda(String text, boolean enabled, Function0 onClick, int i) {
        this.kind = 3;
        this.second = text;
        this.flag = enabled;
        this.first = onClick;
    }

    /**
     * i2 selects the kind. first and second must match the types that kind casts them to.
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
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming changed value is not passed on. updateChangedFlags(1) is sent
                // instead.
                HelpScreenKt.HelpDialog(ComposerUpdater.updateChangedFlags(1), composer, (Function0) this.first, (UiModifier) this.second, this.flag);
                return Unit.INSTANCE;
            case 1:
                // DrawLabel receives updateChangedFlags(385) rather than 1.
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((LabelComposables) this.first).DrawLabel((CharSequence) this.second, this.flag, composer2, ComposerUpdater.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                UiScreens.ActionButton((Function0) this.first, (BelmeniaConfig) this.second, this.flag, composer3, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // second must be a String and first a Function0. Otherwise the casts fail at
                // invoke.
                UpgradeScreenKt.ctaCard((String) this.second, this.flag, (Function0) this.first, composer4, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This always sets kind 0, for HelpDialog. first is the confirm callback and second the
     * modifier.
     */
    public ActionLambda(int i, Function0 confirm, UiModifier dismiss, boolean z) {
        this.kind = 0;
        this.flag = z;
        this.first = confirm;
        this.second = dismiss;
    }
}
