package app.theme;

import app.args.BundleArgs;

import app.core.ClockSource;

import app.theme3.AppColors;

import b2.g0_2;
import b2.m0_2;
import b2.t_2;
import b2.X_2Kt;

import app.collections.b_2;
import app.collections.d_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Single shared theme. Its id and key are both noId (-1), so every lookup of this theme gets the
 * same identifier.
 */
public final class SleepTheme implements ThemeSpec {
    public static final SleepTheme instance;
    public static final List colors;
    public static final g0_2 brush;
    public static final long solidColor;
    public static final d_2 gradientPrimary;
    public static final d_2 gradientSecondary;
    public static final int noId = -1;

    static {
        instance = new SleepTheme();
        // Three packed ARGB colours; their order sets the gradient direction.
        colors = CollectionsKt.listOf(new Object[]{X_2Kt.box(m0_2.d(4279635748L)), X_2Kt.box(m0_2.d(4279375664L)), X_2Kt.box(m0_2.d(4280040522L))});
        ClockSource.createGradient(colors, 0.0F, 0.0F, 14);
        // brush is built from the reversed list, so it starts at the last colour and ends at the
        // first.
        brush = ClockSource.createGradient(CollectionsKt.reversed(colors), 0.0F, 0.0F, 14);
        solidColor = m0_2.d(4284860102L);
        m0_2.d(4284860102L);
        gradientPrimary = BundleArgs.immutableListOf(new Object[]{X_2Kt.box(m0_2.d(4294428834L)), X_2Kt.box(m0_2.d(4291425023L)), X_2Kt.box(m0_2.d(4284324840L)), X_2Kt.box(m0_2.d(4285540289L))});
        AppColors palette = AppColors.Companion;
        // Four entries to match gradientPrimary's length, with the start and end colours each
        // repeated.
        gradientSecondary = BundleArgs.immutableListOf(new Object[]{X_2Kt.box(palette.gradientStart), X_2Kt.box(palette.gradientStart), X_2Kt.box(palette.gradientEnd), X_2Kt.box(palette.gradientEnd)});
    }

    @Override // app.theme.ThemeSpec
    public final t_2 getBrush() {
        return brush;
    }

    @Override // app.theme.ThemeSpec
    public final long getSolidColor() {
        return solidColor;
    }

    @Override // app.items.Item
    public final Integer getId() {
        // This always returns -1, the same value getKey returns.
        return Integer.valueOf(noId);
    }

    @Override // app.items.Item
    public final Integer getKey() {
        return Integer.valueOf(noId);
    }

    @Override // app.theme.ThemeSpec
    public final b_2 getGradientPrimary() {
        return gradientPrimary;
    }

    @Override // app.theme.ThemeSpec
    public final b_2 getGradientSecondary() {
        return gradientSecondary;
    }
}
