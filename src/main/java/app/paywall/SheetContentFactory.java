/*
 * Provides composable content as a function of a Composer and its change flags, and variant
 * chooses the body. Variant 0 builds a variant-1 instance for the same PaywallFragment and passes
 * it, through q1.g_2.d with its key, to ThemeUtils.ThemedPreview. Any other variant takes the Lazy
 * from owner.getDescription and renders PaywallScreenKt.ShowPaywall with the view model's UI state
 * and the view model itself.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SheetContentFactory implements Function2 {
    /**
     * 0 selects the themed wrapper; any other value selects the paywall body.
     */
    public final int variant;
    public final PaywallFragment owner;

    public SheetContentFactory(PaywallFragment paywallFragment, int variant) {
        this.variant = variant;
        this.owner = paywallFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // When the low two bits of changed equal 2, the composer may skip and
                // skipToGroupEnd runs instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-2112702527, new SheetContentFactory(this.owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // owner.uiState must be a Lazy holding a SheetUiState; any other type fails
                // the cast.
                Object uiState = this.owner.getDescription();
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The Lazy's value is cast to PaywallViewModel and read twice: once for
                    // getUiState and once as the view model argument.
                    PaywallScreenKt.ShowPaywall(((PaywallViewModel) ((Lazy) uiState).getValue()).getUiState(), (PaywallViewModel) ((Lazy) uiState).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
