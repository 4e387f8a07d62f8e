/*
 * Bottom-sheet dialog that asks its owning fragment whether a back press may close it.
 */
package app.ui.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheet extends BottomSheetDialog {
    public final BaseBottomSheetDialogFragment owner;

    public BottomSheet(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, Context context, int i) {
        super(context, i);
        this.owner = baseBottomSheetDialogFragment;
    }

    @Override
    public final void onBackPressed() {
        BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.owner;
        // Back is handled only when the owner is draggable and is not a full-screen window;
        // otherwise the press is ignored and the dialog stays open.
        if (baseBottomSheetDialogFragment.isDraggable() && !baseBottomSheetDialogFragment.isFullscreenWindow()) {
            super.onBackPressed();
        }
    }
}
