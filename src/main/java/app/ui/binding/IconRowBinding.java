package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import views.DataCallback;

/**
 * Row with an icon and a badge icon, each in its own FrameLayout, plus a label, a Guideline and a
 * tag container.
 */
public final class IconRowBinding implements DataCallback {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final FrameLayout badgeFrame;

   @NonNull
   public final ImageView badgeIcon;

   @NonNull
   public final FrameLayout iconFrame;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView label;

   @NonNull
   public final LinearLayout labelContainer;

   @NonNull
   public final Guideline labelGuide;

   @NonNull
   public final LinearLayout tagContainer;

   /**
    * Several parameters share a type (FrameLayout, ImageView, LinearLayout), so swapping two of
    * them compiles but binds the wrong view.
    */
   public IconRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout badgeFrame,
       @NonNull ImageView badgeIcon, @NonNull FrameLayout iconFrame, @NonNull ImageView icon,
       @NonNull TextView label, @NonNull LinearLayout labelContainer,
       @NonNull Guideline labelGuide, @NonNull LinearLayout tagContainer) {
      this.rootView = rootView;
      this.badgeFrame = badgeFrame;
      this.badgeIcon = badgeIcon;
      this.iconFrame = iconFrame;
      this.icon = icon;
      this.label = label;
      this.labelContainer = labelContainer;
      this.labelGuide = labelGuide;
      this.tagContainer = tagContainer;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /*
    * view_chart_widget's views under their own names: each is the field in the same constructor
    * position.
    */

   /** The frame that holds the chart view. */
   @NonNull
   public FrameLayout getChartContainer() {
      return badgeFrame;
   }

   /** The expand button. */
   @NonNull
   public ImageView getStartIcon() {
      return badgeIcon;
   }

   /** The expand button, under its view's id. */
   @NonNull
   public ImageView getExpandButton() {
      return badgeIcon;
   }

   /** The header frame that the widget's header is added to. */
   @NonNull
   public FrameLayout getRow() {
      return iconFrame;
   }

   /** The help button. */
   @NonNull
   public ImageView getEndIcon() {
      return icon;
   }

   /** The row of key entries. */
   @NonNull
   public LinearLayout getColumn() {
      return labelContainer;
   }

   /** The guideline where the key entries start. */
   @NonNull
   public Guideline getGuide() {
      return labelGuide;
   }

   /** The widget's content, dimmed while the help text shows. */
   @NonNull
   public LinearLayout getHelpContainer() {
      return tagContainer;
   }
}
