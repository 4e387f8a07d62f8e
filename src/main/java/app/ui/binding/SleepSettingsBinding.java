/*
 * Holds seven SleepSettingsItemView rows under a FadingEdgeLayout root in final fields, set once
 * by the constructor; getRoot returns the FadingEdgeLayout. The caller finds and passes every
 * view, since the class has no bind method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.dorbenor.app.ui.customview.SleepSettingsItemView;

import views.DataCallback;

public final class SleepSettingsBinding implements DataCallback {
   @NonNull
   public final FadingEdgeLayout rootView;

   @NonNull
   public final SleepSettingsItemView alarmTime;

   @NonNull
   public final SleepSettingsItemView bedtimeTime;

   @NonNull
   public final SleepSettingsItemView notification;

   @NonNull
   public final SleepSettingsItemView noticeDelay;

   @NonNull
   public final SleepSettingsItemView notificationSwitch;

   @NonNull
   public final SleepSettingsItemView repeatSwitch;

   @NonNull
   public final SleepSettingsItemView ringtone;

   /**
    * All seven item parameters share one type, so the compiler cannot catch arguments passed in
    * the wrong order. Each is stored in the field of its own name, in the order alarmTime,
    * bedtimeTime, notification, noticeDelay, notificationSwitch, repeatSwitch, ringtone.
    */
   public SleepSettingsBinding(@NonNull FadingEdgeLayout rootView,
       @NonNull SleepSettingsItemView alarmTime, @NonNull SleepSettingsItemView bedtimeTime,
       @NonNull SleepSettingsItemView notification, @NonNull SleepSettingsItemView noticeDelay,
       @NonNull SleepSettingsItemView notificationSwitch, @NonNull SleepSettingsItemView repeatSwitch,
       @NonNull SleepSettingsItemView ringtone) {
      this.rootView = rootView;
      this.alarmTime = alarmTime;
      this.bedtimeTime = bedtimeTime;
      this.notification = notification;
      this.noticeDelay = noticeDelay;
      this.notificationSwitch = notificationSwitch;
      this.repeatSwitch = repeatSwitch;
      this.ringtone = ringtone;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
