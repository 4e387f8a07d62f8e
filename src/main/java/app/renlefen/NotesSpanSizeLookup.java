/*
 * Gives grid span sizes for the notes list from the sheet's adapter: items of view type 0 span
 * headerSpan columns and all others span one. With headerSpan 3, a type-0 item takes three
 * columns.
 */
package app.renlefen;

import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NotesSpanSizeLookup
        extends GridLayoutManager.SpanSizeLookup {
    public final RenleFenBottomSheet sheet;
    public final int headerSpan;

    public NotesSpanSizeLookup(RenleFenBottomSheet renleFenBottomSheet, int n) {
        this.sheet = renleFenBottomSheet;
        this.headerSpan = n;
    }

    @Override
    public final int getSpanSize(int n) {
        return this.sheet.getNotesAdapter().getItemViewType(n) == 0 ? this.headerSpan : 1;
    }
}
