/*
 * Layout listener that records the measured width of one of a Toggle's two option labels and then
 * calls Toggle.matchWidths with both stored widths. Kind 0 fills optionOneWidth and kind 1 fills
 * optionTwoWidth. Any other kind does nothing and leaves the listener registered.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dorbenor.app.ui.customview.Toggle;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View target;
    public final View view;

    public GlobalLayoutListener(View view, View view2, int i) {
        this.kind = i;
        this.view = view;
        this.target = view2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                Toggle toggle = (Toggle) this.target;
                TextView textView = (TextView) this.view;
                // Layout passes that report a zero width or height are ignored, so the listener
                // stays registered until a real size arrives. It then removes itself, so the width
                // is stored only once.
                if (textView.getMeasuredWidth() > 0 && textView.getMeasuredHeight() > 0) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    toggle.optionOneWidth = Integer.valueOf(textView.getMeasuredWidth());
                    // Passes both widths; the other one holds whatever the other kind's listener
                    // has stored, if it has run yet.
                    Toggle.matchWidths(toggle, toggle.optionOneWidth, toggle.optionTwoWidth);
                }
                break;
            case 1:
                Toggle toggle2 = (Toggle) this.target;
                TextView textView2 = (TextView) this.view;
                if (textView2.getMeasuredWidth() > 0 && textView2.getMeasuredHeight() > 0) {
                    textView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    toggle2.optionTwoWidth = Integer.valueOf(textView2.getMeasuredWidth());
                    // Same as kind 0, but for the second label.
                    Toggle.matchWidths(toggle2, toggle2.optionOneWidth, toggle2.optionTwoWidth);
                }
                break;
        }
    }
}
