package app.ui.dialog;

import android.content.Context;

import app.billing.o_2;

public final class BottomSheet extends o_2 {
    public final BaseBottomSheetDialogFragment owner;

    public BottomSheet(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, Context context, int i) {
        this.owner = baseBottomSheetDialogFragment;
        super(context, i);
    }

    @Override
    public final void onBackPressed() {
        BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.owner;
        // Back closes only a draggable sheet that is not a fullscreen window; otherwise the press
        // is swallowed.
        if (baseBottomSheetDialogFragment.isDraggable() && !baseBottomSheetDialogFragment.isFullscreenWindow()) {
            super.onBackPressed();
        }
    }
}
