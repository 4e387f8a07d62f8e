/*
 * Defines a single theme as a ThemeSpec. All its colors, its brush and its gradient lists are
 * built once in the static initializer and returned unchanged by the getters, and its id and key
 * are both -1.
 */
package app.theme;

import kotlinx.collections.immutable.ExtensionsKt;

import common.Gradients;

import app.theme3.AppColors;

import androidx.compose.ui.graphics.Brush;
import b2.m0_2;
import b2.X_2Kt;

import kotlinx.collections.immutable.ImmutableList;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SleepTheme implements ThemeSpec {
    public static final SleepTheme instance;
    public static final List colors;
    public static final Brush brush;
    public static final long solidColor;
    public static final ImmutableList gradientPrimary;
    public static final ImmutableList gradientSecondary;
    public static final int noId = -1;

    static {
        // Created before the color fields are set; the getters read the statics at call time, so
        // callers see them filled once class setup ends.
        instance = new SleepTheme();
        colors = CollectionsKt.listOf(new Object[]{X_2Kt.box(m0_2.d(4279635748L)), X_2Kt.box(m0_2.d(4279375664L)), X_2Kt.box(m0_2.d(4280040522L))});
        Gradients.fromColors(colors, 0.0F, 0.0F, 14);
        // The brush uses the three colors in reverse order, so colors must be built first.
        brush = Gradients.fromColors(CollectionsKt.reversed(colors), 0.0F, 0.0F, 14);
        solidColor = m0_2.d(4284860102L);
        m0_2.d(4284860102L);
        gradientPrimary = ExtensionsKt.persistentListOf(new Object[]{X_2Kt.box(m0_2.d(4294428834L)), X_2Kt.box(m0_2.d(4291425023L)), X_2Kt.box(m0_2.d(4284324840L)), X_2Kt.box(m0_2.d(4285540289L))});
        AppColors palette = AppColors.Companion;
        // Each palette color appears twice, giving four entries to match the four colors of
        // gradientPrimary.
        gradientSecondary = ExtensionsKt.persistentListOf(new Object[]{X_2Kt.box(palette.gradientStart), X_2Kt.box(palette.gradientStart), X_2Kt.box(palette.gradientEnd), X_2Kt.box(palette.gradientEnd)});
    }

    @Override // app.theme.ThemeSpec
    public final Brush getBrush() {
        return brush;
    }

    @Override // app.theme.ThemeSpec
    public final long getSolidColor() {
        return solidColor;
    }

    @Override // app.items.Item
    public final Integer getId() {
        // The same constant serves as both id and key for this theme.
        return Integer.valueOf(noId);
    }

    @Override // app.items.Item
    public final Integer getKey() {
        return Integer.valueOf(noId);
    }

    @Override // app.theme.ThemeSpec
    public final ImmutableList getGradientPrimary() {
        return gradientPrimary;
    }

    @Override // app.theme.ThemeSpec
    public final ImmutableList getGradientSecondary() {
        return gradientSecondary;
    }
}
