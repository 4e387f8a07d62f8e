/*
 * Binds the three wake-up frames of fragment_sleep_settings_wakeup to a LinearLayout root. bind
 * looks the frames up one after another in nested checks and builds the binding only when all
 * three are found. There is no inflate here, so callers inflate the layout themselves.
 */
package com.dorbenor.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbenor.app.R;

/**
 * Binds fragment_sleep_settings_wakeup: one frame per wake-up window, each holding its radio
 * button as first child.
 */
public final class FragmentSleepSettingsWakeupBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final FrameLayout afterSleepIgnore;

   @NonNull
   public final FrameLayout smartWakeHalfAwake;

   @NonNull
   public final FrameLayout smartWakeAwake;

   /**
    * Public, so a binding can be built directly from views, without the lookups and the
    * missing-view check of bind.
    */
   public FragmentSleepSettingsWakeupBinding(@NonNull LinearLayout rootView,
       @NonNull FrameLayout afterSleepIgnore, @NonNull FrameLayout smartWakeHalfAwake,
       @NonNull FrameLayout smartWakeAwake) {
      this.rootView = rootView;
      this.afterSleepIgnore = afterSleepIgnore;
      this.smartWakeHalfAwake = smartWakeHalfAwake;
      this.smartWakeAwake = smartWakeAwake;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentSleepSettingsWakeupBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when the throw below is reached it still holds the id
      // that came back null. For example, with afterSleepIgnore found and smartWakeHalfAwake
      // missing, the message names smartWakeHalfAwake.
      int id = R.id.afterSleepIgnore;
      FrameLayout afterSleepIgnore = ViewBindings.findChildViewById(rootView, id);
      if (afterSleepIgnore != null) {
         id = R.id.smartWakeHalfAwake;
         FrameLayout smartWakeHalfAwake = ViewBindings.findChildViewById(rootView, id);
         if (smartWakeHalfAwake != null) {
            id = R.id.smartWakeAwake;
            FrameLayout smartWakeAwake = ViewBindings.findChildViewById(rootView, id);
            if (smartWakeAwake != null) {
               return new FragmentSleepSettingsWakeupBinding((LinearLayout) rootView, afterSleepIgnore,
                   smartWakeHalfAwake, smartWakeAwake);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
