/*
 * Binds one colour theme row of view_color_theme_option, whose root is a MaterialCardView kept as
 * card and returned by getRoot. inflate creates the row under an optional parent, attaches it only
 * on request, then passes it to bind. bind looks up the content frame, the name and the lock
 * image, and throws naming the first missing id.
 */
package com.dorbenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;
import com.google.android.material.card.MaterialCardView;

/** The views of view_color_theme_option, one row of the colour themes list. */
public final class ViewColorThemeOptionBinding implements ViewBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final FrameLayout content;
    @NonNull public final TextView themeName;
    @NonNull public final ImageView lockImage;

    private ViewColorThemeOptionBinding(@NonNull MaterialCardView card, @NonNull FrameLayout content,
            @NonNull TextView themeName, @NonNull ImageView lockImage) {
        this.card = card;
        this.content = content;
        this.themeName = themeName;
        this.lockImage = lockImage;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return card;
    }

    @NonNull
    public static ViewColorThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false gives the root layout params built
        // for that parent without adding it; the addView below then attaches it once.
        View root = inflater.inflate(R.layout.view_color_theme_option, parent, false);
        // attachToParent true needs a non-null parent, since parent.addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewColorThemeOptionBinding bind(@NonNull View view) {
        // The card is the root itself, so only its three children are looked up, and their order
        // matches the casts below.
        int[] ids = {R.id.content, R.id.themeName, R.id.lockImage};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ViewColorThemeOptionBinding((MaterialCardView) view, (FrameLayout) views[0],
                (TextView) views[1], (ImageView) views[2]);
    }
}
