package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_reorder_widgets: the sheet's root and the list of widget rows.
 */
public final class FragmentWidgetsViewBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RecyclerView widgetList;

   public FragmentWidgetsViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView widgetList) {
      this.rootView = rootView;
      this.widgetList = widgetList;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
