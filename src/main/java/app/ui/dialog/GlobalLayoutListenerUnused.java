// Branches of GlobalLayoutListener for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from GlobalLayoutListener.java: its default branch (Toggle creates kinds 0 and 1; FlowerView exists nowhere).
package app.ui.dialog;

import android.view.View;

import app.mandala2.FlowerView;

public final class GlobalLayoutListenerUnused {
    public final int kind;
    public final View target;
    public final View view;

    public GlobalLayoutListenerUnused(View view, View view2, int i) {
        this.kind = i;
        this.view = view;
        this.target = view2;
    }

    public final void onGlobalLayout() {
        switch (this.kind) {
            default:
                // view is the one measured, but the layers are rebuilt on target.
                FlowerView flowerView = (FlowerView) this.view;
                if (flowerView.getMeasuredWidth() > 0 && flowerView.getMeasuredHeight() > 0) {
                    flowerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FlowerView flowerView2 = (FlowerView) this.target;
                    flowerView2.getShapeLayers().clear();
                    flowerView2.createLayers();
                }
                break;
        }
    }
}
