/*
 * Builds one of two objects for ThemesFragment, chosen by index. Index 0 binds the fragment's
 * existing view into a ThemesBinding after checking three child views. Any other index builds a
 * ThemeAdapter whose callback points at the view model's onThemeClicked. Case 0 calls requireView,
 * so it only works once the fragment's view exists.
 */
package app.themes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackAdapter;
import app.ui.binding.ThemesBinding;

import com.dorbenor.app.R;
import com.dorbenor.app.ui.profile.themes.ThemesFragment;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemesViewFactory implements Function0 {
    public final int index;
    public final ThemesFragment fragment;
    public ThemesViewFactory(ThemesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public Object invoke() {
        switch(this.index) {
            case 0:
                View view = this.fragment.requireView();
                // id follows whichever view is being checked, so the exception below names the
                // first one that failed. For example, if recyclerView and titleText pass but
                // toolbar does not, id is R.id.toolbar.
                int id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) yc.b_2.m(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.titleText;
                    // titleText is only checked for presence; the binding does not keep it.
                    if ((TextView) yc.b_2.m(view, R.id.titleText) != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) yc.b_2.m(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be one.
                            return new ThemesBinding((ConstraintLayout) view, recyclerView, toolbar);
                        }
                    }
                }

                // Only reached when one of the three checks fails, and the exception carries that
                // view's resource name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // getValue on the Lazy view model creates it on first access. CallbackAdapter is
                // given onThemeClicked's name and signature along with that instance and is used
                // as the Function1 callback.
                return new ThemeAdapter((Function1) new CallbackAdapter(1,
                        (ThemesViewModel) ((Lazy) this.fragment.viewModel).getValue(),
                        ThemesViewModel.class, "onThemeClicked",
                        "onThemeClicked(Lcom/dorbenor/core/model/PremiumItem;)V", 0, 12));
        }
    }
}
