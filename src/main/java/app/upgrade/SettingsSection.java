package app.upgrade;

import app.compose.ComposableLambdaFactory;
import app.holder.MutableStateHolder;

import app.theme3.ThemeUtils;

import app.ui.screens.FileStore;

import app.holder.r_2;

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
        r_2 composer = (r_2) obj;
        int intValue = (Integer) obj2;
        // Both kinds share the same composer and changed-flag parsing done above.
        switch (kind) {
            case 0:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 0 hosts a new kind-1 instance inside the themed preview.
                    ThemeUtils.ThemedPreview(ComposableLambdaFactory.d(-1026812602, new SettingsSection(this.bottomSheet, 1), composer), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.a;
            default:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    UpgradeBottomSheet upgradeBottomSheet = this.bottomSheet;
                    FileStore fileStore = upgradeBottomSheet.getViewModel().store;
                    // The store's isUpgradeVisible flag alone decides which of the two upgrade
                    // screens is rendered.
                    if (((Boolean) ((MutableStateHolder) fileStore.isUpgradeVisible).getValue()).booleanValue()) {
                        // Each branch is bracketed by W with its own key and a closing p(false).
                        // Keep the pair balanced and the keys distinct when adding branches.
                        composer.W(-1017062414);
                        app.subscription.upgrade.UpgradeScreenKt.upgradeScreen(upgradeBottomSheet.getViewModel(), null, composer, 0);
                        composer.p(false);
                    } else {
                        composer.W(-1016982558);
                        UpgradeScreenKt.UpgradeScreen(fileStore, upgradeBottomSheet.getViewModel(), composer, 0);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return Unit.a;
        }
    }
}
