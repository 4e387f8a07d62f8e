/*
 * A two-argument function with two uses, chosen by the constructor. Kind 0 renders a section
 * header for a name, a storage reference and a number inside a composition. Kind 1 lays out text
 * at a given font size and returns the style and layout only if the text fits. The three generic
 * fields hold different types in each kind.
 */
package app.storage.tasks;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.x0_2;

import app.engine.SleepTimeListener;
import app.engine.SleepTimeResult;
import app.helpers.AppHelpers;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import ga.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageUploadAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;
    public final long longValue;

    /**
     * The int i is not stored, and i2 becomes index.
     */
    public StorageUploadAction(String str, com.google.firebase.storage.StorageReference gVar, Integer num, long j, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = gVar;
        this.third = num;
        this.longValue = j;
        this.index = i2;
    }

    /**
     * The order of the arguments differs from the order of the fields: the listener goes into
     * first, the text into second and the style into third.
     */
    public StorageUploadAction(int i, long j, AnnotatedString g_2Var, TextStyle x0_2Var, SleepTimeListener sleepTimeListener) {
        this.kind = 1;
        this.first = sleepTimeListener;
        this.second = g_2Var;
        this.third = x0_2Var;
        this.index = i;
        this.longValue = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String name = (String) this.first;
                com.google.firebase.storage.StorageReference reference = (com.google.firebase.storage.StorageReference) this.second;
                Integer num = (Integer) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags passed on are always those derived from 1, whatever second
                // argument was given.
                int changed = ComposerUpdater.updateChangedFlags(1);
                AppHelpers.SectionHeader(name, reference, num, this.longValue, composer, changed, this.index);
                return Unit.INSTANCE;
            }
            default: {
                SleepTimeListener measurer = (SleepTimeListener) this.first;
                AnnotatedString text = (AnnotatedString) this.second;
                TextStyle style = (TextStyle) this.third;
                ((Integer) obj).getClass();
                // Copy of the style with only the font size replaced
                TextStyle copy = x0_2.a(style, 0L, l_2.D((Integer) obj2), null, null, null, 0L, 0, 0L, null, null, 0, 16777213);
                TextLayoutResult layout = measurer.measure(text, copy, this.index, this.longValue);
                // Text that goes past its line limit or overflows visually yields null, so a
                // caller can try a smaller size. Text that fits returns the trial style together
                // with its layout.
                if (!layout.getMultiParagraph().getDidExceedMaxLines() && !layout.getHasVisualOverflow()) {
                    return new SleepTimeResult(copy, layout);
                }
                return null;
            }
        }
    }
}
