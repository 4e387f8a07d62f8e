/*
 * Builds parts of a recording's edit sheet in Compose: a padded title line, a horizontally
 * scrolling row of sound category tabs, and the sheet's spacing values. The tab row keeps no
 * selection of its own. The caller passes in the selected category and gets each tap back through
 * a callback, so the frame moves only when the caller passes a new selection.
 */
package app.recording2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltevex.soundrecordings.SoundClassificationCategory
import theme.LocalTypography

// The pieces that the recording's edit sheet (dorbenorModalBottomSheetContent) composes.

/** The edit sheet's title line. */
@Composable
internal fun dorbenorTitleText(title: String) {
    Text(text = title, modifier = Modifier.padding(start = DimensionDefaults.spacingSmall.dp), style = LocalTypography.current.recordingTitle)
}

internal object ComposeScreens {

    /** One tab a category, by its label; the selected one framed in its colour. A tap picks the category. */
    @Composable
    fun CategoryTabs(
        tabs: List<SoundClassificationCategory>,
        selectedCategory: SoundClassificationCategory?,
        onCategorySelected: (SoundClassificationCategory) -> Unit,
        tabPadding: Dp,
    ) {
        // Scroll comes before padding, so tabPadding sits inside the scrolling content and scrolls
        // away with the tabs.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = tabPadding),
            horizontalArrangement = Arrangement.spacedBy(DimensionDefaults.spacingSmall.dp),
        ) {
            tabs.forEach { category ->
                val frame = if (category == selectedCategory) {
                    // With a null selectedCategory no tab matches, so every tab is drawn without a
                    // frame.
                    Modifier.border(1.dp, SoundRecordingEditDefaults.categoryColor(category), RoundedCornerShape(SheetDefaults.cornerRadius.dp))
                } else Modifier
                // The border comes before clickable and the padding, so the frame wraps the padded
                // text and that whole framed area takes the tap.
                Text(
                    text = stringResource(categoryLabelRes(category)),
                    modifier = frame.clickable { onCategorySelected(category) }.padding(horizontal = 12.dp, vertical = 6.dp),
                )
            }
        }
    }
}

/** The edit sheet's spacing. */
internal object AlarmViewModel {
    val headerTopPadding = DimensionDefaults.spacingSmall.dp
    val categoryTabsPadding = DimensionDefaults.spacingSmall.dp
    val labelFieldPadding = DimensionDefaults.spacingSmall.dp
    val labelFieldMinHeight = 48.dp
}
