/*
 * Adapts one of four rendering calls to a Compose two-argument function. The call is chosen by
 * kind, and each one receives the stored modifier and change value along with the Composer.
 */
package app.section;

import app.settings3.SettingsComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ActionContent implements Function2 {
    public final int kind;
    public final int changed;
    public final Modifier state;

    /**
     * kind comes from the third int and changed from the second.
     */
    public ActionContent(int i, int i2, int i3, Modifier modifier) {
        this.kind = i3;
        this.state = modifier;
        this.changed = i2;
    }

    /**
     * Kind 0 calls renderFooterLine, kind 1 DividerDefault, kind 2 and every other kind call
     * further renderers; each gets changed, state and the Composer.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                SocialLinksKt.renderFooterLine(this.changed, i1.b_2.D(1), (androidx.compose.runtime.Composer) obj, this.state);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                SettingsComponentsKt.DividerDefault(i1.b_2.D(1), this.changed, (androidx.compose.runtime.Composer) obj, this.state);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                s0.b_2.b(i1.b_2.D(1), this.changed, (androidx.compose.runtime.Composer) obj, this.state);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                x1.k.e(this.changed, i1.b_2.D(7), (androidx.compose.runtime.Composer) obj, this.state);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 3, which falls into the default branch of invoke.
     */
    public ActionContent(Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.state = modifier;
        this.changed = i;
    }

    /**
     * Always builds kind 0, the renderFooterLine case.
     */
    public ActionContent(int i, Modifier modifier, int i2) {
        this.kind = 0;
        this.changed = i;
        this.state = modifier;
    }
}
