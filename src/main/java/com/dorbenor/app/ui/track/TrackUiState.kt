package com.dorbenor.app.ui.track

/**
 * The types that make up the session detail screen's state.
 */
sealed interface TrackUiState {

    /** What a reload of the screen's data covers: everything, or only the selected session. */
    enum class ReloadType { Full, SelectedSession }

    /** The steps of the rate-the-app card under a session. */
    enum class AppRatingState { None, Initial, Main, Rating, Liked, Disliked }

    /** The sheet shown over the screen, if any. */
    enum class BottomSheet { None, StatsDetail, PhaseDetail, IconsDescription }

    /** What made the list scroll to a session. */
    enum class ScrollOrigin { Header }
}
