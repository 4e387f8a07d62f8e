/*
 * Pointer input handler for a list of category items. Each time Compose runs it for a pointer
 * scope, it builds an i_2 from the captured items, enabled flag, tap callback and category and
 * passes it, together with the scope, to q2_2.e.
 */
package app.recording2;

import androidx.compose.foundation.text.selection.i_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.x_2;

import com.caltevex.soundrecordings.SoundClassificationCategory;

import app.gesture.q2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class SelectionPointerHandler implements PointerInputEventHandler {
    public final /* synthetic */ List items;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1 onTap;
    public final /* synthetic */ SoundClassificationCategory category;

    public SelectionPointerHandler(List items, boolean enabled, Function1 onTap, SoundClassificationCategory category) {
        this.items = items;
        this.enabled = enabled;
        this.onTap = onTap;
        this.category = category;
    }

    @Override
    public final Object invoke(x_2 scope, Continuation continuation) {
        Object result = q2_2.e(scope, null, new i_2(this.items, this.enabled, this.onTap, this.category, 3), continuation, 7);
        // Returns the suspension marker unchanged so the caller suspends too; any other result
        // means the call finished, and it is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
