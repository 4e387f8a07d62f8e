/*
 * Turns a two-argument call carrying a Composer and an Integer into one of two feature-alert
 * composables, picked by the kind fixed at construction. Both branches pass on the stored page and
 * actions with a flag value computed here, then return Unit.
 */
package alert;

import com.dorbenor.app.ui.featurealert.FeatureAlertPage;

import androidx.compose.runtime.Composer;

import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertActionHandler implements Function2 {
    public final int kind;
    public final FeatureAlertPage page;
    public final FeatureAlertActions actions;

    public AlertActionHandler(FeatureAlertPage page, FeatureAlertActions handler, int pageAction, int i) {
        this.kind = i;
        this.page = page;
        this.actions = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value;
        // Kind 0 draws the page together with its actions; every other kind value draws only the
        // action buttons.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed and dropped; the flag value handed on is
                // ComposerUpdater.updateChangedFlags(1) whatever the caller passed.
                value = ComposerUpdater.updateChangedFlags(1);
                FeatureAlertActions handler = this.actions;
                FeatureAlertPage page = this.page;
                FeatureAlertScreenKt.showPageWithActions(page, handler, composer, value);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                value = ComposerUpdater.updateChangedFlags(1);
                FeatureAlertPage featureAlertPage = this.page;
                FeatureAlertScreenKt.showActionButtons(featureAlertPage, this.actions, composer2, value);
                return Unit.INSTANCE;
        }
    }
}
