/*
 * Draws the sounds screen: a fixed title, then a scrolling column with a description, one
 * SoundCard per entry of uiState.cards and a gradient custom sounds button. The composables keep
 * no state except the scroll position. Each user action goes to the SoundsDestination, identified
 * by the card's index or, for the button, by onCreateCustomSoundsClicked.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import cards.SoundCard
import com.dorbenor.app.R
import spacer.HorizontalSpacer
import spacer.VerticalSpacer
import app.coroutines3.AppUtils.Companion.isNotLastIndex
import brushes.gradientBrush
import theme.LocalAppColors
import theme.LocalAppDimens
import app.theme3.TextStyles

object SoundsScreens {

    @JvmStatic
    @Composable
    fun SoundsContent(uiState: SoundSelectionState, eventHandler: SoundsDestination) {
        // Pads the screen edges and clears the status bar; only the inner column scrolls, so the
        // title stays in place.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = LocalAppDimens.current.screenPadding)
                .padding(horizontal = LocalAppDimens.current.screenPadding)
                .statusBarsPadding()
        ) {
            Text(text = stringResource(R.string.sounds_title), style = TextStyles.title)
            val spacing = LocalAppDimens.current.spacing
            // For example, a spacing of 8.dp gives a sectionSpacing of 24.dp, used between cards
            // and around the button.
            val sectionSpacing = 3 * spacing
            Column(
                modifier = Modifier
                    .padding(top = spacing)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(text = stringResource(R.string.sounds_description), style = TextStyles.description)
                VerticalSpacer(spacing * 2)
                // Every callback captures the card's index, so the handler finds the entry by its
                // position in uiState.cards and not by the item object.
                uiState.cards.forEachIndexed { index, item ->
                    SoundCard(
                        { eventHandler.onItemClicked(index) },
                        // The upgrade callback is only offered for items that support it.
                        { eventHandler.onItemUpgradeClicked(index) }.takeIf { item.hasUpgrade },
                        { eventHandler.onItemMusicChanged(index, it) },
                        item,
                        Modifier.fillMaxWidth(),
                        false,
                        // The duration opens its options (sleep aids, gentle awakening).
                        onDurationClick = { SoundsClickHandler2(eventHandler, index, 1).invoke() }
                    )

                    // The gap after an entry is skipped when isNotLastIndex reports it as the last
                    // index of uiState.items.
                    if (isNotLastIndex(index, uiState.items)) {
                        VerticalSpacer(sectionSpacing)
                    }
                }
                // The gaps before and after the button match the gap between cards.
                VerticalSpacer(sectionSpacing)
                CustomSoundsButton(eventHandler, spacing)
                VerticalSpacer(sectionSpacing)
            }
        }
    }

    /**
     * The whole rounded gradient row is one click target that calls onCreateCustomSoundsClicked.
     */
    @Composable
    fun CustomSoundsButton(eventHandler: SoundsDestination, spacing: Dp) {
        // The row is at least 60.dp tall, and IntrinsicSize.Max sizes it to its tallest child.
        // This gives the trailing Box's fillMaxHeight a definite height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 60.dp)
                .height(IntrinsicSize.Max)
                .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                .background(
                    gradientBrush(
                        listOf(LocalAppColors.current.gradientStart, LocalAppColors.current.gradientEnd)
                    )
                )
                .clickable(onClick = eventHandler::onCreateCustomSoundsClicked),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading inset; spacedBy also places LocalAppDimens spacing between each pair of
            // children.
            HorizontalSpacer(spacing)

            Icon(painter = painterResource(R.drawable.ic_sound_mixer), contentDescription = null)

            // weight(1f) gives the label the width the icon and image leave; after two lines it
            // ends in an ellipsis.
            Text(
                text = stringResource(R.string.sounds_button),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.button
            )

            // The decorative image is scaled to 1.4 times the row height and moved 10.dp down. The
            // row's rounded clip cuts off whatever extends past it, and the image is drawn at half
            // opacity.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .offset(x = 0.dp, y = 10.dp)
                    .scale(1.4f, 1.4f)
                    .alpha(0.5f)
                    .paint(painterResource(R.drawable.ic_custom_sounds), contentScale = ContentScale.FillHeight)
            )
        }
    }
}
