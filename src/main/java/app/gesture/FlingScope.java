/*
 * Scroll scope used during a fling. scrollBy converts the delta through the StatsRepository's unit
 * conversions, runs it through the ScrollAnimation, and converts the result back to a consumed
 * amount.
 */
package app.gesture;

import androidx.compose.foundation.gestures.FlingCancellationException;

public final class FlingScope implements ScrollByScope {
    public final StatsRepository flingState;
    public final ScrollAnimation scrollScope;

    public FlingScope(StatsRepository statsRepository, ScrollAnimation scrollAnimation) {
        this.flingState = statsRepository;
        this.scrollScope = scrollAnimation;
    }

    @Override
    public final float scrollBy(float delta) {
        StatsRepository flingState = this.flingState;
        boolean active = ((Boolean) flingState.isActive.invoke()).booleanValue();
        // A nonzero delta while the fling state reports inactive throws to cancel the fling; a
        // zero delta passes through even then.
        if (Math.abs(delta) != 0.0f && !active) {
            throw new FlingCancellationException();
        }
        return flingState.toConsumed(flingState.fromRawPixels(this.scrollScope.animate(2, flingState.toRawPixels(flingState.toDelta(delta)))));
    }
}
