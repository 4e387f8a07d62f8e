package app.mailing;

import app.holder.ComposeHost;
import app.holder.ComposerUpdater;
import app.holder.StateReader;
import app.shared.StringResources;
import com.dorbenor.app.analytics.AnalyticsEvents$MailingList$Origin;
import com.dorbenor.app.analytics.AnalyticsEvents$MailingList$Source;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor picks the kind. The two-argument one gives 0, the full settings route, and the
 * three-argument one gives 1, the prompt only.
 */
public final class MailingSettingsContent implements Function2 {
    public final int kind;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public MailingSettingsContent(Function0 onPrimary, Function0 onSecondary) {
        this.kind = 0;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                ComposeHost composer = (ComposeHost) p1;
                int changed = (Integer) p2;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The view model is tagged with OVERLAY as the source and SETTINGS as the
                    // origin for analytics.
                    MailingListViewModel viewModel = NewsletterScreens.obtainNewsletterViewModel(
                            AnalyticsEvents$MailingList$Source.OVERLAY, AnalyticsEvents$MailingList$Origin.SETTINGS, composer, 438);
                    StateReader state = StringResources.collectState(viewModel.uiState, composer);
                    // The skip bar is emitted before the route, and both read the same collected
                    // state.
                    NewsletterScreens.SkipButtonBar((MailingState) state.getValue(), viewModel, null, composer, 0);
                    NewsletterScreens.NewsletterRoute((MailingState) state.getValue(), viewModel.events, viewModel,
                            onPrimary, this.onSecondary, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeHost composer = (ComposeHost) p1;
                ((Integer) p2).getClass();
                // Flags are rebuilt from 1, so the incoming changed bits play no part.
                int flags = ComposerUpdater.updateFlags(1);
                NewsletterScreens.MailingListPrompt(onPrimary, this.onSecondary, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument only selects this constructor; its value is never stored.
     */
    public MailingSettingsContent(Function0 onPrimary, Function0 onSecondary, int i) {
        this.kind = 1;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }
}
