package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the FadingEdgeLayout library (served by no registry here): a FrameLayout whose
 * top and bottom edges fade through the platform's own vertical fading edges.
 */
public class FadingEdgeLayout extends FrameLayout {
    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }
}
