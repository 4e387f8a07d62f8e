/*
 * Holds the divider's single view and returns it as the binding's root; the binding finds no child
 * views and keeps no other state.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view of view_sleep_note_section_divider. */
public final class ViewSleepNoteSectionDividerBinding implements ViewBinding {
    @NonNull public final View rootView;

    public ViewSleepNoteSectionDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
