/*
 * Holds one shared coroutine scope, created once when the class loads. Work launched in it runs on
 * the main dispatcher, and cancelling its job stops that work together.
 */
package app.audio;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AudioScope {
   public static final CoroutineScope scope;

   static {
      CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      // Passing null gives a Job with no parent, so this scope's lifetime is not tied to any other
      // job.
      CompletableJob job = JobKt.Job(null);
      // Main dispatcher combined with a fresh job
      scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
   }
}
