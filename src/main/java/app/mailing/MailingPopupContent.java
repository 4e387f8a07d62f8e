/*
 * Compose content for the stay-in-the-loop bottom sheet. Kind 0 wraps a kind 1 copy in
 * ThemeUtils.ThemedPreview. Kind 1 builds two click callbacks for the sheet, keeps them in the
 * composer's remembered slots, and passes them to NewsletterScreensKt.NewsletterFlow with pop-up
 * source and origin values. The two remembered reads happen in a fixed order, so slot positions
 * line up across recompositions.
 */
package app.mailing;

import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;
import app.track.ClickActionRef;
import com.dorbenor.app.analytics.AnalyticsEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // This group can be skipped when the low two bits of changed are 2, which means no
                // input changed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(
                            q1.g_2.d(-2119212920, new MailingPopupContent(this.sheet, 1), composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    StayInTheLoopBottomSheet host = this.sheet;
                    // Remembered callbacks are recreated only when the sheet changes.
                    boolean hostChanged = composer.changed(host);
                    // On first composition rememberedValue returns Composer.Empty. That forces a
                    // ClickActionRef to be created and stored.
                    Object primaryAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (hostChanged || primaryAction == empty) {
                        // The two callbacks differ only in the code passed to ClickActionRef: 22
                        // here and 23 for the second one.
                        primaryAction = new ClickActionRef(host, 22);
                        composer.updateRememberedValue(primaryAction);
                    }
                    Function0 onPrimary = (Function0) primaryAction;
                    // This check runs again instead of reusing hostChanged because each
                    // Composer.changed call uses its own slot. Dropping it would shift the second
                    // remembered value onto the wrong slot.
                    boolean hostChangedAgain = composer.changed(host);
                    Object secondaryAction = composer.rememberedValue();
                    if (hostChangedAgain || secondaryAction == empty) {
                        secondaryAction = new ClickActionRef(host, 23);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    NewsletterScreensKt.NewsletterFlow(onPrimary, (Function0) secondaryAction,
                            AnalyticsEvents.MailingList.Source.POP_UP, AnalyticsEvents.MailingList.Origin.POP_UP,
                            null, composer, 3456, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
