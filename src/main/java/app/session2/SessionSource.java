/*
 * Declares a session source: timeout, progress, readiness and a load that takes a Continuation.
 */
package app.session2;

import kotlin.coroutines.Continuation;

public interface SessionSource {
   bs.b_2 timeout();

   Double progress();

   Boolean isReady();

   Object load(Continuation continuation);
}
