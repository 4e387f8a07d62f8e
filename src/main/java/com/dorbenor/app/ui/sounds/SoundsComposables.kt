/*
 * Builds the shared Jetpack Compose pieces of the sounds screens: card rows, action cells, option
 * chips, a two-layer page title, a header image, and sound rows. Sound rows turn taps into
 * SoundRowAction values and route them to per-row callbacks. Sizes, colours and text styles are
 * read from LocalAppDimens, LocalAppColors and LocalTextStyles, so each piece follows the current
 * theme. SelectableSoundRow and CustomSoundRow each keep a remembered SoundRowState, overwrite its
 * fields from their parameters on every composition, and pass it to SoundRow with their click
 * mapping. The functions that take an explicit Composer run the matching composable through that
 * composer, so callers holding only a Composer reach the same UI.
 */
package com.dorbenor.app.ui.sounds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.screen.DefaultButton
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.CustomSound
import com.dorbenor.app.ui.model.SoundUiItem
import dividers.InsetDivider
import app.ui.icons.AppIcon
import icons.IconBox
import imaging.ImageTransform
import insets.InsetDefaults
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.model.OptionItem
import progress.SmallProgressIndicator
import scaffold.HeaderImage
import scaffold.ScreenScaffoldScope
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalTextStyles
import images.ResourceImage
import tiles.SoundTile

object SoundsComposables {
    /**
     * Edge length of each sample tile that VolumeSlider draws in UpgradeBanner.
     */
    val SoundTileSize = 64.dp

    /** The shape of a soundscape's icon. */
    fun titleIconShape(): Shape = RoundedCornerShape(16.dp)
    /**
     * Fixed sizes shared by the functions below. ItemMinHeight is used by SoundRow,
     * TitleShadowOffset by PageTitle, HeaderHeight by PageHeaderImage and CheckIconSize by
     * OptionList.
     */
    val CompactHeight = 36.dp
    val ThumbnailSize = 56.dp
    val RowMinHeight = 60.dp
    val ItemMinHeight = 96.dp
    val TitleShadowOffset = 1.dp
    val HeaderHeight = 175.dp
    val IconSize = 24.dp
    /**
     * The float value of IconSize (24f) as a plain static field, so code that cannot use the Dp
     * type can still read the icon size.
     */
    @JvmField val iconSize: Float = IconSize.value
    val CheckIconSize = 12.dp
    val TitleFontSize = 18.sp
    val TitleLineHeight = 24.sp

    /**
     * Sums a base padding with an optional horizontal extra. For example, if tinyPadding were 4.dp
     * and controlSize 40.dp, then horizontal = true and vertical = false would give 4 + 40 + 4 =
     * 48.dp. With both flags false the result is just tinyPadding.
     */
    @Composable
    fun contentPadding(horizontal: Boolean, vertical: Boolean): Dp {
        // The vertical flag only switches the base between the inset default and the tiny padding.
        // It never adds a second term.
        val base = if (vertical) InsetDefaults.Padding else LocalAppDimens.current.tinyPadding
        // The horizontal extra makes room for one control plus its gap. It is 0.dp when horizontal
        // is false.
        val extra = if (horizontal) {
            val dimens = LocalAppDimens.current
            dimens.controlSize + dimens.tinyPadding
        } else {
            0.dp
        }
        return base + extra
    }

    /**
     * Corner radius comes from the theme's cardRadius. SectionContainer and ControlGroup both clip
     * to this shape so their cards match.
     */
    @Composable
    fun cardShape(): RoundedCornerShape = RoundedCornerShape(LocalAppDimens.current.cardRadius)

    /**
     * A full-width card row at least RowMinHeight tall. The caller's modifier is appended with
     * then after clip and background, so caller click modifiers and padding act inside the clipped
     * card.
     */
    @Composable
    fun SectionContainer(
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        content: @Composable RowScope.() -> Unit
    ) {
        // IntrinsicSize.Max gives the row the height of its tallest child. Children that use
        // fillMaxHeight, such as the TextActionRow column, then all stretch to that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(cardShape())
                .background(LocalAppColors.current.surface)
                .defaultMinSize(minHeight = RowMinHeight)
                .height(IntrinsicSize.Max)
                .then(modifier),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            content = content
        )
    }

    /**
     * One equal-width action cell in a row: an icon above a label of up to two lines. When enabled
     * is false, the click is ignored and both icon and label animate to the disabled colour.
     */
    @Composable
    fun RowScope.TextActionRow(
        onClick: () -> Unit,
        icon: Int,
        text: String,
        enabled: Boolean = true
    ) {
        val dimens = LocalAppDimens.current
        // weight(1f) splits the row evenly among all action cells. clickable comes before padding,
        // so the padding area also reacts to taps.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = dimens.buttonHorizontalPadding, vertical = dimens.tinyPadding),
            verticalArrangement = Arrangement.spacedBy(dimens.smallPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val colors = LocalAppColors.current
            // Each colour animates on its own whenever enabled flips, instead of jumping between
            // accent and disabled.
            val iconColor by animateColorAsState(if (enabled) colors.accent else colors.disabled)
            val textColor by animateColorAsState(if (enabled) colors.content.primary else colors.disabled)
            IconBox(icon) { painter ->
                Icon(painter = painter, contentDescription = null, tint = iconColor)
            }
            // weight(1f) gives the label all height left below the icon. wrapContentSize then
            // centres the text in that space, so labels line up across cells of different heights.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.Center),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalTextStyles.current.buttonLabel
            )
        }
    }

    /**
     * Horizontal rule in the border colour, inset by mediumPadding at both ends.
     */
    @Composable
    fun Divider() {
        val dimens = LocalAppDimens.current
        InsetDivider(
            color = LocalAppColors.current.border,
            startPadding = dimens.mediumPadding,
            endPadding = dimens.mediumPadding
        )
    }

    /**
     * Must be called inside a Box, because it aligns to BoxScope's bottom centre.
     * navigationBarsPadding lifts the button above the system navigation bar.
     */
    @Composable
    fun BoxScope.AnimatedCreateSection(
        onCreateNewCustomSoundClick: () -> Unit,
        visible: Boolean,
        enabled: Boolean
    ) {
        // On show, the button fades in while its height expands. On hide, it shrinks and fades
        // out.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding(),
            enter = fadeIn() + expandVertically(),
            exit = shrinkVertically() + fadeOut()
        ) {
            CreateCustomSoundButton(onClick = onCreateNewCustomSoundClick, enabled = enabled)
        }
    }

    /**
     * ImageTransform { it } returns its input unchanged. zIndex(1f) draws the header above
     * siblings of lower z, while PageTitle's zIndex(2f) keeps the title above the header.
     */
    @Composable
    fun ScreenScaffoldScope.PageHeaderImage(image: Int) {
        HeaderImage(
            painterResource(image),
            ImageTransform { it },
            Modifier
                .fillMaxWidth()
                .height(HeaderHeight)
                .zIndex(1f)
        )
    }

    /**
     * A column of three sample sound tiles, a centred text and a button. onUpgradeClick is wired
     * only to the button.
     */
    @Composable
    fun UpgradeBanner(onUpgradeClick: () -> Unit) {
        val dimens = LocalAppDimens.current
        Column(
            modifier = Modifier
                .padding(horizontal = dimens.screenHorizontalPadding, vertical = dimens.mediumPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimens.mediumPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimens.mediumPadding),
                verticalAlignment = Alignment.Bottom
            ) {
                // Only the middle tile gets a non-zero volume (0.5f). The outer two use the
                // default 0f, so only the middle one is passed true for the volume-above-zero
                // argument.
                VolumeSlider(CustomSound.LightRain)
                VolumeSlider(CustomSound.GentleForestWind, 0.5f)
                VolumeSlider(CustomSound.Campfire)
            }

            Text(
                text = stringResource(2131952020),
                textAlign = TextAlign.Center,
                style = LocalTextStyles.current.body
            )

            DefaultButton(onUpgradeClick)
        }
    }

    /**
     * Draws a SoundTile for the sound's icon at a fixed volume. Both leading lambdas are empty.
     * The volume is passed as a lambda that always returns the argument, and the eighth argument
     * is true only when volume is above 0f.
     */
    @Composable
    fun VolumeSlider(
        sound: CustomSound,
        volume: Float = 0f
    ) {
        SoundTile(
            {},
            {},
            sound.iconRes,
            2131953993,
            { volume },
            Modifier.size(SoundTileSize),
            false,
            volume > 0f,
            false
        )
    }

    /**
     * A horizontally scrolling row of pill-shaped chips. highlightedIndex and selectedIndex are
     * independent: the highlight changes a chip's background, and selection adds a check mark. An
     * index matching no item, such as -1, affects nothing.
     */
    @Composable
    fun OptionList(
        onOptionClick: (Int) -> Unit,
        items: ImmutableList<OptionItem>,
        highlightedIndex: Int,
        selectedIndex: Int
    ) {
        // animateContentSize sits before horizontalScroll, so changes in the row's measured size
        // animate, for example when a check mark or spinner appears.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .animateContentSize()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.mediumPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEachIndexed { index, option ->
                val selected = index == selectedIndex
                val colors = LocalAppColors.current
                // The background animation is remembered per loop position. A change of
                // highlightedIndex therefore animates the old chip back and the new chip in.
                val background by animateColorAsState(
                    if (index == highlightedIndex) colors.selectedSurface else colors.surface
                )
                val dimens = LocalAppDimens.current

                // clickable reports the chip's index, not its value.
                // minimumInteractiveComponentSize enlarges small chips to the minimum touch target
                // before the inner padding is applied.
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(background)
                        .clickable { onOptionClick(index) }
                        .minimumInteractiveComponentSize()
                        .padding(horizontal = dimens.mediumPadding, vertical = dimens.smallPadding),
                    horizontalArrangement = Arrangement.spacedBy(dimens.smallPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = option.label,
                        modifier = Modifier
                    )
                    // While an option is loading, the progress indicator replaces the check mark,
                    // even if the option is selected.
                    if (selected && !option.isLoading) {
                        AppIcon(
                            R.drawable.ic_check,
                            Modifier.size(CheckIconSize),
                            LocalAppColors.current.content.primary
                        )
                    }
                    if (option.isLoading) {
                        SmallProgressIndicator(0f)
                    }
                }
            }
        }
    }

    /**
     * Maps values to indices with indexOfFirst, so a value found in no item yields -1 and nothing
     * is highlighted or checked. With duplicate values, only the first matching item is
     * highlighted or checked.
     */
    @Composable
    fun OptionSelector(
        onOptionClick: (Any?) -> Unit,
        items: ImmutableList<OptionItem>,
        highlightedValue: Any?,
        selectedValue: Any?
    ) {
        val highlightedIndex = items.indexOfFirst { it.value == highlightedValue }
        val selectedIndex = items.indexOfFirst { it.value == selectedValue }
        // Clicks are mapped back from index to items[index].value, so the caller only ever sees
        // option values.
        OptionList(
            onOptionClick = { index -> onOptionClick(items[index].value) },
            items = items,
            highlightedIndex = highlightedIndex,
            selectedIndex = selectedIndex
        )
    }

    /**
     * The layoutId lets the scaffold's layout find this title among its children. zIndex(2f) keeps
     * it above PageHeaderImage.
     */
    @Composable
    fun ScreenScaffoldScope.PageTitle(title: Int) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.tinyPadding)
                .statusBarsPadding()
                .layoutId("screenScaffoldPageTitle")
                .offset { titleOffset() }
                .zIndex(2f)
        ) {
            val appColors = LocalAppColors.current
            // The colour list is rebuilt only when LocalAppColors changes. Index 0 is the accent,
            // used for the front text, and index 1 is the shadow colour.
            val titleColors = remember(appColors) {
                persistentListOf(appColors.accent, appColors.titleShadow)
            }
            // The title is drawn twice: the front copy over a shifted shadow copy
            for (layer in 0 until 2) {
                // Layer 0 has no shift, accent colour and zIndex 3. Layer 1 is shifted by 1.dp
                // right and down, uses the shadow colour and has zIndex 2, so it shows only as a
                // thin edge behind the front text.
                val shift = TitleShadowOffset * layer
                Text(
                    text = stringResource(title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center)
                        .zIndex(3f - layer)
                        .offset(shift, shift),
                    color = titleColors[layer],
                    style = LocalTextStyles.current.pageTitle
                )
            }
        }
    }

    /**
     * Shows a fixed string resource in upper case, in the section-title colour and style, with
     * largePadding on both sides.
     */
    @Composable
    fun SectionTitle() {
        val resources = LocalContext.current.resources
        // Keyed on resources, so the string is read again after a configuration change.
        // Locale.ROOT keeps the upper-casing the same whatever the device language, for example it
        // avoids Turkish dotted-i rules.
        val titleText = remember(resources) {
            resources.getString(2131953381).uppercase(Locale.ROOT)
        }
        Text(
            text = titleText,
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.largePadding),
            color = LocalAppColors.current.sectionTitle,
            style = LocalTextStyles.current.sectionTitle
        )
    }

    /**
     * Wraps SoundRowContent in a SectionContainer at least ItemMinHeight tall. This method itself
     * sends only Click and LongClick. SoundRowContent gets the same onClick and can send other
     * actions through it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun SoundRow(
        item: SoundUiItem,
        onClick: (SoundRowAction) -> Unit,
        leadingContent: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        state: SoundRowState,
        trailingContent: @Composable () -> Unit
    ) {
        // heightIn(min = 96.dp) raises the row above the container's own 60.dp default minimum.
        var rowModifier = modifier.heightIn(min = ItemMinHeight)
        // The two checks are exclusive, so exactly one click modifier is attached.
        // combinedClickable is used when long press is enabled, plain clickable otherwise, and a
        // tap sends Click either way.
        if (state.longPressEnabled.value) {
            rowModifier = rowModifier.combinedClickable(
                onClick = { onClick(SoundRowAction.Click) },
                onLongClick = { onClick(SoundRowAction.LongClick) }
            )
        }
        if (!state.longPressEnabled.value) {
            rowModifier = rowModifier.clickable { onClick(SoundRowAction.Click) }
        }

        // Because SectionContainer appends this modifier after its clip, the click ripple stays
        // inside the card's rounded shape.
        SectionContainer(modifier = rowModifier.fillMaxWidth()) {
            SoundRowContent(state, onClick, leadingContent, item, trailingContent)
        }
    }

    /**
     * A sound row that shows single or multiple selection depending on selection, unless the sound
     * is locked. Locked rows show neither.
     */
    @Composable
    fun SelectableSoundRow(
        onPlayClick: () -> Unit,
        onRowClick: () -> Unit,
        item: SoundUiItem,
        selection: SoundsDefaults.Selection,
        isLocked: Boolean = item.sound.isLocked()
    ) {
        // The state object survives recompositions, but every field set below is overwritten on
        // each call. The row therefore always reflects the current parameters.
        val state = remember { SoundRowState(3) }
        state.isLocked.value = isLocked
        // Both flags use the just-written isLocked value, so a locked row shows no selection. An
        // unlocked row shows exactly one kind when selection is Single or Multiple.
        state.showSingleSelection.value =
            !state.isLocked.value && selection == SoundsDefaults.Selection.Single
        state.showMultipleSelection.value =
            !state.isLocked.value && selection == SoundsDefaults.Selection.Multiple
        state.isPlaying.value = item.isPlaying
        state.hasBadge.value = item.badge != null

        // Play goes to onPlayClick. Every other action, including Click, goes to onRowClick.
        SoundRow(
            item = item,
            onClick = { action ->
                if (action == SoundRowAction.Play) onPlayClick() else onRowClick()
            },
            leadingContent = { SoundIcon(item.iconRes) },
            state = state,
            trailingContent = { Text(text = item.title) }
        )
    }

    /**
     * A square image whose side equals the available height. Crop fills the square without
     * stretching the picture.
     */
    @Composable
    fun SoundIcon(resId: Int, backgroundColor: Color? = null) {
        var modifier: Modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
        // The background is drawn only when a colour is given. With null, areas not covered by the
        // image stay transparent.
        if (backgroundColor != null) {
            modifier = modifier.background(backgroundColor)
        }
        ResourceImage(
            resId,
            modifier.drawWithContent { drawContent() },
            contentScale = ContentScale.Crop
        )
    }

    /**
     * A sound row with a menu and long-press support taken from the item. showMenu is always set
     * to true here.
     */
    @Composable
    fun CustomSoundRow(
        onPlayClick: () -> Unit,
        onRowClick: () -> Unit,
        item: SoundUiItem,
        modifier: Modifier = Modifier,
        onLongClick: () -> Unit = {},
        onMoreClick: () -> Unit
    ) {
        // Selection, editability, long press and playing state are copied from the item on every
        // composition, so the remembered state follows the item.
        val state = remember { SoundRowState(1) }
        state.showSingleSelection.value = item.isSelected()
        state.isEditable.value = item.isEditable.value
        state.longPressEnabled.value = item.isLongPressEnabled.value
        state.showMenu.value = true
        state.isPlaying.value = item.isPlaying

        SoundRow(
            item = item,
            onClick = { action ->
                when (action) {
                    SoundRowAction.Play -> onPlayClick()
                    SoundRowAction.LongClick -> onLongClick()
                    SoundRowAction.More -> onMoreClick()
                    else -> onRowClick()
                }
            },
            leadingContent = { SoundIcon(item.iconRes) },
            modifier = modifier,
            state = state,
            trailingContent = { Text(text = item.title) }
        )
    }

    // The forms that the compiled screen bodies (app.settings2.SettingsContentLambda) call, at the composer's
    // place; each composes the readable part above or the library's.

    /** [contentPadding] at the composer's place. */
    @Suppress("UNCHECKED_CAST")
    fun contentPadding(horizontal: Boolean, vertical: Boolean, composer: androidx.compose.runtime.Composer): Dp {
        // A composable lambda is, at run time, a function that also takes the Composer and a
        // changed-flags Int. The cast exposes that form so the lambda can run on the given
        // composer. Passing 0 marks no argument as known unchanged.
        val body: @Composable () -> Dp = { contentPadding(horizontal, vertical) }
        return (body as (androidx.compose.runtime.Composer, Int) -> Dp).invoke(composer, 0)
    }

    /** The page title of [scaffold] ([PageTitle]). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun title(scaffold: ScreenScaffoldScope, title: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Same pattern as contentPadding above: PageTitle runs on the given composer with changed
        // flags 0.
        val body: @Composable () -> Unit = { scaffold.PageTitle(title) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A row of controls in a card; [content] is drawn in the row's scope. Bits 1 and 2 of [mask] leave the modifier and arrangement out. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun controlGroup(
        modifier: Modifier?, arrangement: Arrangement.Horizontal?, alignment: Alignment.Vertical?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        // Each mask bit picks a default instead of the argument. Bit value 1 selects the modifier
        // default, 2 the arrangement default and 4 the alignment default. For example, mask 3 uses
        // Modifier and Arrangement.Start, and takes alignment from the argument, falling back to
        // CenterVertically when it is null.
        val body: @Composable () -> Unit = {
            ControlGroup(
                modifier = if (mask and 1 != 0) Modifier else modifier ?: Modifier,
                horizontalArrangement = if (mask and 2 != 0) Arrangement.Start else arrangement ?: Arrangement.Start,
                verticalAlignment = if (mask and 4 != 0) Alignment.CenterVertically else alignment ?: Alignment.CenterVertically,
            ) {
                (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 6)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A button of a control group: its icon over its label; [pressed] marks it (bit 4 of [mask] leaves it out). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun controlButton(
        group: RowScope, onClick: Function0<*>, icon: Int, label: String, pressed: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        // The bit with value 16 forces an unmarked button. For example, mask 16 with pressed true
        // gives false, while mask 0 with pressed true gives true and an accent-tinted icon.
        val marked = mask and 16 == 0 && pressed
        val body: @Composable () -> Unit = { ControlItem(group, onClick as () -> Any?, icon, label, marked) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** [SoundIcon] as SoundsHeaderLambda calls it: the colour as a ComposeColor; bit 1 of [mask] leaves it out. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SoundIcon(resId: Int, backgroundColor: graphics.ComposeColor?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        // When the mask bit with value 2 is set, no background is drawn. Otherwise the
        // ComposeColor's value is converted to ULong and wrapped as a Color, and a null argument
        // also gives no background.
        val color = if (mask and 2 != 0) null else backgroundColor?.let { Color(it.value.toULong()) }
        val body: @Composable () -> Unit = { SoundIcon(resId, color) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The divider between two buttons of a control group. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun controlDivider(changed: Int, composer: androidx.compose.runtime.Composer) {
        // Runs ControlDivider on the given composer.
        val body: @Composable () -> Unit = { ControlDivider() }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The space between two sections. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun sectionSpacer(changed: Int, composer: androidx.compose.runtime.Composer) {
        // Runs SectionSpacer on the given composer.
        val body: @Composable () -> Unit = { SectionSpacer() }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The category tabs ([tabs]: app.sounds.CategoryTab, drawn by [OptionSelector]); a tap on a tab
     * hands its category to [onSelect]; the [default] one is highlighted and the [selected] one checked.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun categorySelector(
        onSelect: Function1<*, *>, tabs: ImmutableList<Any?>, default: Any?, selected: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        // Hands the untyped callback and tabs to CategorySelector, which casts them to the types
        // OptionSelector needs.
        val body: @Composable () -> Unit = { CategorySelector(onSelect, tabs, default, selected) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    // The readable forms (app.alarm.sounds.SoundsScreenLambda calls them; the forms above hand on to them).

    /** The page title of [scope] ([PageTitle]). */
    @Composable
    fun TopBarTitle(scope: ScreenScaffoldScope, title: Int) = scope.PageTitle(title)

    /** A row of controls in a card; [content] is drawn in the row's scope. */
    @Composable
    fun ControlGroup(
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Unlike SectionContainer, the caller's modifier comes first, so its padding lies outside
        // the card. The row has no minimum height and uses IntrinsicSize.Min, so children that
        // fill the height, such as dividers, stretch only to the smallest height that fits the
        // content.
        Row(
            modifier = modifier.fillMaxWidth().clip(cardShape()).background(LocalAppColors.current.surface).height(IntrinsicSize.Min),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            content = content,
        )
    }

    /** A button of a control group: its icon over its label; [pressed] marks it. */
    @Composable
    fun ControlItem(group: RowScope, onClick: () -> Any?, icon: Int, label: String, pressed: Boolean = false) {
        // The group scope is needed so the column can take weight(1f) and share the row evenly
        // with the other buttons.
        with(group) {
            Column(
                modifier = Modifier.weight(1f).clickable { onClick() }.padding(LocalAppDimens.current.tinyPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When not pressed, Color.Unspecified leaves the icon in its own colours. When
                // pressed, it is tinted with the theme accent.
                Icon(painterResource(icon), null, tint = if (pressed) LocalAppColors.current.accent else Color.Unspecified)
                Text(label, textAlign = TextAlign.Center)
            }
        }
    }

    /** The divider between two buttons of a control group. */
    @Composable
    fun ControlDivider() = androidx.compose.material3.VerticalDivider()

    /** The space between two sections. */
    @Composable
    fun SectionSpacer() = androidx.compose.foundation.layout.Spacer(Modifier.height(LocalAppDimens.current.tinyPadding))

    /**
     * The category tabs ([tabs]: app.sounds.CategoryTab, drawn by [OptionSelector]); a tap on a tab
     * hands its category to [onSelect]; the [default] one is highlighted and the [selected] one checked.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    fun CategorySelector(onSelect: Any, tabs: ImmutableList<Any?>, default: Any?, selected: Any?) =
        OptionSelector({ (onSelect as (Any?) -> Any?).invoke(it) }, tabs as ImmutableList<OptionItem>, default, selected)
}
