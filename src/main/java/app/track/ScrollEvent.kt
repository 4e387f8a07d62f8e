/*
 * Records which session a scroll targets and which origin started it.
 */
package app.track

import app.database.SleepSession
import com.dorbenor.app.ui.track.TrackUiState.ScrollOrigin

data class ScrollEvent(
    val session: SleepSession,
    val origin: ScrollOrigin
)
