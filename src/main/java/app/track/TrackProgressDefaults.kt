package app.track

import trackui.TrackChartStyle

/** The defaults of the Track tab's duration progress chart: the rings' alphas, the full track ring and the size. */
object TrackProgressDefaults {
    val ValuesAlpha = TrackUiDefaults.PHASE_COLORS

    val InitialItem = TrackUiDefaults.RING_TRACK_PROGRESS

    val ChartStyle = TrackChartStyle
}
