/*
 * Holds one deferred action on a TextInputModifier, chosen by kind. TextInputModifier.F registers
 * these as accessibility actions: 6 performs the IME action, 7 handles click, 1 long click, 2
 * copy, 3 cut and 5 paste. The semantics-action kinds return Boolean.TRUE, while kinds 0 and 4
 * return Unit.
 */
package app.compose.input;

import app.ui.generated.TextFieldState;
import app.ui.generated.ValueCallback;
import app.ui.keyboard.DefaultKeyboardController;
import app.ui.keyboard.KeyboardController;

import focus.GestureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;

    public final TextInputModifier owner;

    public DeferredAction(TextInputModifier textInputModifier, int i) {
        this.kind = i;
        this.owner = textInputModifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 4 run the same call on the owner.
                androidx.compose.ui.node.o_2.d(this.owner);
                return Unit.INSTANCE;
            case 1:
                this.owner.selectionManager.h(true);
                return Boolean.TRUE;
            case 2:
                this.owner.selectionManager.d(true);
                return Boolean.TRUE;
            case 3:
                this.owner.selectionManager.f();
                return Boolean.TRUE;
            case 4:
                androidx.compose.ui.node.o_2.d(this.owner);
                return Unit.INSTANCE;
            case 5:
                this.owner.selectionManager.o();
                return Boolean.TRUE;
            case 6:
                ValueCallback state = this.owner.state.onImeAction;
                // The action code is read from the owner's imeOptions each time the action runs,
                // so it follows the latest options and not those at registration.
                int i = this.owner.imeOptions.e;
                state.handler.actions.perform(i);
                return Boolean.TRUE;
            default:
                TextFieldState textFieldState = this.owner.state;
                GestureUtils focusRequester = this.owner.focusRequester;
                // A tap on an unfocused field only requests focus. A tap on a focused field shows
                // the keyboard, if there is a controller.
                if (!textFieldState.hasFocus()) {
                    GestureUtils.requestFocus(focusRequester);
                } else {
                    KeyboardController keyboardController = textFieldState.keyboardController;
                    if (keyboardController != null) {
                        ((DefaultKeyboardController) keyboardController).show();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
