package l8;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

/**
 * Foundation's Image and a list helper under the short name that the tree's hand-written composable
 * bodies call; each hands on to the library (Java, to pass the composer and the default bits).
 */
public final class v_2 {
    private v_2() {
    }

    /** Image(painter, ...); a null modifier, alignment or scale stands for its default. */
    public static void n(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                         ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer,
                         int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier != null ? modifier : Modifier.Companion,
            alignment != null ? alignment : Alignment.Companion.getCenter(),
            contentScale != null ? contentScale : ContentScale.Companion.getFit(), alpha, colorFilter, composer,
            changed, defaults);
    }

    /** Image(imageVector, ...) with the default alignment and alpha. */
    public static void o(ImageVector imageVector, String contentDescription, Modifier modifier,
                         ContentScale contentScale, ColorFilter colorFilter, Composer composer, int changed,
                         int defaults) {
        ImageKt.Image(imageVector, contentDescription, modifier != null ? modifier : Modifier.Companion,
            Alignment.Companion.getCenter(), contentScale != null ? contentScale : ContentScale.Companion.getFit(),
            1.0f, colorFilter, composer, changed, defaults | 40);
    }

    /** Spacer(Modifier.height(height)): a vertical gap of height (a Dp, or a number of dp). */
    public static void p(Object height, Composer composer, int changed) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.f(Modifier.Companion, height), composer, 0);
    }

    /** Spacer(Modifier.weight(weight)) in a row or column; bit 0 of defaults leaves weight at 1. */
    public static void q(float weight, Composer composer, int changed, int defaults) {
        float w = (defaults & 1) != 0 ? 1.0f : weight;
        SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, w, true), composer, 0);
    }

    /** Whether index is the last index of list. */
    public static boolean O(int index, List<?> list) {
        return index == list.size() - 1;
    }
}
