/*
 * Draws one piece of a sound list item, chosen by the kind given at construction: a cropped
 * full-width header image, a title line with a rounded-up duration and an optional slug subtitle,
 * an icon on the item's background colour, or a vertically centred title. Every branch reads theme
 * values such as dimensions, colours and text styles from composition locals, so invoke must run
 * inside a composition that provides them.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import com.dorbenor.app.ui.model.SoundUiItem
import images.ResourceImage
import app.text.appendStyledText as appendStyled
import app.util4.formatMinutes
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalTextStyles
import kotlin.math.ceil
import kotlin.time.DurationUnit

/**
 * Renders one part of a sound item, selected by [kind]:
 * 0 = header image, 1 = title with duration and subtitle, 2 = tinted icon, else = centered title.
 */
class SoundsItemContent(
    val item: SoundUiItem,
    val kind: Int,
) {

    /**
     * The boolean argument is ignored; this simply delegates to the primary constructor with the
     * same item and kind.
     */
    constructor(item: SoundUiItem, kind: Int, unused: Boolean) : this(item, kind)

    @Composable
    fun invoke()
    {
        when(kind)
        {
            0 -> {
                // Fills the width at a fixed header height and crops the image to cover that box
                // rather than letterboxing it.
                ResourceImage(
                    item.iconRes,
                    modifier = Modifier.fillMaxWidth().height(SoundsComposables.HeaderHeight),
                    contentScale = ContentScale.Crop,
                )
            }
            1 -> {
                val dimens = LocalAppDimens.current
                Column(modifier = Modifier.padding(vertical = dimens.paddingMedium)) {
                    val textStyles = LocalTextStyles.current
                    val colors = LocalAppColors.current
                    val sound = item.sound
                    // Converts the source duration to whole minutes rounding up, so 90 seconds
                    // becomes 1.5 and then 2, while exactly 3 minutes stays 3; a null source gives
                    // no minutes and therefore no duration label.
                    val durationInMinutes = sound.source?.let { ceil(it.toDouble(DurationUnit.MINUTES)).toInt() }
                    val durationLabel = durationInMinutes?.let {
                        LocalContext.current.resources.formatMinutes(it)
                    }
                    val title = sound.title
                    // Rebuilt only when the title or label changes; the duration part is appended
                    // only when a label exists, separated from the title by one space.
                    val titleLine = remember(title, durationLabel) {
                        buildAnnotatedString {
                            appendStyled(title, textStyles.SoundItemTitle.toSpanStyle())
                            if (durationLabel != null) {
                                append(' ')
                                // Spaces inside the label become non-breaking, so the number and
                                // its unit in the label never wrap onto separate lines.
                                appendStyled(
                                    durationLabel.replace(' ', Typography.nbsp),
                                    textStyles.SoundItemSubtitle.toSpanStyle().copy(color = colors.textHighlight),
                                )
                            }
                        }
                    }
                    // Title
                    Text(
                        text = titleLine,
                        lineHeight = SoundsComposables.TitleLineHeight,
                    )
                    // Subtitle
                    item.sound.slug?.let { slug ->
                        Text(
                            text = slug,
                            color = LocalAppColors.current.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            style = LocalTextStyles.current.SoundItemSubtitle,
                        )
                    }
                }
            }
            2 ->
            {
                // Passes the item's thumbnail background colour along with the icon resource.
                SoundsComposables.SoundIcon(item.iconRes, item.thumbnailBackgroundColor)
            }
            else -> {
                // Fills the available height and centres the text vertically within it, cutting
                // off after three lines with an ellipsis.
                Text(
                    text = item.sound.title,
                    modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LocalTextStyles.current.SoundItemTitle,
                )
            }
        }
    }
}
