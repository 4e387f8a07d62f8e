/*
 * Describes a theme as an Item with a brush, a solid color and two gradient lists.
 */
package app.theme;

import app.items.Item;

import androidx.compose.ui.graphics.Brush;

import kotlinx.collections.immutable.ImmutableList;

public interface ThemeSpec extends Item {
    Brush getBrush();

    long getSolidColor();

    ImmutableList getGradientPrimary();

    ImmutableList getGradientSecondary();
}
