/*
 * Prebuilds sixty two-character labels and a colon separator once at load, so a value from 0 to 59
 * maps to its label by array index.
 */
package app.ui.compose;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.text.StringsKt;

public abstract class TimeLabels {

    public static final AnnotatedString[] twoDigitLabels;

    public static final AnnotatedString separator;

    static {
        AnnotatedString[] labels = new AnnotatedString[60];
        int minute = 0;

        while(true) {
            int i = labels.length;
            if(minute >= i) {
                break;
            }

            // Padding to length 2 with '0' turns 7 into 07 and leaves 42 as it is.
            String paddedString = StringsKt.padStart(String.valueOf(minute), 2, '0');
            labels[minute] = new AnnotatedString(paddedString, java.util.Collections.emptyList());
            minute++;
        }

        twoDigitLabels = labels;
        separator = new AnnotatedString(":", java.util.Collections.emptyList());
    }
}
