/*
 * Compose content for the mailing-list settings entry. The branch is fixed by the constructor
 * used: the two-argument one sets kind 0, and the three-argument one sets kind 1 and does not use
 * its int. Kind 0 obtains a MailingListViewModel for the settings origin, collects its UI state,
 * and feeds that state to NewsletterContent and NewsletterRoute along with both callbacks. Kind 1
 * calls NewsletterScreensKt.MailingListPrompt with the callbacks.
 */
package app.mailing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.holder.ComposerUpdater;
import com.dorbenor.app.analytics.AnalyticsEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MailingListViewModel viewModel = NewsletterScreensKt.obtainNewsletterViewModel(
                            AnalyticsEvents.MailingList.Source.OVERLAY, AnalyticsEvents.MailingList.Origin.SETTINGS, composer, 438);
                    State state = a.a_2.p(viewModel.getUiState(), composer);
                    // The content is emitted before the route, and both read the same collected
                    // state.
                    NewsletterScreensKt.NewsletterContent((MailingState) state.getValue(), viewModel, null, composer, 0, 4);
                    NewsletterScreensKt.NewsletterRoute((MailingState) state.getValue(), viewModel.getEvents(), viewModel,
                            onPrimary, this.onSecondary, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The incoming changed value is only cast and null-checked. The flags passed on
                // come from updateFlags(1) alone.
                int flags = ComposerUpdater.updateFlags(1);
                NewsletterScreensKt.MailingListPrompt(onPrimary, this.onSecondary, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public MailingSettingsContent(Function0 onPrimary, Function0 onSecondary, int i) {
        this.kind = 1;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }
}
