/*
 * Click handler that asks the ManualTestsController to show the feature alert for the page it was
 * built with. The kind value, set by the composing lambda, selects a switch branch, but both
 * branches make the same showFeatureAlert call and return Unit.
 */
package app.dorbenor.jobs;

import com.dorbenor.app.ui.featurealert.FeatureAlertPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureAlertClick implements Function0 {
    public final int kind;
    public final ManualTestsController viewModel;
    public final FeatureAlertPage page;

    public FeatureAlertClick(ManualTestsController viewModel, FeatureAlertPage page, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.showFeatureAlert(this.page);
                return Unit.INSTANCE;
            default:
                this.viewModel.showFeatureAlert(this.page);
                return Unit.INSTANCE;
        }
    }
}
