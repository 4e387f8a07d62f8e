package yc;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.viewbinding.ViewBindings;

/**
 * View-binding lookups, handing on to androidx.viewbinding.
 */
public final class b_2 {
    private b_2() {
    }

    /** The first descendant of rootView with the given id, or null. */
    public static View m(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** painterResource(id) at the composer's place. */
    public static Painter F(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** Two floats packed in one long, the first in the high half (as Size and DpSize hold them). */
    public static long a(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
