package app.theme;

import app.items.Item;

import b2.t_2;

import app.collections.b_2;

/**
 * Theme contract: a brush, a packed solid colour and two gradient values.
 */
public interface ThemeSpec extends Item {
    t_2 getBrush();

    long getSolidColor();

    b_2 getGradientPrimary();

    b_2 getGradientSecondary();
}
