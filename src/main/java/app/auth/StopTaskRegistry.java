/*
 * A process-wide registry that maps keys to StopTask entries. Each entry is also placed in the
 * StopCallback of its activity's lifecycle fragment, which runs it on stop and then calls
 * unregister. Both register and unregister take lock first and the callback's list lock second,
 * which keeps the map and the list in step.
 */
package app.auth;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.HashMap;

public final class StopTaskRegistry {
   public static final StopTaskRegistry INSTANCE = new StopTaskRegistry();
   public final HashMap tasks;
   public final Object lock;

   public StopTaskRegistry() {
      this.tasks = new HashMap();
      this.lock = new Object();
   }

   public final void register(Activity activity, Runnable task, Object key) {
      synchronized(this.lock) {
         StopTask entry = new StopTask(activity, task, key);
         LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
         // Reuses the callback stored under the shared tag. On first use it creates one, and the
         // new callback attaches itself to the fragment.
         StopCallback callback = fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
         if (callback == null) {
            callback = new StopCallback(fragment);
         }

         synchronized(callback.tasks) {
            callback.tasks.add(entry);
         }

         // A duplicate key replaces the map entry. The earlier entry stays in the callback's list
         // and still runs on stop.
         this.tasks.put(key, entry);
      }
   }

   /**
    * An unknown key does nothing. Removal drops the map entry and removes it from the callback's
    * list, matched by StopTask.equals.
    */
   public final void unregister(Object key) {
      synchronized(this.lock) {
         StopTask entry = (StopTask)this.tasks.remove(key);
         if (entry != null) {
            Activity activity = entry.activity;
            LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
            StopCallback callback = fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
            // If no callback exists, a new empty one is made, so the remove below finds nothing.
            if (callback == null) {
               callback = new StopCallback(fragment);
            }

            synchronized(callback.tasks) {
               callback.tasks.remove(entry);
            }
         }

         return;
      }
   }
}
