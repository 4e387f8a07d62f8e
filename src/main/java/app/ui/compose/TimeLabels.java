package app.ui.compose;

import androidx.compose.ui.text.g_2;

import kotlin.text.StringsKt;

public abstract class TimeLabels {

    public static final g_2[] twoDigitLabels;

    public static final g_2 separator;

    static {
        // Index n holds the label for n, from 0 to 59; callers must keep values below 60.
        g_2[] labels = new g_2[60];
        int minute = 0;

        while(true) {
            int i = labels.length;
            if(minute >= i) {
                break;
            }

            String paddedString = StringsKt.J(String.valueOf(minute), 2, '0');
            labels[minute] = new g_2(paddedString);
            minute++;
        }

        twoDigitLabels = labels;
        separator = new g_2(":");
    }
}
