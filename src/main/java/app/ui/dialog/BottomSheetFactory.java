/*
 * Deferred actions for a BaseBottomSheetDialogFragment, chosen by kind. Kind 0 dismisses the
 * fragment only if it reports itself dismissible, and returns Unit. Any other kind inflates the
 * fragment_bottom_sheet layout and returns a ClipLayoutBinding over its root, background and
 * container views.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.ClipLayoutBinding;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.customview.ClipToChildLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetFactory implements Function0 {
    public final BaseBottomSheetDialogFragment dialog;
    public final int kind;

    public BottomSheetFactory(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, int i) {
        this.kind = i;
        this.dialog = baseBottomSheetDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = this.dialog;
                if (baseBottomSheetDialogFragment.isDismissible()) {
                    baseBottomSheetDialogFragment.dismiss();
                }
                return Unit.INSTANCE;
            default:
                BaseBottomSheetDialogFragment fragment = this.dialog;
                // Inflates from the fragment's context with no parent, so the view is not attached
                // to anything yet.
                View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.fragment_bottom_sheet, null, false);
                // i holds the id currently being looked up, so the error message names the first
                // view found missing.
                int i = R.id.background;
                FrameLayout frameLayout = (FrameLayout) yc.b_2.m(view, R.id.background);
                if (frameLayout != null) {
                    i = R.id.container;
                    FrameLayout containerLayout = (FrameLayout) yc.b_2.m(view, R.id.container);
                    if (containerLayout != null) {
                        // The root is cast to ClipToChildLayout, so the layout's root must be of
                        // that type.
                        return new ClipLayoutBinding((ClipToChildLayout) view, frameLayout, containerLayout);
                    }
                }
                // Reached when either child is absent. For example, with background present and
                // container missing, the message ends with the container's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
