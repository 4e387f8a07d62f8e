package app.audio.fake;

import kotlinx.coroutines.flow.Flow;
import app.coroutines.IntArrayBundle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import flows.FlowSource;

import motion.MotionManager;

/**
 * Motion manager with priority 0. emptyItems is a shared empty list that cannot be modified.
 */
public final class EmptyListProvider implements MotionManager {
    public static final EmptyListProvider instance = new EmptyListProvider();
    public static final List emptyItems = CollectionsKt.emptyList();

    @Override // motion.MotionManager
    public final FlowSource getFlow() {
        // Each call builds a new bundle and flow; nothing is cached between calls.
        IntArrayBundle bundle = new IntArrayBundle(2, null, 4);
        return new Flow(bundle);
    }

    @Override // motion.MotionManager
    public final int getPriority() {
        return 0;
    }
}
