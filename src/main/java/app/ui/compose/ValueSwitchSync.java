/*
 * Coroutine step called with a scope, an int value and a continuation: invoke builds a fresh copy
 * carrying the value in label and runs it at once. A value of 0 stores in previousSelection the
 * gesture reading times the current token's index, while any other value hands the current
 * ValueSwitchSelectionToken to onValueChange. It never suspends and always returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ValueSwitchSync extends lr.i_2 implements kotlin.jvm.functions.Function3 {

    /**
     * Holds the int value passed to invoke and picks the branch in invokeSuspend.
     */
    public int label;

    public final Function1 onValueChange;

    public final State gestureState;

    public final androidx.compose.runtime.MutableState currentSelection;

    public final androidx.compose.runtime.MutableState previousSelection;

    public ValueSwitchSync(Function1 onValueChange, State gestureState, androidx.compose.runtime.MutableState currentSelection, androidx.compose.runtime.MutableState previousSelection, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.onValueChange = onValueChange;
        this.gestureState = gestureState;
        this.currentSelection = currentSelection;
        this.previousSelection = previousSelection;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
        int page = ((Number)value).intValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
        androidx.compose.runtime.MutableState currentSelection = this.currentSelection;
        androidx.compose.runtime.MutableState previousSelection = this.previousSelection;
        // Each call gets a new instance, so the value stored in label never leaks into another
        // call.
        ValueSwitchSync sync = new ValueSwitchSync(this.onValueChange, this.gestureState, currentSelection, previousSelection, completion);
        sync.label = page;
        return sync.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int page = this.label;
        androidx.compose.runtime.MutableState selection = this.currentSelection;
        if(page == 0) {
            float gesture = WheelPicker.readFloatState(this.gestureState);
            // The cast assumes currentSelection holds a ValueSwitchSelectionToken; any other value
            // throws ClassCastException.
            ValueSwitchSelectionToken token = (ValueSwitchSelectionToken)selection.getValue();
            int index = token.index;
            // Example: gesture 40.0 with index 3 stores 120.0.
            float offset = gesture * (float)index;
            Float boxedOffset = Float.valueOf(offset);
            this.previousSelection.setValue(boxedOffset);
        } else {
            ValueSwitchSelectionToken token = (ValueSwitchSelectionToken)selection.getValue();
            Function1 onValueChange = this.onValueChange;
            // The whole token goes to the callback, index, notify flag and time included.
            onValueChange.invoke(token);
        }

        return Unit.INSTANCE;
    }
}
