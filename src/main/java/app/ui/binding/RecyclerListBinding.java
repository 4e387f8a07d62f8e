/*
 * Holds a LinearLayout root and the RecyclerView inside it, both set once by the constructor;
 * getRoot returns the root. The caller must find both views, as the class has no bind method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import views.DataCallback;

public final class RecyclerListBinding implements DataCallback {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RecyclerView listView;

   public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
      this.rootView = rootView;
      this.listView = listView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
