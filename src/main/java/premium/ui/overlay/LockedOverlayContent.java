/*
 * Supplies the composable body of a locked-feature overlay, with kind choosing its role. Kind 0
 * wraps the content in the app theme. Kind 1 draws an upgrade button labelled with the view's
 * text, whose click action is kept across recompositions.
 */
package premium.ui.overlay;

import app.items.SwitchAction;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.premium.LockedFeatureOverlayView;

import app.holder.m_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.g_2;

import app.ui.buttons.UpgradeButtonKt;

public final class LockedOverlayContent implements Function2 {
    public final int kind;
    public final LockedFeatureOverlayView view;

    public LockedOverlayContent(LockedFeatureOverlayView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        LockedFeatureOverlayView view = this.view;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = LockedFeatureOverlayView.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Nests a kind 1 instance for the same view as the themed content, wrapped by
                    // g_2.d under a fixed key. The body is skipped when the two low bits of
                    // changed equal 2.
                    ThemeUtils.applyTheme((Function2) g_2.d(1729498428, new LockedOverlayContent(view, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int stability = LockedFeatureOverlayView.$stable;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Checks whether view is a different instance from the one recorded at the
                    // previous composition. Together with the remembered slot, this decides
                    // whether the stored action can be reused or a new one must be built.
                    boolean viewChanged = composer.changedInstance(view);
                    Object onClick = composer.rememberedValue();
                    // Remember the click action so it is only recreated when the view changes
                    if (viewChanged || onClick == m_2.a) {
                        onClick = new SwitchAction(view, 20);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered action becomes the click handler. view.getText() is read on
                    // every composition, so text changes show without rebuilding the action.
                    UpgradeButtonKt.UpgradeButton((Function0) onClick, view.getText(), null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
