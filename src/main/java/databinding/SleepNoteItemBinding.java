/*
 * Keeps the add-note row's root and its two images as given to the constructor; getRoot returns
 * the root typed as LinearLayout rather than View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of view_sleep_note_add_new, the row that adds a sleep note. */
public final class SleepNoteItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * premiumDot and sleepNoteIcon arrive already found; nothing here looks them up or sets their
     * state.
     */
    @NonNull public final ImageView premiumDot;
    @NonNull public final ImageView sleepNoteIcon;

    public SleepNoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView premiumDot, @NonNull ImageView sleepNoteIcon) {
        this.rootView = rootView;
        this.premiumDot = premiumDot;
        this.sleepNoteIcon = sleepNoteIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
