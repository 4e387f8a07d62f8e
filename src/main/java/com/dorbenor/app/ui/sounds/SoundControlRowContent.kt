/*
 * Draws one sound row's control area inside the caller's RowScope: a fixed-size preview box, a
 * spacer, then a row that takes the remaining width. The box reacts to clicks only while
 * state.playable is true. It layers the leading slot, a play or pause icon and an optional
 * "selected" label. The right-hand row gives the trailing slot the free width and slides
 * SoundControlActions in and out as state.showControls changes. The class keeps no state of its
 * own and reads everything from state, sound and the slots passed at construction.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.SoundUiItem
import icons.ButtonIcon
import spacer.HorizontalSpacer
import text.AppText
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import theme.Palette
import androidx.compose.ui.Alignment

class SoundControlRowContent(val state: SoundsScreenState, val onSoundSelected: (Boolean) -> Unit, val leadingSlot: @Composable () -> Unit, val sound: SoundUiItem, val trailingSlot: @Composable () -> Unit) {

    // Control group content: the preview box with its overlays, then the row holding the trailing content and the animated controls.
    @Composable
    operator fun invoke(scope: RowScope) {
        // The same playable flag gates both the click handling and the icon below, so a row that
        // can't play neither responds to taps nor shows an icon.
        val clickModifier = if (state.playable.value) {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Palette.ripple.color),
                onClick = remember(onSoundSelected) { SoundRowCallback(4, onSoundSelected) },
            )
        } else {
            Modifier
        }

        // The click modifier comes before size, so the click and its ripple cover the whole
        // controlSize square.
        Box(modifier = clickModifier.size(SoundRowDefaults.controlSize), contentAlignment = Alignment.TopStart) {
            // The leading slot is drawn first, so the icon and label paint over it.
            leadingSlot()

            if (state.playable.value) {
                // A playing sound shows the pause icon and a stopped one shows the play icon.
                val playIcon = if (sound.isPlaying) R.drawable.ic_pause else R.drawable.ic_play
                ButtonIcon(playIcon, Modifier.align(Alignment.Center), content = SoundRowSingletons.iconContent)
            }

            // The label is shown whenever any selection exists in state, and fillMaxWidth
            // stretches it across the top edge of the box.
            if (state.hasAnySelected.value) {
                AppText(
                    text = stringResource(R.string.sound_selected),
                    modifier = Modifier.align(Alignment.TopEnd).fillMaxWidth()
                        .background(LocalColors.current.labelBackground, RectangleShape)
                        .padding(vertical = LocalDimens.current.labelPadding),
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.labelStyle,
                )
            }
        }

        HorizontalSpacer(LocalDimens.current.itemSpacing)

        // weight is only available through the caller's RowScope, hence with(scope); the row fills
        // whatever width is left after the box and spacer.
        Row(
            modifier = with(scope) { Modifier.weight(1f, fill = true) }.fillMaxHeight(),
            horizontalArrangement = j0.k.a,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This weighted box takes the width the controls leave, so the trailing content
            // narrows while the controls slide in.
            Box(modifier = Modifier.fillMaxHeight().weight(1f), contentAlignment = Alignment.CenterStart) {
                trailingSlot()
            }

            // The slide offset lambda returns the full width, so the controls enter from and leave
            // toward the right edge, springing at stiffness 400 until within one pixel.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.showControls.value,
                modifier = Modifier,
                enter = fadeIn() + slideInHorizontally(spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))) { it },
                exit = fadeOut() + slideOutHorizontally(spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))) { it },
            ) {
                SoundControlActions(state, onSoundSelected, sound, 0).invoke(this)
            }
        }
    }
}
