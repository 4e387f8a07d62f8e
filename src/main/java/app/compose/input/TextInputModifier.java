/*
 * A Compose modifier node for a text field that publishes its accessibility semantics. F writes
 * the text, transformed text, selection and content type, then registers actions that depend on
 * editability and selection. Most of these actions are DeferredAction or TextSemanticsAction
 * instances that call back into this node's fields when they run. replaceText replaces the whole
 * content through the field state, using the active input session when there is one.
 */
package app.compose.input;

import androidx.compose.foundation.text.selection.w2_2;
import androidx.compose.material3.i8_2;
import androidx.compose.ui.node.e2_2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.h0_2;
import androidx.compose.ui.text.input.i0_2;
import androidx.compose.ui.text.input.u_2;
import androidx.compose.ui.text.TextRange;

import app.ui.generated.TextFieldState;
import app.ui.generated.ValueCallback;

import contenttype.ContentTypes;

import focus.GestureUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import reflection.PropertyRef;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import semantics.SemanticsKey;
import semantics.SemanticsKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import semantics.SemanticsReceiver;

public final class TextInputModifier extends androidx.compose.ui.node.p_2 implements e2_2 {
    public i0_2 transformedText;
    public TextFieldValue value;
    public TextFieldState state;
    public boolean editable;
    public u_2 offsetMapping;
    public w2_2 selectionManager;
    public androidx.compose.ui.text.input.o_2 imeOptions;
    public GestureUtils focusRequester;

    /**
     * When z is false, the call does nothing.
     */
    public static void replaceText(TextFieldState textFieldState, String str, boolean z) {
        if (!z) {
            return;
        }
        h0_2 h0_2Var = textFieldState.inputSession;
        ValueCallback valueCallback = textFieldState.onValueChange;
        if (h0_2Var != null) {
            // Clear the current text, then commit the new one
            List list = CollectionsKt.listOf((Object[]) new androidx.compose.ui.text.input.i_2[]{new androidx.compose.ui.text.input.f_2(), new androidx.compose.ui.text.input.a_2(str, 1)});
            TextFieldValue b0_2Var = textFieldState.processor.apply(list);
            // The resulting value goes both to the input session and to onValueChange, so the
            // editor and the app state stay in step.
            h0_2Var.a(null, b0_2Var);
            valueCallback.invoke(b0_2Var);
            return;
        }
        // Without a session, the new value has a collapsed selection at the end of the text; for
        // "abc", both ends are 3.
        int length = str.length();
        valueCallback.invoke(new b0_2(str, androidx.compose.ui.text.r_2.b(length, length), 4));
    }

    @Override // androidx.compose.ui.node.e2_2
    public final boolean E0() {
        return true;
    }

    @Override
    public final void F(SemanticsReceiver receiver) {
        androidx.compose.ui.text.AnnotatedString text = this.value.a;
        PropertyRef[] properties = SemanticsKt.PROPERTIES;
        SemanticsKey editableTextKey = SemanticsProperties.EDITABLE_TEXT;
        PropertyRef[] propertyRefs = SemanticsKt.PROPERTIES;
        PropertyRef editableTextRef = propertyRefs[17];
        editableTextKey.set(receiver, text);
        androidx.compose.ui.text.AnnotatedString transformed = this.transformedText.a;
        SemanticsKey textKey = SemanticsProperties.TEXT;
        PropertyRef textRef = propertyRefs[18];
        textKey.set(receiver, transformed);
        long j = this.value.b;
        SemanticsKey selectionKey = SemanticsProperties.TEXT_SELECTION_RANGE;
        PropertyRef selectionRef = propertyRefs[19];
        selectionKey.set(receiver, new w0_2(j));
        SemanticsKey contentTypeKey = SemanticsProperties.CONTENT_TYPE;
        PropertyRef contentTypeRef = propertyRefs[9];
        contentTypeKey.set(receiver, ContentTypes.DEFAULT);
        TextSemanticsAction layoutAction = new TextSemanticsAction(this, 0);
        SemanticsKey layoutKey = SemanticsActions.TEXT_LAYOUT;
        AccessibilityAction layoutAccessibilityAction = new AccessibilityAction(null, layoutAction);
        SemanticsConfiguration configuration = (SemanticsConfiguration) receiver;
        configuration.put(layoutKey, layoutAccessibilityAction);
        // A field that is not editable is marked DISABLED. Text entry and paste actions are then
        // left out below.
        if (!this.editable) {
            configuration.put(SemanticsProperties.DISABLED, Unit.INSTANCE);
        }
        boolean z = this.editable;
        SemanticsKey editableKey = SemanticsProperties.IS_EDITABLE;
        PropertyRef editableRef = propertyRefs[25];
        editableKey.set(receiver, z);
        SemanticsKt.setCallback(receiver, new TextSemanticsAction(this, 1));
        // SET_TEXT and INSERT_TEXT are registered only for editable fields.
        if (z) {
            TextSemanticsAction setTextAction = new TextSemanticsAction(this, 2);
            configuration.put(SemanticsActions.SET_TEXT, new AccessibilityAction(null, setTextAction));
            TextSemanticsAction insertTextAction = new TextSemanticsAction(this, receiver);
            configuration.put(SemanticsActions.INSERT_TEXT, new AccessibilityAction(null, insertTextAction));
        }
        i8_2 selectionAction = new i8_2(this, 2);
        configuration.put(SemanticsActions.SET_SELECTION, new AccessibilityAction(null, selectionAction));
        int i = this.imeOptions.e;
        DeferredAction action = new DeferredAction(this, 6);
        // The IME action value is taken from imeOptions.e when semantics are built. The
        // DeferredAction reads it again when it runs.
        configuration.put(SemanticsProperties.IME_ACTION, new androidx.compose.ui.text.input.n_2(i));
        configuration.put(SemanticsActions.PERFORM_IME_ACTION, new AccessibilityAction(null, action));
        DeferredAction action2 = new DeferredAction(this, 7);
        configuration.put(SemanticsActions.ON_CLICK, new AccessibilityAction(null, action2));
        DeferredAction action3 = new DeferredAction(this, 1);
        configuration.put(SemanticsActions.ON_LONG_CLICK, new AccessibilityAction(null, action3));
        // COPY, and for editable fields CUT, are registered only when w0_2.c returns false for the
        // current selection value.
        if (!w0_2.c(this.value.b)) {
            DeferredAction action4 = new DeferredAction(this, 2);
            configuration.put(SemanticsActions.COPY, new AccessibilityAction(null, action4));
            if (this.editable) {
                DeferredAction action5 = new DeferredAction(this, 3);
                configuration.put(SemanticsActions.CUT, new AccessibilityAction(null, action5));
            }
        }
        // PASTE depends only on editability and not on the selection.
        if (this.editable) {
            DeferredAction action6 = new DeferredAction(this, 5);
            configuration.put(SemanticsActions.PASTE, new AccessibilityAction(null, action6));
        }
    }
}
