/*
 * One Function2 class stands in for five different composable calls, chosen by an int mode that is
 * fixed at construction. Two untyped Object fields carry the call-specific arguments, while colors
 * and enabled are shared by every branch. invoke casts first and second back to the types that
 * mode expects and forwards them with the composer. The typed constructors set modes 0, 2 and 4
 * themselves; the generic constructor takes the mode from its caller, and it is the only way to
 * reach modes 1 and 3.
 */
package app.screen;

import icon.IconSource;

import app.options.SelectedOptionRow;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import app.chartui.MorningDetailScreenKt;
import app.ui.compose.SliderHelpers;
import app.ui.compose.TimePickerContentConfig;
import app.ui.compose.TimePickerState;

import com.google.common.reflect.a_2Screens;
import com.dorbenor.app.ui.model.DisplayTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ChartDispatchLambda implements Function2 {
    /**
     * 0 selects IconButton, 1 CheckedRow, 2 a_2Screens.h and 3 SleepQualityIcons; any other value,
     * 4 included, falls to StatefulSection.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Modifier colors;
    public final boolean enabled;

    public ChartDispatchLambda(IconSource icon, Function0 onClick, Modifier colors, boolean enabled, int changed) {
        this.mode = 0;
        this.first = icon;
        this.second = onClick;
        this.colors = colors;
        this.enabled = enabled;
    }

    public ChartDispatchLambda(Function1 callback, boolean enabled, String str, Modifier colors, int changed) {
        this.mode = 2;
        this.first = callback;
        this.enabled = enabled;
        this.second = str;
        this.colors = colors;
    }

    /**
     * Nothing ties mode to the argument types. With mode 1, first must be a SelectedOptionRow and
     * second a CharSequence; with mode 3, both must be DisplayTime. A mismatch shows up as a
     * ClassCastException only when invoke runs.
     */
    public ChartDispatchLambda(Object first, Object second, boolean enabled, Modifier colors, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.colors = colors;
    }

    public ChartDispatchLambda(TimePickerState timePickerState, Modifier colors, boolean enabled, TimePickerContentConfig timePickerContentConfig, int changed) {
        this.mode = 4;
        this.first = timePickerState;
        this.colors = colors;
        this.enabled = enabled;
        this.second = timePickerContentConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                IconSource icon = (IconSource) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Unlike the single-purpose lambdas in this package, the flags here come from the
                // constant 1 rather than from any captured value.
                ButtonsKt.IconButton(icon, onClick, this.colors, this.enabled, composer, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                SelectedOptionRow selectedOptionRow = (SelectedOptionRow) this.first;
                CharSequence string = (CharSequence) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // CheckedRow is called on the stored row object itself, with enabled passed ahead
                // of colors.
                selectedOptionRow.CheckedRow(string, this.enabled, this.colors, composer2, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Function1 callback = (Function1) this.first;
                String str = (String) this.second;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch passes the constant 3457 to updateChangedFlags instead of 1.
                a_2Screens.h(callback, this.enabled, str, this.colors, composer3, ComposerUpdater.updateChangedFlags(3457));
                return Unit.INSTANCE;
            case 3:
                DisplayTime displayTime = (DisplayTime) this.first;
                DisplayTime displayTime2 = (DisplayTime) this.second;
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both DisplayTime values go through in the order first, second.
                MorningDetailScreenKt.SleepQualityIcons(displayTime, displayTime2, this.enabled, this.colors, composer4, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TimePickerState timePickerState = (TimePickerState) this.first;
                TimePickerContentConfig timePickerContentConfig = (TimePickerContentConfig) this.second;
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here colors comes before enabled, the reverse of CheckedRow's order; this
                // default arm also catches any unexpected mode from the generic constructor.
                SliderHelpers.StatefulSection(timePickerState, this.colors, this.enabled, timePickerContentConfig, composer5, ComposerUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
