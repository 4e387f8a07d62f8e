/*
 * Keeps the buttons of one alert dialog button row. The two-button layout goes through the short
 * constructor, which leaves button3 null.
 */
package bindings;

import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The buttons of an alert dialog: include_alert_dialog_horizontal_buttons (two buttons) or
 * include_alert_dialog_vertical_buttons (three buttons).
 */
public final class ButtonsBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so that either button row layout can serve as the root.
     */
    @NonNull public final ViewGroup rootView;
    @NonNull public final Button button1;
    @NonNull public final Button button2;
    /**
     * Null whenever the three-argument constructor was used, so callers must check it before use.
     */
    @Nullable public final Button button3;

    public ButtonsBinding(@NonNull ViewGroup rootView, @NonNull Button button1, @NonNull Button button2) {
        this(rootView, button1, button2, null);
    }

    public ButtonsBinding(@NonNull ViewGroup rootView, @NonNull Button button1, @NonNull Button button2,
            @Nullable Button button3) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }
}
