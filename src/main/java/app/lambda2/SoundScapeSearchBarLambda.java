/*
 * Kind selects one of two composable bodies over a SoundScapeState and its callbacks. The
 * two-argument constructor gives kind 0, which builds the search text field from the current
 * query. The three-argument constructor gives kind 1, which delegates to
 * MixerScreenKt.MixerContent.
 */
package app.lambda2;

import androidx.compose.material3.na_2;

import app.callback.CallbackAdapter;
import app.theme3.AppDimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SoundScapeSearchBarLambda implements Function2 {
    public final int kind;
    public final SoundScapeState state;
    public final SoundScapeCallbacks item;

    public SoundScapeSearchBarLambda(SoundScapeState state, SoundScapeCallbacks callbacks, int i) {
        // The int argument is not stored; this constructor always selects kind 1.
        this.kind = 1;
        this.state = state;
        this.item = callbacks;
    }

    public SoundScapeSearchBarLambda(SoundScapeState state, SoundScapeCallbacks callbacks) {
        // Always selects kind 0, the search field body.
        this.kind = 0;
        AppDimens dimens = AppDimens.INSTANCE;
        this.state = state;
        this.item = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Read from the static AppDimens field; twice this value goes into the field's
                // modifier.
                float spacing = AppDimens.spacing;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Reading query inside composition makes this body recompose when the query
                    // text changes.
                    String value = (String) this.state.query.getValue();
                    SoundScapeCallbacks callbacks = this.item;
                    boolean changed = composer.changedInstance(callbacks);
                    Object remembered = composer.rememberedValue();
                    // recreate the query callback only when the callbacks object changes
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A CallbackAdapter with tag 17 wraps the callbacks, and the remembered
                        // instance is reused as the onValueChange function.
                        remembered = new CallbackAdapter(callbacks, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    KFunction onValueChange = (KFunction) remembered;
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.Modifier.Companion, spacing * 2, 0.0f, 2), 1.0f);
                    // The query text, the remembered callback, the modifier and
                    // MixerScreenKt.SearchFieldIcon go to na_2.a together with fixed flags.
                    na_2.a(value, (Function1) onValueChange, modifier, false, null, null, null, null, MixerScreenKt.SearchFieldIcon, null, null, null, true, 0, 0, null, null, composer, 805306368, 12582912, 8257016);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The changed value is ignored, and MixerContent receives i1.b_2.D(1) as its
                // flags.
                MixerScreenKt.MixerContent(this.state, this.item, composer2, i1.b_2.D(1));
                return Unit.INSTANCE;
            }
        }
    }
}
