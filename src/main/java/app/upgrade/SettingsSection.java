/*
 * Compose body for the upgrade bottom sheet, chosen by kind, that returns Unit either way. Kind 0
 * wraps a kind-1 copy of itself under a fixed key inside ThemeUtils.ThemedPreview. Kind 1 reads
 * the view model's redeem-code state. When isUpgradeVisible holds true, it shows the subscription
 * upgrade screen. Otherwise it shows UpgradeScreen with that state and the view model.
 */
package app.upgrade;

import androidx.compose.runtime.MutableState;

import app.theme3.ThemeUtils;

import app.paywall.UpgradeUiState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsSection implements Function2 {
    public final int kind;
    public final UpgradeBottomSheet bottomSheet;

    public SettingsSection(UpgradeBottomSheet upgradeBottomSheet, int kind) {
        this.kind = kind;
        this.bottomSheet = upgradeBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                // Same skip rule in both branches: the body is skipped only when the mask's low
                // two bits equal 2 and the composer allows skipping.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-1026812602, new SettingsSection(this.bottomSheet, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    UpgradeBottomSheet upgradeBottomSheet = this.bottomSheet;
                    UpgradeUiState fileStore = upgradeBottomSheet.getViewModel().getRedeemCodeState();
                    if (((Boolean) ((MutableState) fileStore.isUpgradeVisible).getValue()).booleanValue()) {
                        // Each branch has its own replace group with a distinct key, so when
                        // isUpgradeVisible flips, the other screen's slots are replaced instead of
                        // reused.
                        composer.startReplaceGroup(-1017062414);
                        app.subscription.upgrade.UpgradeScreenKt.upgradeScreen(upgradeBottomSheet.getViewModel(), null, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1016982558);
                        UpgradeScreenKt.UpgradeScreen(fileStore, upgradeBottomSheet.getViewModel(), composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
