/*
 * Compose content that shows the mailing-list prompt for an OverviewFragment, driven through the
 * app's ComposeHost type. Kind 0 wraps a kind 1 copy in ThemeUtils.ThemedPreview. Kind 1 remembers
 * two ClickActionRef callbacks, with codes 26 and 27, in consecutive slots and passes them to
 * NewsletterScreens.MailingListPrompt. Each kind skips its group when the changed flags show that
 * no input changed.
 */
package app.mailing;

import app.holder.ComposeHost;
import app.holder.EmptySlots;
import app.holder.Sentinel;
import app.reflect.ClickAction;
import app.theme3.ThemeUtils;
import app.track.ClickActionRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MailingPopupSheet implements Function2 {
    public final int kind;
    public final OverviewFragment overview;

    public MailingPopupSheet(OverviewFragment overview, int kind) {
        this.kind = kind;
        this.overview = overview;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        ComposeHost composer = (ComposeHost) p1;
        int changed = (Integer) p2;
        switch (kind) {
            case 0:
                // The flag bit comes first and the changed test second here, the reverse of the
                // order Composer.shouldExecute takes.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    ThemeUtils.ThemedPreview(
                            q1.g_2.d(1443773998, new MailingPopupSheet(this.overview, 1), composer),
                            composer, 6);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    OverviewFragment host = this.overview;
                    // Remembered callbacks are recreated only when the host changes.
                    boolean hostChanged = composer.hasChanged(host);
                    Object primaryAction = composer.readSlot();
                    // A new ClickActionRef is created and written when the host changed or the
                    // slot holds EmptySlots.EMPTY, which is compared by identity.
                    Sentinel empty = EmptySlots.EMPTY;
                    if (hostChanged || primaryAction == empty) {
                        primaryAction = new ClickActionRef(host, 26);
                        composer.writeSlot(primaryAction);
                    }
                    // The cast through ClickAction requires ClickActionRef to implement both
                    // ClickAction and Function0; otherwise it throws ClassCastException.
                    Function0 onPrimary = (Function0) (ClickAction) primaryAction;
                    // A separate hasChanged call comes before the second slot read, so both
                    // callbacks follow the same check, read, write sequence.
                    boolean hostChangedAgain = composer.hasChanged(host);
                    Object secondaryAction = composer.readSlot();
                    if (hostChangedAgain || secondaryAction == empty) {
                        secondaryAction = new ClickActionRef(host, 27);
                        composer.writeSlot(secondaryAction);
                    }
                    NewsletterScreens.MailingListPrompt(onPrimary, (Function0) (ClickAction) secondaryAction, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
