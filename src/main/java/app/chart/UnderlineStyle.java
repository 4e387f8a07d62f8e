/*
 * Immutable underline description made of a packed colour plus a thickness. The thickness is read
 * from AppDimens when the object is built, so callers choose only the colour.
 */
package app.chart;

import app.compose.graphics.ComposeColor;

import l3.f_2;

import app.util.HashUtils;

import app.ui.select.LongBox;
import app.ui.select.LongBoxValue;

import app.theme3.AppDimens;

public final class UnderlineStyle {
    public final long color;
    public final float thickness;

    public UnderlineStyle(long j) {
        float f = AppDimens.INSTANCE.underlineThicknessValue();
        this.color = j;
        this.thickness = f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnderlineStyle)) {
                return false;
            }
            UnderlineStyle underlineStyle = (UnderlineStyle) obj;
            // Colour is compared with colorEquals and thickness as Dp values. Both must match
            // for two styles to be equal.
            if (!ComposeColor.colorEquals(this.color, underlineStyle.color) || !f_2.a(this.thickness, underlineStyle.thickness)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = ComposeColor.stable;
        LongBoxValue companion = LongBox.instance;
        // Mixes both fields the equality check uses, as 31 * colour hash + thickness hash.
        return Float.hashCode(this.thickness) + (Long.hashCode(this.color) * 31);
    }

    public final String toString() {
        // The thickness is formatted by f_2.b rather than printed as a raw float.
        return HashUtils.concatStrings("Underline(color=", ComposeColor.colorToString(this.color), ", thickness=", f_2.b(this.thickness), ")");
    }
}
