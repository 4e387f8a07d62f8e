/*
 * Binds the two option rows of fragment_log_options. The root and both rows are held as plain
 * View, so their layout types can change without this class changing. inflate creates the layout
 * detached and passes it to bind, which throws naming the first missing id.
 */
package com.dorbenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

/** The views of fragment_log_options, the log pages' options sheet. */
public final class FragmentLogOptionsBinding implements ViewBinding {
    /**
     * Private here, so the root is read only through getRoot.
     */
    @NonNull private final View rootView;
    @NonNull public final View optionUpdateGoals;
    @NonNull public final View optionReorderWidgets;

    private FragmentLogOptionsBinding(@NonNull View rootView, @NonNull View optionUpdateGoals,
            @NonNull View optionReorderWidgets) {
        this.rootView = rootView;
        this.optionUpdateGoals = optionUpdateGoals;
        this.optionReorderWidgets = optionReorderWidgets;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_log_options, null, false));
    }

    @NonNull
    public static FragmentLogOptionsBinding bind(@NonNull View view) {
        // Index order matters: views[0] becomes optionUpdateGoals and views[1] becomes
        // optionReorderWidgets.
        int[] ids = {R.id.optionUpdateGoals, R.id.optionReorderWidgets};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // No casts are needed, since every field is a View.
        return new FragmentLogOptionsBinding(view, views[0], views[1]);
    }
}
