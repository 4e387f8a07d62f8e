/*
 * Holds the StopTask entries tied to an activity's lifecycle fragment. On stop it runs each one
 * once and unregisters it from StopTaskRegistry.
 */
package app.auth;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;

public final class StopCallback extends LifecycleCallback {
   public final ArrayList tasks;

   public StopCallback(LifecycleFragment fragment) {
      super(fragment);
      this.tasks = new ArrayList();
      // The registry finds this callback by this exact tag.
      this.mLifecycleFragment.addCallback("StorageOnStopCallback", this);
   }

   public final void onStop() {
      ArrayList copy;
      synchronized(this.tasks) {
         // The list is copied and cleared under its lock, so the tasks and the unregister calls
         // run without holding it. This matters because unregister takes this same lock.
         copy = new ArrayList(this.tasks);
         this.tasks.clear();
      }

      int index = 0;

      for(int size = copy.size(); index < size; ++index) {
         StopTask entry = (StopTask)copy.get(index);
         if (entry != null) {
            entry.task.run();
            StopTaskRegistry.INSTANCE.unregister(entry.key);
         }
      }
   }
}
