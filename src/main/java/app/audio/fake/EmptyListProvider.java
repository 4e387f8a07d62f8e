/*
 * A MotionManager that supplies no data: getFlow returns a flow that completes without emitting,
 * and getPriority always returns 0.
 */
package app.audio.fake;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import kotlin.collections.CollectionsKt;


import motion.MotionManager;

public final class EmptyListProvider implements MotionManager {
    /**
     * One shared instance serves every caller, since the class keeps no per-use state.
     */
    public static final EmptyListProvider instance = new EmptyListProvider();
    public static final List emptyItems = CollectionsKt.emptyList();

    @Override // motion.MotionManager
    public final Flow<?> getFlow() {
        // No motion samples: the replayed file carries sound only.
        return FlowKt.emptyFlow();
    }

    @Override // motion.MotionManager
    public final int getPriority() {
        return 0;
    }
}
