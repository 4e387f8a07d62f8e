/*
 * Supplier that reads live values from the holder on every call: kind 0 returns the page count,
 * kind 1 the pager's current page, and any other kind the current uiState value.
 */
package app.track;

import kotlin.jvm.functions.Function0;

public final class TrackStateSupplier implements Function0 {

    public final int kind;

    public final TrackStateHolder holder;

    public TrackStateSupplier(TrackStateHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Each branch casts holder to TrackScreenState, so any other holder throws
        // ClassCastException.
        switch (kind) {
            case 0 -> {
                return ((TrackScreenState) holder).pages.size();
            }
            case 1 -> {
                return ((TrackScreenState) holder).pagerState.getCurrentPage();
            }
            default -> {
                return ((TrackScreenState) holder).uiState.getValue();
            }
        }
    }
}
