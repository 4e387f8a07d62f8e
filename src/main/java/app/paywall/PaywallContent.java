package app.paywall;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The paywall sheet's content: ShowPaywall with the fragment's view model as both its state and its
 * event handler.
 */
public final class PaywallContent implements Function2 {
    public final PaywallFragment fragment;
    public final int kind;

    public PaywallContent(PaywallFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            PaywallViewModel viewModel = (PaywallViewModel) this.fragment.getDescription().getValue();
            PaywallScreenKt.ShowPaywall(viewModel.getUiState(), viewModel, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
