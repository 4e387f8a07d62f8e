/*
 * Fixed sizes: track height 36, small spacing 10, thumb size 48.
 */
package app.ui.compose;

public final class TrackDimens {

    public static final float trackHeight = 36.0f;

    public static final float smallSpacing = 10.0f;

    public static final float thumbSize = 48.0f;
}
