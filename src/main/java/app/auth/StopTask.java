/*
 * Pairs an activity, a runnable and a key. Equality needs an equal key plus the identical runnable
 * and activity, while the hash uses the key alone.
 */
package app.auth;

import android.app.Activity;

public final class StopTask {
   public final Activity activity;
   public final Runnable task;
   public final Object key;

   public StopTask(Activity activity, Runnable task, Object key) {
      this.activity = activity;
      this.task = task;
      this.key = key;
   }

   public final boolean equals(Object other) {
      if (other instanceof StopTask) {
         StopTask that = (StopTask)other;
         // key must be non-null, because equals and hashCode both call methods on it.
         if (that.key.equals(this.key) && that.task == this.task && that.activity == this.activity) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      return this.key.hashCode();
   }
}
