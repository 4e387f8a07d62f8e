/*
 * Stores the arguments of a_2.o, without the Composer, and repeats that call with the Composer
 * passed as the first invoke argument. The second invoke argument is not used. density is typed
 * with font.FontStyle, not the Compose FontStyle.
 */
package app.layout;

import androidx.compose.ui.text.TextStyle;

import font.FontStyle;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.b_2;

import ui.Measurer;
import androidx.compose.ui.Modifier;

public final class StaticLayoutInvoker implements Function2 {

    public final b_2 brush;

    public final Measurer measurer;

    public final int maxLines, flags, count;

    public final Modifier style;

    public final TextStyle textStyle;

    /**
     * The constructor keeps the caller's array reference. Any change the caller makes to it
     * afterwards shows up in later replays.
     */
    public final int[] widths;

    public final FontStyle density;

    public final long offset;

    public final androidx.compose.ui.text.AnnotatedString layout;

    /**
     * The parameter order follows the argument order of a_2.o, with the Composer left out.
     * maxLines, flags and count are all ints, so positional mistakes among them still compile.
     */
    public StaticLayoutInvoker(
            final androidx.compose.ui.text.AnnotatedString layout,
            final Modifier style,
            final long offset,
            final FontStyle density,
            final int maxLines,
            final int[] widths,
            final TextStyle textStyle,
            final Measurer measurer,
            final b_2 brush,
            final int flags,
            final int count
    ) {
        super();
        this.layout = layout;
        this.style = style;
        this.offset = offset;
        this.density = density;
        this.maxLines = maxLines;
        this.widths = widths;
        this.textStyle = textStyle;
        this.measurer =  measurer;
        this.brush = brush;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {

        // Throws ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) composerArg;

        // flags has bit 1 set before the update (for example 8 becomes 9), while count is
        // forwarded unchanged.
        android.support.v4.media.session.a_2.o(
                layout,
                style,
                offset,
                density,
                maxLines,
                widths,
                textStyle,
                measurer,
                brush,
                composer,
                ComposerUpdater.updateChangedFlags(flags | 1),
                count
        );

        // Returns Unit for Function2.
        return Unit.INSTANCE;
    }
}
