package com.dorbenor.app.ui.track

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.dorbenor.app.R
import theme.ScreenColors

/**
 * The types that make up the session detail screen's state.
 */
sealed interface TrackUiState {

    /** What a reload of the screen's data covers: everything, or only the selected session. */
    enum class ReloadType { Full, SelectedSession }

    /** The steps of the rate-the-app card under a session, each with its question and its two answers. */
    enum class AppRatingState(@StringRes val title: Int, @StringRes val negative: Int, @StringRes val positive: Int) {
        None(R.string.app_rating_main_title, R.string.app_rating_main_negative, R.string.app_rating_main_positive),
        Initial(R.string.app_rating_main_title, R.string.app_rating_main_negative, R.string.app_rating_main_positive),
        Main(R.string.app_rating_main_title, R.string.app_rating_main_negative, R.string.app_rating_main_positive),
        Rating(R.string.settings_option_rate_app, R.string.app_rating_main_negative, R.string.app_rating_main_positive),
        Liked(R.string.app_rating_liked_title, R.string.app_rating_later_negative, R.string.app_rating_later_positive),
        Disliked(R.string.app_rating_disliked_title, R.string.app_rating_later_negative, R.string.app_rating_later_positive),
    }

    /** The sheet shown over the screen, if any. */
    enum class BottomSheet { None, StatsDetail, PhaseDetail, IconsDescription }

    /** What made the list scroll to a session. */
    enum class ScrollOrigin { Header }

    /**
     * The stats of a session that open the stats detail sheet: Sleep and TimeInBed head the card,
     * the others are listed beside it in this order (the session's data: fell asleep, onset, awake,
     * rating). Labels and icons are those of the matching chart types.
     */
    enum class StatsDetailItem(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
        Sleep(R.string.chart_type_sleep_duration, R.drawable.ic_chart_type_sleep_duration),
        TimeInBed(R.string.chart_type_time_in_bed, R.drawable.ic_chart_type_time_in_bed),
        FellAsleep(R.string.chart_type_asleep_time, R.drawable.ic_chart_type_asleep_time),
        Onset(R.string.chart_type_onset, R.drawable.ic_chart_type_onset),
        Awake(R.string.chart_type_awake_duration, R.drawable.ic_chart_type_awake_duration),
        Rating(R.string.chart_type_sleep_rating, R.drawable.ic_chart_type_sleep_rating);

        /** The icon's tint: the accent for the sleep time, the star colour for the rating. */
        fun color(colors: ScreenColors): Color = when (this) {
            Sleep -> colors.accent
            TimeInBed, FellAsleep -> colors.secondary
            Onset, Awake -> colors.tertiary
            Rating -> colors.starTint
        }
    }
}
