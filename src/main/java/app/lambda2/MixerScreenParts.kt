package app.lambda2

import android.content.Context
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppDimens
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.CustomSound
import com.dorbenor.app.model.sound.CustomSoundCategory
import com.dorbenor.app.ui.model.CustomSoundUiItem
import tiles.SoundTile
import theme.LocalAppColors

// The mixer screen's names for the holders of SoundScapeState.

/** The mixer sheet is open while the state is selected (back closes it first). */
val SoundScapeState.isMixerVisible: Boolean get() = isSelected

/** A mix with sounds and a name can be saved. */
val SoundScapeState.isSaveEnabled: Boolean get() = isFavorited

/** The mix's colour (an ARGB value in uniqueKey). */
val SoundScapeState.titleIconBackground: State<Color> get() = derivedStateOf { Color(uniqueKey.value as Int) }

/** The key of the loudest sound of the mix, null while it has none. */
@Suppress("UNCHECKED_CAST")
val SoundScapeState.titleIcon: State<Int?> get() = dominant as State<Int?>

@Suppress("UNCHECKED_CAST")
val SoundScapeState.soundItems: List<CustomSoundUiItem> get() = sounds as List<CustomSoundUiItem>

@Suppress("UNCHECKED_CAST")
val SoundScapeState.showDeleteConfirmation: State<Boolean> get() = loading as State<Boolean>

@Suppress("UNCHECKED_CAST")
val SoundScapeState.selectedCategory: State<CustomSoundCategory> get() = category as State<CustomSoundCategory>

@Suppress("UNCHECKED_CAST")
val SoundScapeState.showMixBar: State<Boolean> get() = hasSounds as State<Boolean>

@Suppress("UNCHECKED_CAST")
val SoundScapeState.showUpgrade: State<Boolean> get() = locked as State<Boolean>

@Suppress("UNCHECKED_CAST")
val SoundScapeState.isEditingTitle: State<Boolean> get() = expanded as State<Boolean>

/** A sound is part of the mix while it is selected. */
val CustomSoundUiItem.isActive: Boolean get() = isSelected()

val TitleIconSize = 64.dp

/** Tells accessibility services that the mixer sheet opened. */
fun announceMixerVisibility(uiState: SoundScapeState, context: Context, view: View) {
    if (uiState.isMixerVisible) view.announceForAccessibility(context.getString(R.string.mixer_opened))
}

/** The picture of the sound whose key is [soundKey]. */
@Composable
fun TitleIconImage(soundKey: Int) {
    val sound = CustomSound.entries.firstOrNull { it.soundKey == soundKey } ?: return
    Image(painterResource(sound.iconRes), null, Modifier.size(TitleIconSize))
}

/** The mix's name field. */
@Composable
fun MixerHeader(uiState: SoundScapeState, eventHandler: MixerEventHandler) {
    OutlinedTextField(
        value = uiState.query.value as String,
        onValueChange = eventHandler::onTitleChanged,
        label = { Text(stringResource(R.string.mixer_name)) },
        singleLine = true,
        // Light text on the mixer's dark sheet; the border and cursor keep the scheme's mixer accent.
        colors = LocalAppColors.current.let { OutlinedTextFieldDefaults.colors(focusedTextColor = it.textPrimary, unfocusedTextColor = it.textPrimary, unfocusedLabelColor = it.textSecondary) },
    )
}

/** One round swatch for each colour; a tap makes it the mix's colour. */
fun LazyListScope.iconBackgroundItems(iconBackgrounds: List<Color>, eventHandler: MixerEventHandler) {
    itemsIndexed(iconBackgrounds) { index, color ->
        Box(
            Modifier.size(40.dp).clip(CircleShape).background(color).clickable {
                val state = (eventHandler as SoundscapeMixerViewModel).mixerState
                state.uniqueKey.value = iconBackgrounds[index].toArgb()
                state.setFavorite(true)
            }
        )
    }
}

@Composable
fun DeleteMixIcon() {
    Icon(painterResource(R.drawable.ic_delete), stringResource(R.string.delete))
}

/** Play while the mix can play, else stop. */
@Composable
fun PlayerActionIcon(uiState: SoundScapeState) {
    if (uiState.canPlay.value as Boolean) {
        Icon(painterResource(R.drawable.ic_play), stringResource(R.string.mixer_play))
    } else {
        Icon(painterResource(R.drawable.ic_pause), stringResource(R.string.mixer_stop))
    }
}

/** The heart of the save button, as the state gives it. */
@Composable
fun SaveMixIcon(uiState: SoundScapeState) {
    val (icon, tint) = uiState.favoriteIconAndTint(androidx.compose.runtime.currentComposer)
    Icon(painterResource(icon as Int), stringResource(R.string.action_favorite), tint = tint as Color)
}

@Composable
fun CloseMixerIcon() {
    Icon(painterResource(R.drawable.ic_close), null)
}

/** The save button's label in its invisible twin, which keeps the title centred. */
@Composable
fun RowScope.SaveMixButtonPlaceholder() {
    Text(stringResource(R.string.mixer_save))
}

@Composable
fun RowScope.SaveMixButtonContent(uiState: SoundScapeState) {
    Crossfade(uiState.isEditingTitle.value, label = "saveMixButton") { editing ->
        Text(stringResource(if (editing) R.string.done else R.string.mixer_save))
    }
}

@Composable
fun CategoryLabel(category: CustomSoundCategory) {
    Text(stringResource(category.titleRes))
}

val CustomSoundCategory.titleRes: Int
    get() = when (this) {
        CustomSoundCategory.All -> R.string.mixer_category_all
    }

/** A tile for each sound of the chosen category: a tap adds it to the mix or takes it out. */
fun LazyGridScope.soundGridItems(uiState: SoundScapeState, eventHandler: SoundScapeEventHandler) {
    @Suppress("UNCHECKED_CAST")
    items(uiState.visibleSounds as List<CustomSoundUiItem>) { item ->
        SoundTile(
            { eventHandler.onSoundClicked(item) },
            {},
            item.customSound.iconRes,
            item.customSound.titleRes,
            { if (item.isActive) item.volume else 0f },
            active = item.isActive
        )
    }
}

/** The bar over the grid while the mix has sounds: their count, play/stop, and a tap opens the mixer. */
@Composable
fun MixBar(uiState: SoundScapeState, eventHandler: SoundScapeEventHandler) {
    Row(
        Modifier.fillMaxWidth().clip(CircleShape).background(LocalAppColors.current.mixer.background)
            .clickable(onClick = eventHandler::onOpenMixScreenClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = eventHandler::onPlayerActionClicked) { PlayerActionIcon(uiState) }
        Text(stringResource(R.string.mixer_sound_count, uiState.getCount()), Modifier.weight(1f))
    }
}

/** The mix's name: a field while it is edited, else the name that opens the mixer on a tap. */
@Composable
fun HeaderContent(
    isEditingTitle: Boolean,
    uiState: SoundScapeState,
    onOpenMixScreen: () -> Unit,
    onTitleChanged: (String) -> Unit
) {
    val title = uiState.query.value as String
    if (isEditingTitle) {
        OutlinedTextField(value = title, onValueChange = onTitleChanged, singleLine = true, colors = LocalAppColors.current.outlinedTextFieldColors())
    } else {
        Text(title.ifEmpty { stringResource(R.string.mixer_name) }, Modifier.clickable(onClick = onOpenMixScreen))
    }
}

@Composable
fun SoundIcon(item: CustomSoundUiItem) {
    Image(painterResource(item.customSound.iconRes), null, Modifier.size(LocalAppDimens.current.iconSize))
}

@Composable
fun RemoveSoundIcon() {
    Icon(painterResource(R.drawable.ic_close), stringResource(R.string.delete))
}
