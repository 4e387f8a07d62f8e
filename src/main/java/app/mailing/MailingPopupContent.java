package app.mailing;

import app.holder.ComposeHost;
import app.holder.EmptySlots;
import app.holder.Sentinel;
import app.reflect.ClickAction;
import app.theme3.ThemeUtils;
import app.track.ClickActionRef;
import com.dorbenor.app.analytics.AnalyticsEvents$MailingList$Origin;
import com.dorbenor.app.analytics.AnalyticsEvents$MailingList$Source;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content with two kinds. Kind 0 wraps a kind 1 instance in ThemedPreview, and kind 1
 * renders the pop-up mailing-list sign-up for the sheet.
 */
public final class MailingPopupContent implements Function2 {
    public final int kind;
    public final StayInTheLoopBottomSheet sheet;

    public MailingPopupContent(StayInTheLoopBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ComposeHost composer = (ComposeHost) p1;
                int changed = (Integer) p2;
                // The low two bits of changed decide whether the body runs. Otherwise skipGroup
                // keeps the previous output.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    ThemeUtils.ThemedPreview(
                            q1.g_2.d(-2119212920, new MailingPopupContent(this.sheet, 1), composer),
                            composer, 6);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeHost composer = (ComposeHost) p1;
                int changed = (Integer) p2;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    StayInTheLoopBottomSheet host = this.sheet;
                    // Remembered callbacks are recreated only when the sheet changes.
                    boolean hostChanged = composer.hasChanged(host);
                    // Slots are read in a fixed order: the first read belongs to the primary
                    // action and the second to the secondary one. Reordering the two blocks would
                    // swap the cached callbacks.
                    Object primaryAction = composer.readSlot();
                    Sentinel empty = EmptySlots.EMPTY;
                    if (hostChanged || primaryAction == empty) {
                        // Built only when the slot is empty or the sheet changed, so
                        // recompositions reuse the same callback instance.
                        primaryAction = new ClickActionRef(host, 22);
                        composer.writeSlot(primaryAction);
                    }
                    Function0 onPrimary = (Function0) (ClickAction) primaryAction;
                    // Checked again because each cached slot is paired with its own hasChanged
                    // call.
                    boolean hostChangedAgain = composer.hasChanged(host);
                    Object secondaryAction = composer.readSlot();
                    if (hostChangedAgain || secondaryAction == empty) {
                        secondaryAction = new ClickActionRef(host, 23);
                        composer.writeSlot(secondaryAction);
                    }
                    NewsletterScreens.MailingListSignUp(onPrimary, (Function0) (ClickAction) secondaryAction,
                            AnalyticsEvents$MailingList$Source.POP_UP, AnalyticsEvents$MailingList$Origin.POP_UP,
                            null, composer, 3456, 16);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
