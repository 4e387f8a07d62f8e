package app.recording2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.caltevex.soundrecordings.SoundClassificationCategory

// The recordings screen's sizes and colours, from the recording sizes in RecordingDimens and SoundRecordingEditDefaults.

/** An icon button's own inset: a 24dp icon in a 48dp button. */
val PlayerIconButtonInset = 12.dp
val PlayerTitleMinHeight = 48.dp
val EditIconSize = iconSize.dp
val CategoryBorderWidth = strokeWidth.dp
val CategoryIconSize = RecordingDimens.iconSize.dp
/** The free band under the chart's bars. */
val ChartLabelSpacing = 8.dp
val ChartHeight = 90.dp
val FooterButtonBorderWidth = strokeWidth.dp
val FooterButtonCornerRadius = RecordingDimens.cornerSize.dp
val PlayerButtonHeight = RecordingDimens.buttonHeight.dp
val WaveformHeight = RecordingDimens.itemSpacing.dp
/** The player's dark background, RecordingDimens' tint colour. */
val PlayerBackground = Color(0xFF0B0B1A)

/** A bar of the recordings chart: the recordings (id, category) that it holds and its top at [x], [y]. */
data class ChartBar(val entries: List<Pair<Long, SoundClassificationCategory>>, val x: Float, val y: Float)

/** Where the player stands on the chart: its recording and its position as a fraction of the width. */
data class ChartMarker(val recordingId: Long, val fraction: Float)
