/*
 * Runs one of eight MeViewModel actions, chosen by kind, as a no-argument callback. Most branches
 * send a fixed event object into the view model's mapper. One branch does nothing. One sends a
 * Referrals event built from the current state. One hides the mailing widget, stores the dismissal
 * and logs it.
 */
package app.me;

import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction;
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source;

import androidx.compose.runtime.MutableState;
import app.settings.SettingsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MailingListActions implements Function0 {
    public final int kind;
    /**
     * Typed DiscoverTarget, but every branch that uses it casts it to MeViewModel, so any other
     * implementation throws ClassCastException.
     */
    public final DiscoverTarget viewModel;

    public MailingListActions(DiscoverTarget discoverTarget, int kind) {
        this.kind = kind;
        this.viewModel = discoverTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Sends the LifetimeStats singleton, so every call sends the same object.
            case 0:
                ((MeViewModel) this.viewModel).mapper.send(LifetimeStats.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((MeViewModel) this.viewModel).mapper.send(SaveEvent.INSTANCE);
                return Unit.INSTANCE;
            // Returns at once with no effect on the view model.
            case 2:
                return Unit.INSTANCE;
            case 3:
                MeViewModel meViewModel = (MeViewModel) this.viewModel;
                // confirmation is true only when currentState is non-null at the moment of the
                // call.
                meViewModel.mapper.send(new Referrals(meViewModel.currentState != null));
                return Unit.INSTANCE;
            // Sends the Buffer2 singleton.
            case 4:
                ((MeViewModel) this.viewModel).mapper.send(Buffer2.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Hides the widget in UI state first, then stores the dismissal in settings, then
                // logs a DISMISSED response from the WIDGET source.
                MeViewModel meViewModel2 = (MeViewModel) this.viewModel;
                ((MutableState) meViewModel2.uiStateHolder.showMailingWidget).setValue(Boolean.FALSE);
                SettingsStore settingsStore = (SettingsStore) meViewModel2.settings;
                // Stored in settings as well as UI state, so the dismissal outlives this view
                // model.
                settingsStore.setNewsletterWidgetDismissed(true);
                meViewModel2.analytics.logMailingListResponse(RespondedAction.DISMISSED, Source.WIDGET);
                return Unit.INSTANCE;
            // Sends the MenuItem singleton.
            case 6:
                ((MeViewModel) this.viewModel).mapper.send(MenuItem.INSTANCE);
                return Unit.INSTANCE;
            // Reached for kind 7 and any value outside 0 to 6; sends BarState.
            default:
                ((MeViewModel) this.viewModel).mapper.send(BarState.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
