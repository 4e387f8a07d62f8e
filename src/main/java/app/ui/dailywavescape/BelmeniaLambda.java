/*
 * Composable block picked by id: id 0 draws the themed preview around a fresh id 1 block, and any
 * other id draws the main screen from the fragment's lazily obtained BelmeniaViewModel. Both
 * branches take a Composer and an int of change flags, and they skip their body when the composer
 * allows it.
 */
package app.ui.dailywavescape;

import com.dorbenor.app.ui.belmenia.BelmeniaFragment;
import kotlin.Lazy;
import app.helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;

public final class BelmeniaLambda implements Function2 {
    public final int id;
    public final BelmeniaFragment fragment;

    public BelmeniaLambda(BelmeniaFragment belmeniaFragment, int i) {
        this.id = i;
        this.fragment = belmeniaFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two flag bits equal 2, as for
                // flags 2 or 6. Flags 0 or 3 give true.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Wraps the content variant (id 1) of this lambda in the themed preview
                    ThemeUtils.ThemedPreview(q1.g_2.d(909928924, new BelmeniaLambda(this.fragment, 1), composer), composer, 6);
                }
                return Unit.INSTANCE;
            default:
                // Read as a kotlin Lazy, so both getValue calls below yield the same view model.
                Object lazy = this.fragment.viewModelLazy;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    AppHelpers.mainScreenContent(((BelmeniaViewModel) ((Lazy) lazy).getValue()).uiStateHolder, (BelmeniaViewModel) ((Lazy) lazy).getValue(), composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
