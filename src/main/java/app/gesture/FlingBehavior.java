/*
 * Declares one operation, performFling, which is given a FlingScope and a starting velocity.
 */
package app.gesture;

import kotlin.coroutines.Continuation;

public interface FlingBehavior {
    Object performFling(FlingScope flingScope, float velocity, Continuation continuation);
}
