/*
 * Draws one row of a lazy goal list. It casts its four arguments, takes the item at the index and
 * remembers one click callback per action. It then draws the row with GoalsScreenKt.GoalItem and
 * adds an inset divider below each row except the last.
 */
package app.dailygoal;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.callbacks.ComposeFunction4;

import ui.ModifierCompanion;

import app.goals.GoalsScreenKt;

import app.theme3.AppDimens;
import app.theme3.ThemeUtils;

public final class SheetItemContent implements ComposeFunction4 {
    public final List items;
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    public final DailyGoalListUiState state;

    public SheetItemContent(List items, Function1 onPrimaryAction, Function1 onSecondaryAction, DailyGoalListUiState state) {
        this.items = items;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.state = state;
    }

    @Override // app.compose.callbacks.ComposeFunction4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the caller left these bits at zero, each argument is compared here: scope sets 4 if
        // changed or 2 if not, and index sets 32 or 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 holds bits 1, 2, 16 and 128; only the exact value 146 allows skipping, which
        // means scope and index are unchanged and bit 1 is clear.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            DailyGoalUiItem item = (DailyGoalUiItem) this.items.get(index);
            composer.startReplaceGroup(157170878);
            boolean primaryChanged = composer.changed(this.onPrimaryAction) | composer.changed(item);
            // rememberedValue reads slots in call order, so primary must be read before secondary;
            // on first composition the slot holds the empty marker, which forces a callback to be
            // created.
            Object primaryCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (primaryChanged || primaryCallback == empty) {
                primaryCallback = new ActionCallback(this.onPrimaryAction, item, 0);
                composer.updateRememberedValue(primaryCallback);
            }
            Function0 onPrimary = (Function0) primaryCallback;
            boolean secondaryChanged = composer.changed(this.onSecondaryAction) | composer.changed(item);
            Object secondaryCallback = composer.rememberedValue();
            if (secondaryChanged || secondaryCallback == empty) {
                secondaryCallback = new ActionCallback(this.onSecondaryAction, item, 1);
                composer.updateRememberedValue(secondaryCallback);
            }
            GoalsScreenKt.GoalItem(item, onPrimary, (Function0) secondaryCallback, composer, 0);
            // With three items lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not;
            // an empty state list gives -1 and no divider.
            if (index < CollectionsKt.getLastIndex(this.state.getItems())) {
                composer.startReplaceGroup(157405361);
                ((AppDimens) composer.consume(ThemeUtils.LocalAppDimens)).getClass();
                androidx.compose.material3.r_2.d(androidx.compose.foundation.layout.a_2.r(ModifierCompanion.INSTANCE, AppDimens.INSTANCE.getDividerInset(), 0.0f, 0.0f, 0.0f, 14), 0.0f, 0L, composer, 0, 6);
                composer.endReplaceGroup();
            } else {
                // A separate group key keeps the divider and no-divider branches from sharing
                // slots when a row moves from one branch to the other.
                composer.startReplaceGroup(153278610);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
