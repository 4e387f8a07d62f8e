/*
 * Declares one operation, drag, which takes a BlockContinuation and a PersonalGoalTierConfig.
 */
package app.gesture;

import app.coroutines.BlockContinuation;

public interface DraggableState {
    Object drag(BlockContinuation blockContinuation, PersonalGoalTierConfig orbitActivity);
}
