/*
 * Handles pointer input in one of two ways chosen by kind, and both forward events to the stored
 * Function1. Kind 0 wraps the handler in an x0_2 and runs it through the input's U0, which
 * requires the input to be a k0_2. Any other kind runs PointerGestures.detectTaps with a
 * DispatchingLambda bound to the handler and the input.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gesture.PointerGestures;
import app.lambda2.DispatchingLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class y0_2 implements PointerInputEventHandler {
    public final int a;
    public final Function1 b;

    public y0_2(int switchIndex, Function1 listener) {
        this.a = switchIndex;
        this.b = listener;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.x_2 input, kotlin.coroutines.Continuation continuation) {
        int switchIndex = this.a;
        Function1 handler = this.b;
        return switch (switchIndex) {
            case 0 -> {
                x0_2 gestureHandler = new x0_2(0, null, handler);
                Object result = ((androidx.compose.ui.input.pointer.k0_2) input).U0(gestureHandler, continuation);
                // The suspended marker passes through so the caller suspends; a finished result
                // becomes Unit.
                yield result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default -> {
                Object result = PointerGestures.detectTaps(input, null, new DispatchingLambda(16, handler, input), continuation, 7);
                yield result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        };
    }
}
