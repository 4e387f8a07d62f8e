/*
 * Click handler that tells the owner which stats detail was chosen: kind 0 reports Sleep and any
 * other kind reports TimeInBed, through onStatsDetailClicked.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatsDetailClick implements Function0 {

    public final int kind;
    /**
     * Typed as ContentRequest but cast to TrackViewModel on every call, so invoke throws
     * ClassCastException if another implementation is supplied.
     */
    public final ContentRequest owner;

    public StatsDetailClick(ContentRequest owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                TrackUiState.StatsDetailItem item = TrackUiState.StatsDetailItem.Sleep;
                ((TrackViewModel) owner).onStatsDetailClicked(item);
                return Unit.INSTANCE;
            }
            default -> {
                TrackUiState.StatsDetailItem item = TrackUiState.StatsDetailItem.TimeInBed;
                ((TrackViewModel) owner).onStatsDetailClicked(item);
                return Unit.INSTANCE;
            }
        }
    }
}
