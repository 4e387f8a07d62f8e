/*
 * Replays one of six composable calls with a captured target and an int when invoked with a
 * Composer and an Integer; the variant code fixed at construction picks the call. The target is
 * stored as Object and cast to the type its variant expects only inside invoke, so a mismatched
 * target fails there with ClassCastException rather than at construction. Variants 0 to 4 are
 * matched exactly, and every other code falls through to the default ShowStateItem branch.
 */
package com.dorbenor.app.ui.sounds;

import com.dorbenor.app.ui.featurealert.FeatureAlertPage;

import app.alarm.sounds.SoundsUiState;
import alert.FeatureAlertScreenKt;
import app.ui.compose.CellState;
import app.chartui.ItemActionTarget;
import app.chartui.MorningDetailScreenKt;
import app.ui.common2.ViewDecoder;
import app.helpers.AppHelpers;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.layout.ScreenDefaults;
import app.subscription.SubscriptionScreens;
import app.theme3.AppDimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; any value above 4 or below 0 selects the default
     * branch.
     */
    public final int variant;
    public final Object target;
    /**
     * In most branches this is the base for the flags passed on; only variant 3 passes it on as a
     * plain argument.
     */
    public final int intParam;

    /**
     * Always produces variant 0, the CustomSoundsButton branch.
     */
    public DispatchLambda(SoundsDestination soundsDestination, int intParam) {
        AppDimens appDimens = AppDimens.INSTANCE;
        this.variant = 0;
        this.target = soundsDestination;
        this.intParam = intParam;
    }

    /**
     * Always produces variant 3; the trailing int is not stored.
     */
    public DispatchLambda(ItemActionTarget itemActionTarget, int intParam, int i) {
        this.variant = 3;
        this.target = itemActionTarget;
        this.intParam = intParam;
    }

    /**
     * The caller picks the variant, which is the only way to reach variants 1, 2, 4 and the
     * default branch.
     */
    public DispatchLambda(Object target, int intParam, int variant) {
        this.variant = variant;
        this.target = target;
        this.intParam = intParam;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int intParam = this.intParam;
        Object target = this.target;
        switch (variant) {
            case 0:
                SoundsDestination settingsDestination = (SoundsDestination) target;
                AppDimens appDimens = AppDimens.INSTANCE;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags are built from intParam with its lowest bit forced on, so intParam 6
                // becomes 7 before updateChangedFlags.
                int updatedFlags = ComposerUpdater.updateChangedFlags(intParam | 1);
                SoundsScreens.CustomSoundsButton(settingsDestination, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                FeatureAlertPage featureAlertPage = (FeatureAlertPage) target;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = ComposerUpdater.updateChangedFlags(intParam | 1);
                FeatureAlertScreenKt.showPage(featureAlertPage, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                ScreenDefaults screenDefaults = (ScreenDefaults) target;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Calling intValue checks the argument the same way getClass does in the other
                // branches: it must be an Integer, and null throws.
                int updatedFlags3 = ComposerUpdater.updateChangedFlags(intParam | 1);
                SubscriptionScreens.ColumnOfTexts(screenDefaults, composer3, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                ItemActionTarget itemActionTarget = (ItemActionTarget) target;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here intParam is the second argument to FeedbackPrompt, and the flags come from
                // the constant 1 alone.
                MorningDetailScreenKt.FeedbackPrompt(itemActionTarget, intParam, composer4, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                SoundsUiState settingsUiState = (SoundsUiState) target;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppHelpers.sceneContainer(settingsUiState, composer5, ComposerUpdater.updateChangedFlags(intParam | 1));
                return Unit.INSTANCE;
            default:
                // Reached for variant 5 and any other unmatched code, so the target must be a
                // CellState.
                CellState cellState = (CellState) target;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags4 = ComposerUpdater.updateChangedFlags(intParam | 1);
                ViewDecoder.ShowStateItem(cellState, composer6, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
