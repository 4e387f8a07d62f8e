/*
 * Deferred values for a SleepSettingsItemView, chosen by kind. Kind 0 looks up the item's image
 * button, subtitle, texts container and title, and wraps them in a SleepSettingsItemBinding. Kinds
 * 1 to 3 return the results of SleepSettingsItemView's getImageButton, getBinding and getTitle.
 * Any other kind returns the result of subTitle.
 */
package app.ui.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.SleepSettingsItemBinding;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.customview.SleepSettingsItemView;

import kotlin.jvm.functions.Function0;

import zr.u_2;

public final class SettingsItemFactory implements Function0 {
    public final SleepSettingsItemView itemView;
    public final int kind;

    public SettingsItemFactory(SleepSettingsItemView sleepSettingsItemView, int i) {
        this.kind = i;
        this.itemView = sleepSettingsItemView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u_2[] delegatedProperties = SleepSettingsItemView.delegatedProperties;
                // i tracks the id being looked up, so the thrown message names the first missing
                // view. The checks run in the order image button, subtitle, texts container,
                // title.
                int i = R.id.imageButton;
                ImageView imageView = (ImageView) yc.b_2.m(this.itemView, R.id.imageButton);
                if (imageView != null) {
                    i = R.id.subTitle;
                    TextView textView = (TextView) yc.b_2.m(this.itemView, R.id.subTitle);
                    if (textView != null) {
                        i = R.id.textsContainer;
                        // The texts container is only checked for presence; the binding does not
                        // keep it.
                        if (((LinearLayout) yc.b_2.m(this.itemView, R.id.textsContainer)) != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) yc.b_2.m(this.itemView, R.id.title);
                            if (textView2 != null) {
                                // The item view itself becomes the binding's root, together with
                                // the three views found.
                                return new SleepSettingsItemBinding(this.itemView, imageView, textView, textView2);
                            }
                        }
                    }
                }
                // For example, a layout lacking only the title passes the first three checks,
                // leaves i at R.id.title, and produces a message ending with that resource's name.
                throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(i)));
            case 1:
                return SleepSettingsItemView.getImageButton(this.itemView);
            case 2:
                return SleepSettingsItemView.getBinding(this.itemView);
            case 3:
                return SleepSettingsItemView.getTitle(this.itemView);
            default:
                return SleepSettingsItemView.subTitle(this.itemView);
        }
    }
}
