/*
 * Holds one immutable list of three colours, built once at class load; its last literal equals
 * AppColors.successSurface, though the two are separate constants.
 */
package app.theme3;

import graphics.PaintFactory;
import graphics.ComposeColor;

import util.BundleArgs;

import app.collections.ImmutableCollection;

public abstract class GradientPalette {

    public static final ImmutableCollection colors = BundleArgs.immutableListOf(

        new ComposeColor(PaintFactory.colorFromLong(4281343618L)),
        new ComposeColor(PaintFactory.colorFromLong(4285084579L)),
        new ComposeColor(PaintFactory.colorFromLong(4293959800L))

    );

}
