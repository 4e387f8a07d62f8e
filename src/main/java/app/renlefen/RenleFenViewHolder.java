/*
 * List view holder that passes its view to ItemViewHolder and adds nothing.
 */
package app.renlefen;

import android.view.View;

import app.list.ItemViewHolder;

public final class RenleFenViewHolder extends ItemViewHolder {
    public RenleFenViewHolder(View view) {
        super(view);
    }
}
