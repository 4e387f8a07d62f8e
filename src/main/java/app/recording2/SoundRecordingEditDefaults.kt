package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory
import app.theme3.AppColors
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Mapped by enum ordinal, so reordering SoundClassificationCategory changes every colour; a
 * category past ordinal 10 throws NoWhenBranchMatchedException until a branch is added.
 */
fun SoundClassificationCategory.color(): Long { return when (ordinal) {
    0 -> AppColors.categoryColor0
    1 -> AppColors.categoryColor1
    2 -> AppColors.categoryColor2
    3 -> AppColors.categoryColor3
    4 -> AppColors.categoryColor4
    5 -> AppColors.categoryColor5
    6 -> AppColors.categoryColor6
    7 -> AppColors.categoryColor7
    8 -> AppColors.categoryColor8
    9 -> AppColors.categoryColor9
    10 -> AppColors.categoryColor10
    else -> throw NoWhenBranchMatchedException()
} }

/**
 * Must keep the same ordinal range as color(); a new category needs a branch here as well, or it
 * throws.
 */
fun SoundClassificationCategory.noRecordingColor(): Long {
    return when (ordinal) {
        0 -> AppColors.categoryNoRecordingColor0
        1 -> AppColors.categoryNoRecordingColor1
        2 -> AppColors.categoryNoRecordingColor2
        3 -> AppColors.categoryNoRecordingColor3
        4 -> AppColors.categoryNoRecordingColor4
        5 -> AppColors.categoryNoRecordingColor5
        6 -> AppColors.categoryNoRecordingColor6
        7 -> AppColors.categoryNoRecordingColor7
        8 -> AppColors.categoryNoRecordingColor8
        9 -> AppColors.categoryNoRecordingColor9
        10 -> AppColors.categoryNoRecordingColor10
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * These sizes are plain floats, not Dp, so callers convert them.
 */
const val strokeWidth = 1f
const val markerHeight = 22.4f
const val markerWidth = 1.6f

const val iconSize = 20f

const val tabHeight = 32f

/**
 * The category colours as Compose colours for the chart's segment bars: a recording's colour, and
 * the dimmed colour of a category without a recording.
 */
object SoundRecordingEditDefaults {
    fun recordingColor(category: SoundClassificationCategory): Color = Color(category.color().toULong())

    fun categoryColor(category: SoundClassificationCategory): Color = Color(category.noRecordingColor().toULong())
}

/** The time ticks behind the segment bars: white at 20 %. */
val TickBrush: Brush = SolidColor(Color.White.copy(alpha = 0.2f))

/** A segment bar of a category other than the selected one: white at 10 %. */
val InactiveSegmentColor: Color = Color.White.copy(alpha = 0.1f)
