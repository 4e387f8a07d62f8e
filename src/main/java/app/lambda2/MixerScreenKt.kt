/*
 * Builds the Compose UI for a sound-mix screen: a panel with a category chip row and a four-column
 * sound grid, a mix bar that slides up from the bottom, an optional upgrade overlay, and a modal
 * bottom sheet that holds the mixer. Every composable reads the shared SoundScapeState and hands
 * user actions to an event handler. Apart from a few local layout values, they keep no state of
 * their own, so a change appears only after the state is updated elsewhere and recomposition runs.
 * SoundScapeScreen is the entry point. It composes SettingsPanel, shows MixerContent in the sheet
 * while isMixerVisible is true, and calls a_2.a with the delete handlers while
 * showDeleteConfirmation is true.
 */
package app.lambda2

import android.support.v4.media.session.a_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import app.theme.LocalAppDimens
import theme.LocalAppTypography
import app.ui.buttons.UpgradeButton
import app.screen.AppButton
import app.ui.components.ChipButton
import app.ui.effects.fadingEdges
import app.ui.modifier.invisible
import app.ui.overlay.fadeOverlay
import app.ui.sheet.AppBottomSheetDefaults
import app.ui.util.pxToDp
import app.ui.widgets.VolumeSlider
import com.dorbenor.app.model.sound.CustomSoundCategory
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.app.ui.sounds.SoundsComposables
import com.dorbenor.ui.dialog.DialogButtonType
import kotlinx.collections.immutable.persistentMapOf

/**
 * Mixer body shown inside the bottom sheet. It shows the title icon, the header, a row of icon
 * background choices, one volume row per active sound, and delete, play and save actions. A close
 * button is drawn over the top corner.
 */
@Composable
fun MixerContent(
    uiState: SoundScapeState,
    eventHandler: MixerEventHandler
) {
    val paddingLarge = LocalAppDimens.current.paddingLarge
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on isMixerVisible, so the announcement runs on first composition and again each time
    // the visibility flag flips, not on every recomposition.
    LaunchedEffect(uiState.isMixerVisible) {
        announceMixerVisibility(uiState, context, view)
    }
    Box {
        val spacingMedium = LocalAppDimens.current.spacingMedium
        val colors = LocalAppColors.current
        // animateContentSize smooths height changes when sound rows are added or removed, so the
        // sheet does not jump.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.mixer.background)
                .animateContentSize()
                .padding(vertical = paddingLarge),
            verticalArrangement = Arrangement.spacedBy(spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Animates between background colors whenever titleIconBackground changes, so a new
            // icon colour fades in rather than snapping.
            val titleIconBackground by animateColorAsState(
                targetValue = uiState.titleIconBackground.value,
                label = "titleIconBackground"
            )
            // clip comes before background, so the rectangular background is cut to the title icon
            // shape.
            Box(
                modifier = Modifier
                    .clip(SoundsComposables.titleIconShape())
                    .background(titleIconBackground, RectangleShape)
                    .size(TitleIconSize)
            ) {
                val titleIcon = uiState.titleIcon.value
                // When no icon is set, only the animated background square is drawn; the Crossfade
                // is skipped entirely.
                if (titleIcon != null) {
                    Crossfade(targetState = titleIcon, label = "uiState.titleIcon") { icon ->
                        TitleIconImage(icon)
                    }
                }
            }
            // Overrides only the primary color with the mixer accent for the header. Anything
            // inside that uses the theme's primary picks up the accent, and the other roles fall
            // back to lightColorScheme defaults.
            MaterialTheme(colorScheme = lightColorScheme(primary = colors.mixer.accent)) {
                MixerHeader(uiState, eventHandler)
            }
            Text(
                text = stringResource(2131952958),
                modifier = Modifier
                    .padding(horizontal = paddingLarge)
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
            val iconBackgrounds = colors.iconBackgrounds
            LazyRow(
                contentPadding = PaddingValues(horizontal = paddingLarge),
                horizontalArrangement = Arrangement.spacedBy(spacingMedium)
            ) {
                iconBackgroundItems(iconBackgrounds, eventHandler)
            }
            // weight(1f, fill = false) lets the sound list take at most the space left over and
            // shrink when short. verticalScroll then makes long lists scroll instead of pushing
            // the action row off the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = paddingLarge)
            ) {
                // Only the sounds that are part of the mix get a row
                uiState.soundItems
                    .filter { it.isActive }
                    .forEach { item ->
                        SoundItem(item, eventHandler, Modifier.padding(horizontal = paddingLarge))
                    }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingLarge),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                IconButton(onClick = eventHandler::onDeleteClicked) {
                    DeleteMixIcon()
                }
                IconButton(onClick = eventHandler::onPlayerActionClicked) {
                    PlayerActionIcon(uiState)
                }
                // The save button is disabled, not hidden, while isSaveEnabled is false, so the
                // three buttons keep their even spacing.
                IconButton(
                    onClick = { eventHandler.onSaveClicked() },
                    enabled = uiState.isSaveEnabled
                ) {
                    SaveMixIcon(uiState)
                }
            }
        }
        // Composed after the Column inside the same Box, so it is drawn on top of the mixer at the
        // top-start corner.
        Box(modifier = Modifier.padding(LocalAppDimens.current.spacingSmall)) {
            IconButton(onClick = eventHandler::onCloseMixerClicked) {
                CloseMixerIcon()
            }
        }
    }
}

/**
 * SoundScapeEventHandler is passed where MixerContent expects a MixerEventHandler, so it must be a
 * subtype of it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoundScapeScreen(
    uiState: SoundScapeState,
    eventHandler: SoundScapeEventHandler
) {
    SettingsPanel(uiState, eventHandler)
    if (uiState.isMixerVisible) {
        // skipPartiallyExpanded makes the sheet open straight to full height. With dragHandle
        // null, the close button in MixerContent is the visible way to close it besides the scrim.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = eventHandler::onBottomSheetClosed,
            sheetState = sheetState,
            shape = AppBottomSheetDefaults.Shape,
            scrimColor = AppBottomSheetDefaults.ScrimColor,
            dragHandle = null
        ) {
            MixerContent(uiState, eventHandler)
        }
    }
    val resources = LocalContext.current.resources
    // Keyed on resources, so both labels are looked up again only when the resources object
    // changes. The immutable map keeps the argument stable across recompositions.
    val dialogButtons = remember(resources) {
        persistentMapOf(
            DialogButtonType.Neutral to resources.getString(2131951924),
            DialogButtonType.Destructive to resources.getString(2131952074)
        )
    }
    if (uiState.showDeleteConfirmation.value) {
        a_2.a(
            dialogButtons,
            eventHandler::onDeleteConfirmationClicked,
            eventHandler::onDismissDeleteConfirmationRequest,
            title = stringResource(2131952079)
        )
    }
}

/**
 * Main panel. A title row with a save button, the header, category chips and the sound grid fill
 * the screen. The mix bar floats at the bottom, and the upgrade overlay covers everything when
 * shown.
 */
@Composable
fun SettingsPanel(
    uiState: SoundScapeState,
    eventHandler: SoundScapeEventHandler
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        val dimens = LocalAppDimens.current
        val screenPadding = dimens.screenPadding
        val spacingSmall = dimens.spacingSmall
        val paddingLarge = dimens.paddingLarge
        // Height in pixels of the mix bar, written by onSizeChanged below and read when sizing the
        // grid's bottom padding.
        var mixBarHeight by remember { mutableStateOf(0) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingLarge),
            verticalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = screenPadding / 2),
                horizontalArrangement = Arrangement.spacedBy(spacingSmall)
            ) {
                // Invisible placeholder button
                AppButton({}, Modifier.invisible(true)) {
                    // Takes up space on the left to balance the save button on the right, so the
                    // weighted title between them stays centred.
                    SaveMixButtonPlaceholder()
                }
                Text(
                    text = stringResource(2131952023),
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = LocalAppTypography.current.title
                )
                // alignByBaseline on both the title and this button puts their text on one
                // baseline, even though the title may wrap to two lines.
                AppButton(
                    { eventHandler.onSaveMixClicked() },
                    Modifier.alignByBaseline(),
                    uiState.isSaveEnabled
                ) {
                    SaveMixButtonContent(uiState)
                }
            }
            Header(
                onOpenMixScreen = eventHandler::onOpenMixScreenClicked,
                onTitleChanged = eventHandler::onTitleChanged,
                uiState = uiState
            )
            // IntrinsicSize.Max makes the row as tall as its tallest chip, so chips with shorter
            // labels still match in height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = screenPadding),
                horizontalArrangement = Arrangement.spacedBy(spacingSmall)
            ) {
                for (category in uiState.categories.value as List<CustomSoundCategory>) {
                    // Categories are compared by equality with selectedCategory, so exactly the
                    // matching chip gets the selected color, or none if nothing matches.
                    val containerColor = if (category == uiState.selectedCategory.value) {
                        LocalAppColors.current.chipSelected
                    } else {
                        LocalAppColors.current.chipUnselected
                    }
                    val animatedContainerColor by animateColorAsState(containerColor)
                    ChipButton(
                        onClick = { eventHandler.onCategoryChanged(category) },
                        colors = ButtonDefaults.buttonColors(containerColor = animatedContainerColor),
                        contentPadding = PaddingValues(horizontal = LocalAppDimens.current.paddingSmall),
                        borderColor = LocalAppColors.current.chipBorder
                    ) {
                        CategoryLabel(category)
                    }
                }
            }
            // Bottom padding keeps room for the mix bar and never shrinks
            var gridBottomPadding by remember { mutableStateOf(0.dp) }
            // Stays 0 while the mix bar is hidden, so only a shown bar adds its measured height.
            var mixBarPadding = 0.dp
            if (uiState.showMixBar.value) {
                mixBarPadding = pxToDp(mixBarHeight)
            }
            val paddingSmall = LocalAppDimens.current.paddingSmall
            // Example: a 72dp mix bar plus 8dp paddingSmall gives 80dp. If the bar later hides,
            // max(0 + 8, 80) keeps 80dp, so the grid's last row does not jump.
            gridBottomPadding = maxOf(mixBarPadding + paddingSmall, gridBottomPadding)
            val fadeLength = dimens.fadeLength
            // Fixed four columns; fadingEdges fades the top and bottom by the same length.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fadingEdges(fadeLength, fadeLength),
                contentPadding = PaddingValues(
                    start = screenPadding,
                    top = paddingSmall,
                    end = screenPadding,
                    bottom = gridBottomPadding
                ),
                verticalArrangement = Arrangement.spacedBy(spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(spacingSmall)
            ) {
                soundGridItems(uiState, eventHandler)
            }
        }
        // onSizeChanged comes before the padding modifiers, so the measured height includes the
        // bottom paddingLarge. The grid therefore reserves the bar plus its gap.
        AnimatedVisibility(
            visible = uiState.showMixBar.value,
            modifier = Modifier
                .onSizeChanged { mixBarHeight = it.height }
                .align(Alignment.BottomCenter)
                .padding(horizontal = screenPadding)
                .padding(bottom = paddingLarge),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut()
        ) {
            MixBar(uiState, eventHandler)
        }
        // Drawn last in the Box, so the overlay sits above the grid and mix bar, with its button
        // aligned to the bottom.
        if (uiState.showUpgrade.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .fadeOverlay()
                    .background(LocalAppColors.current.upgradeBackground, RectangleShape)
                    .padding(horizontal = screenPadding)
                    .padding(bottom = dimens.bottomPadding),
                contentAlignment = Alignment.BottomCenter
            ) {
                UpgradeButton(eventHandler::onUpgradeClicked, stringResource(2131952025))
            }
        }
    }
}

/**
 * Switches between the editing and display forms of the title. The 64dp minimum height keeps the
 * header from collapsing while the two forms swap.
 */
@Composable
fun Header(
    onOpenMixScreen: () -> Unit,
    onTitleChanged: (String) -> Unit,
    uiState: SoundScapeState
) {
    val screenPadding = LocalAppDimens.current.screenPadding
    AnimatedContent(
        targetState = uiState.isEditingTitle.value,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
            .padding(horizontal = screenPadding),
        contentAlignment = Alignment.Center,
        label = "Header AnimatedContent"
    ) { isEditingTitle ->
        HeaderContent(isEditingTitle, uiState, onOpenMixScreen, onTitleChanged)
    }
}

/**
 * One mixer row: the sound's title above a volume slider with the sound's icon, and a remove
 * button on the right.
 */
@Composable
fun SoundItem(item: CustomSoundUiItem, eventHandler: MixerEventHandler, modifier: Modifier) {
    Column(modifier = modifier) {
        // The sound's name, a string resource resolved for the current locale.
        Text(text = stringResource(item.customSound.titleRes))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VolumeSlider(
                item.volume,
                { volume -> eventHandler.onVolumeChanged(item, volume) },
                Modifier.weight(1f),
                false,
                null,
                null,
                null
            ) {
                SoundIcon(item)
            }
            val dimens = LocalAppDimens.current
            // Removing a sound goes through the handler. The row disappears only once the item is
            // no longer active in soundItems.
            IconButton(
                onClick = { eventHandler.onRemoveSoundClicked(item) },
                modifier = Modifier
                    .padding(dimens.paddingExtraSmall)
                    .size(dimens.iconButtonSize)
            ) {
                RemoveSoundIcon()
            }
        }
    }
}
