package yc;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View-binding lookups, handing on to androidx.viewbinding.
 */
public final class b_2 {
    private b_2() {
    }

    /** The first descendant of rootView with the given id, or null. */
    public static View m(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
