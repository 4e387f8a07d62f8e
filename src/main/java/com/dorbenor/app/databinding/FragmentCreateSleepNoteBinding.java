/*
 * Looks up the views of fragment_create_sleep_note once and keeps them in final fields, so a
 * screen reads them without searching again. inflate builds the layout detached and passes its
 * root to bind. bind finds each required child by id and throws a NullPointerException naming the
 * first id it cannot find, so a layout that drops or renames one of them fails at bind time rather
 * than later.
 */
package com.dorbenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

/** The views of fragment_create_sleep_note, the screen that creates or edits a sleep note. */
public final class FragmentCreateSleepNoteBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView title;
    @NonNull public final ImageView sleepNoteIcon;
    @NonNull public final EditText sleepNoteName;
    @NonNull public final RecyclerView iconSelectionRecyclerView;
    @NonNull public final Button saveButton;
    @NonNull public final Button deleteButton;

    private FragmentCreateSleepNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull ImageView sleepNoteIcon, @NonNull EditText sleepNoteName,
            @NonNull RecyclerView iconSelectionRecyclerView, @NonNull Button saveButton,
            @NonNull Button deleteButton) {
        this.rootView = rootView;
        this.title = title;
        this.sleepNoteIcon = sleepNoteIcon;
        this.sleepNoteName = sleepNoteName;
        this.iconSelectionRecyclerView = iconSelectionRecyclerView;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateSleepNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and nothing is
        // attached, so the caller adds getRoot to its container.
        return bind(inflater.inflate(R.layout.fragment_create_sleep_note, null, false));
    }

    @NonNull
    public static FragmentCreateSleepNoteBinding bind(@NonNull View view) {
        // The array order fixes the indexes read below, from title at 0 through deleteButton at 5.
        // Reordering it without also changing the constructor call gives a ClassCastException.
        int[] ids = {R.id.title, R.id.sleepNoteIcon, R.id.sleepNoteName, R.id.iconSelectionRecyclerView,
                R.id.saveButton, R.id.deleteButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself is cast to LinearLayout, so the layout's top element must be a
        // LinearLayout.
        return new FragmentCreateSleepNoteBinding((LinearLayout) view, (TextView) views[0],
                (ImageView) views[1], (EditText) views[2], (RecyclerView) views[3], (Button) views[4],
                (Button) views[5]);
    }
}
