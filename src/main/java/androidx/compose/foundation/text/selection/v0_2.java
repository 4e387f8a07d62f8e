/*
 * Starts one of three pointer-input routines chosen by kind, each suspending on the gesture input
 * it receives. Kinds 0 and 1 loop gestures through RetryScope.repeatGestures, with a block built
 * from the owner and extra objects. Kind 2, like any other value, runs a FieldPointerBlock through
 * CoroutineLauncher.scoped. The two-argument constructor sets kind 2 and puts the manager and
 * field state in the slots the default branch reads.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.concurrency.CoroutineLauncher;
import app.gesture.RetryScope;
import handles.HandleGestureBlock;
import platform.ViewSettings;
import textfield.FieldPointerBlock;
import textfield.FieldState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class v0_2 implements PointerInputEventHandler {
    public final int a;
    public final Object b;
    public final Object c;

    public v0_2(int switchIndex, Object owner, Object extra) {
        this.a = switchIndex;
        this.b = owner;
        this.c = extra;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.x_2 input, kotlin.coroutines.Continuation continuation) {
        int switchIndex = this.a;
        Object owner = this.b;
        Object extra = this.c;
        switch (switchIndex) {
            case 0:
                androidx.compose.ui.input.pointer.k0_2 pointerScope = (androidx.compose.ui.input.pointer.k0_2) input;
                // Kind 0 casts the input to k0_2 before this lookup, so other input types throw.
                // The settings found here seed the tracker that is passed to the gesture block.
                ViewSettings viewSettings = androidx.compose.ui.node.o_2.g(pointerScope).K;
                l_2 tracker = new l_2(viewSettings);
                n_2 handleOwner = (n_2) owner;
                FieldState fieldState = (FieldState) extra;
                Object result = RetryScope.repeatGestures(input, new HandleGestureBlock(handleOwner, tracker, fieldState, null), continuation);
                // The suspended marker is passed back unchanged so the caller suspends; any
                // finished result is replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                s1_2 gestureOwner = (s1_2) owner;
                l0_2 anchorHolder = (l0_2) extra;
                Object result2 = RetryScope.repeatGestures(input, new q1_2(gestureOwner, anchorHolder, null), continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            default:
                FieldState state = (FieldState) extra;
                w2_2 manager = (w2_2) owner;
                Object result3 = CoroutineLauncher.scoped(new FieldPointerBlock(input, state, manager, null, 0), continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
        }
    }

    public v0_2(FieldState state, w2_2 manager) {
        this.a = 2;
        this.c = state;
        this.b = manager;
    }
}
