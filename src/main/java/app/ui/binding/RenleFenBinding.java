/*
 * Bundles the eleven views of a bottom sheet, with a CoordinatorLayout as the root. The
 * constructor only stores each reference it is given and does no lookup or check. getRoot exposes
 * the root through DataCallback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbenor.app.ui.customview.LayoutWithCount;

import views.DataCallback;

/** The views of layout notes_renle_fen_bottom_sheet; RenleFenSupplier (case 0) looks them up. */
public final class RenleFenBinding implements DataCallback {
   @NonNull
   public final CoordinatorLayout rootView;
   @NonNull
   public final SwitchCompat askMeSwitch;
   @NonNull
   public final Button continueButton;
   @NonNull
   public final LayoutWithCount continueButtonCount;
   @NonNull
   public final TextView dateLabel;
   @NonNull
   public final LinearLayout editButton;
   @NonNull
   public final ImageView editButtonIcon;
   /**
    * Changing this Group's visibility changes every view it references in the ConstraintLayout,
    * since it draws nothing of its own.
    */
   @NonNull
   public final Group helpGroup;
   @NonNull
   public final ImageView helpHide;
   @NonNull
   public final RecyclerView recyclerView;
   /**
    * This field is typed as plain View, so any view type in the layout can fill it.
    */
   @NonNull
   public final View snackBarAnchor;

   /**
    * Arguments are stored as given in declaration order, so swapping two arguments of the same
    * type, such as editButtonIcon and helpHide, goes unnoticed.
    */
   public RenleFenBinding(@NonNull CoordinatorLayout rootView, @NonNull SwitchCompat askMeSwitch,
         @NonNull Button continueButton, @NonNull LayoutWithCount continueButtonCount, @NonNull TextView dateLabel,
         @NonNull LinearLayout editButton, @NonNull ImageView editButtonIcon, @NonNull Group helpGroup,
         @NonNull ImageView helpHide, @NonNull RecyclerView recyclerView, @NonNull View snackBarAnchor) {
      this.rootView = rootView;
      this.askMeSwitch = askMeSwitch;
      this.continueButton = continueButton;
      this.continueButtonCount = continueButtonCount;
      this.dateLabel = dateLabel;
      this.editButton = editButton;
      this.editButtonIcon = editButtonIcon;
      this.helpGroup = helpGroup;
      this.helpHide = helpHide;
      this.recyclerView = recyclerView;
      this.snackBarAnchor = snackBarAnchor;
   }

   /**
    * Returns the CoordinatorLayout passed to the constructor, widened to View.
    */
   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
