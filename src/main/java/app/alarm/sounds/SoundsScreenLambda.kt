/*
 * Draws one content block of the sounds screen, chosen by kind, and forwards every user action to
 * owner through adapter objects built with fixed codes. Kind ZERO fills the scaffold with a title
 * bar and a lazy list that SoundsListContent builds from state and owner. Kind ONE stacks a title,
 * a control group, a category selector and a clickable group. Its two groups nest new instances of
 * this class: a kind-TWO instance draws the play, fade-in and snooze controls, and a THREE
 * instance draws the shuffle row. Every block reads its values from SoundsUiState fields, casting
 * each one to the state type it expects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.alarm.sounds

import app.help.ui.ScreenActionReference as OwnerActionLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.compose.callbacks.ComposeFunction3
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.sounds.SoundsComposables
import androidx.compose.foundation.lazy.LazyColumn as AppLazyList
import text.AppText
import app.callback.CallbackAdapter as OwnerEventLambda
import app.ui.icons.AppIcon
import insets.ContentInsets
import listcontent.SoundsListContent
import kotlinx.collections.immutable.persistentListOf as frozenListOf
import app.sounds.CategoryTab as CategoryOption
import playback.PlaybackToggle
import scaffold.ScreenScaffoldScope
import androidx.compose.ui.res.stringResource as textResource
import androidx.compose.material3.Switch as AppSwitch
import theme.Dimens
import theme.LocalDimens
import theme.LocalTypography
import app.callbacks.SwitchFunction1 as OwnerToggleLambda
import androidx.compose.runtime.Composer

/**
 * Composable content blocks of the sounds screen, selected by [kind].
 */
class SoundsScreenLambda(

    /**
     * Receives the screen's events.
     */
    @JvmField val owner: SoundsContract,

    /**
     * Observable state shown by the screen.
     */
    @JvmField val state: SoundsUiState,

    /**
     * Identifies which content block this instance represents.
     */
    @JvmField val kind: Int

) : ComposeFunction3 {

    /**
     * This form swaps the argument order and always builds the shuffle-row block; kind ONE uses it
     * for its clickable group.
     */
    constructor(state: SoundsUiState, owner: SoundsContract) : this(owner, state, THREE)

    /** The content at the composer's place, as the Compose runtime calls a composable lambda's block. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The typed composable is wrapped, then invoked through a cast to (Composer, Int) -> Unit.
        // It is called with a changed mask of 0, so the caller's changed argument is not passed
        // on.
        val body: @Composable () -> Unit = { invoke(scope) }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }

    @Composable
    fun invoke(scope: Any?) {
        // Any kind other than 0, 1 or 2 falls through to the shuffle row.
        when (kind) {

            ZERO -> {
                // The scope must be a ScreenScaffoldScope, otherwise the cast throws.
                val scaffoldScope = scope as ScreenScaffoldScope
                SoundsComposables.TopBarTitle(scaffoldScope, 2131951668)
                val spacing = LocalDimens.current.itemSpacing
                val listModifier = scaffoldScope.contentModifier(Modifier.fillMaxSize())
                // Adding ContentInsets.bottom to the bottom padding lets the last list item scroll
                // clear of the bottom inset.
                val contentPadding = PaddingValues(
                    start = LocalDimens.current.screenPadding,
                    end = LocalDimens.current.screenPadding,
                    bottom = ContentInsets.bottom
                )
                // The list content is rebuilt only when spacing, owner or state changes. The
                // SoundsComposables key is a single object reference, so it never triggers a
                // rebuild.
                val content = remember(spacing, SoundsComposables, owner, state) {
                    SoundsListContent(state, owner)
                }
                AppLazyList(
                    modifier = listModifier,
                    contentPadding = contentPadding,
                    content = content
                )
            }

            ONE -> {
                // The same spacing serves as the column's bottom padding and as the gap between
                // its children.
                val spacing = Dimens.itemSpacing
                Column(
                    modifier = Modifier.fillMaxSize().padding(bottom = spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing)
                ) {
                    AppText(
                        text = textResource(2131951670),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.sectionTitle
                    )
                    // The group's scope is passed on to a kind-TWO instance, which casts it to
                    // RowScope, so the group must supply a row scope.
                    SoundsComposables.ControlGroup(
                        content = { SoundsScreenLambda(owner, state, TWO).invoke(this) }
                    )
                    SoundsComposables.SectionSpacer()
                    // Each adapter is remembered per owner, so the same callback object survives
                    // recomposition.
                    val onCategorySelected = remember(owner) { OwnerEventLambda(owner, 9) }
                    val resources = LocalContext.current.resources
                    // Both category options start with a false flag, and their labels are read
                    // again only when the resources object changes.
                    val categories = remember(resources) {
                        frozenListOf(
                            CategoryOption(SoundCategory.Alarm, false, resources.getString(2131952920)),
                            CategoryOption(SoundCategory.AlarmLoud, false, resources.getString(2131952647))
                        )
                    }
                    // The current category is read from snapshot state, so selecting another
                    // category recomposes this selector.
                    SoundsComposables.CategorySelector(
                        onCategorySelected,
                        categories,
                        state.currentCategory(),
                        state.currentCategory()
                    )
                    val groupArrangement = Arrangement.spacedBy(LocalDimens.current.groupSpacing)
                    val onGroupClick = remember(owner) { OwnerActionLambda(owner, 17) }
                    // Clicks anywhere in this group reach owner through the code-17 action
                    // adapter. The switch inside the shuffle row reports its new value separately
                    // through the toggle adapter.
                    SoundsComposables.ControlGroup(
                        modifier = Modifier
                            .clickable(onClick = { onGroupClick() })
                            .padding(horizontal = LocalDimens.current.screenPadding),
                        horizontalArrangement = groupArrangement,
                        content = { SoundsScreenLambda(state, owner).invoke(this) }
                    )
                }
            }

            TWO -> {
                val rowScope = scope as RowScope
                val onPlayClick = remember(owner) { OwnerActionLambda(owner, 14) }
                // The icon and label are read as State values, so a change in playback recomposes
                // only this control.
                val playButton = state.playButton as PlaybackToggle
                val playIcon = (playButton.icon as State<Int>).value
                val playLabel = textResource((playButton.label as State<Int>).value)
                SoundsComposables.ControlItem(rowScope, onPlayClick, playIcon, playLabel)
                SoundsComposables.ControlDivider()
                val onFadeInClick = remember(owner) { OwnerActionLambda(owner, 15) }
                SoundsComposables.ControlItem(
                    rowScope,
                    onFadeInClick,
                    R.drawable.ic_fade_in,
                    textResource((state.fadeInLabel as State<Int>).value)
                )
                SoundsComposables.ControlDivider()
                val onSnoozeClick = remember(owner) { OwnerActionLambda(owner, 16) }
                SoundsComposables.ControlItem(
                    rowScope,
                    onSnoozeClick,
                    R.drawable.ic_snooze,
                    (state.snoozeLabel as MutableState<String>).value
                )
            }

            else -> {
                val rowScope = scope as RowScope
                AppIcon(R.drawable.ic_shuffle)
                AppText(
                    text = textResource(2131953041),
                    modifier = with(rowScope) { Modifier.weight(1f, fill = true) }
                )
                val shuffleEnabled = state.isShuffleEnabled()
                val onShuffleChange = remember(owner) { OwnerToggleLambda(owner, 17) }
                AppSwitch(
                    checked = shuffleEnabled,
                    onCheckedChange = { onShuffleChange(it) },
                    enabled = true
                )
            }
        }
    }

    private companion object {

        /**
         * Scaffold content with the sounds list.
         */
        const val ZERO = 0

        /**
         * List item with the title, controls and category selector.
         */
        const val ONE = 1

        /**
         * Play, fade-in and snooze controls.
         */
        const val TWO = 2

        /**
         * Shuffle row; also the fallback for any other kind.
         */
        const val THREE = 3
    }
}
