/*
 * Draws one of two parts of the reminder editor, and which public constructor built the instance
 * decides which part. Both parts read the same ReminderFormState. Changes made in the main block,
 * such as day checks, reach the buttons part through isSaveEnabled. Every click is forwarded to
 * ReminderActions rather than handled here.
 */
package app.bedtime.reminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn as b
import androidx.compose.foundation.layout.fillMaxWidth as e
import androidx.compose.foundation.layout.height as f
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth as v
import androidx.compose.foundation.layout.wrapContentSize as y
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.time.TimeOfDay
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.util2.SharedHelpers.Companion.fadingEdgeVertical
import app.layout.ScreenDefaults
import app.ui.effects.fadingEdgeHorizontal
import app.ui.picker.NumberWheelPicker
import app.theme3.LocalAppDimens
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * ---------------------------------------------------------------------------
 *  ReminderScreenContent
 * ---------------------------------------------------------------------------
 * Composable content for the reminder editor:
 *  - Scene 0: action buttons
 *  - Other scenes: title texts, time picker and weekday row
 *
 * Reads state from ReminderFormState and routes clicks to ReminderActions.
 */
class ReminderScreenContent private constructor(
    private val scene: Int,
    private val reminderFormState: ReminderFormState,
    private val onAction: ReminderActions
) {

    /**
     * The argument order alone picks the scene. Passing the form first gives scene 1, the main
     * block.
     */
    constructor(reminderFormState: ReminderFormState, onAction: ReminderActions) :
        this(1, reminderFormState, onAction)

    /**
     * Passing the actions first gives scene 0, the buttons. Swapping the arguments at a call site
     * switches which scene renders.
     */
    constructor(onAction: ReminderActions, reminderFormState: ReminderFormState) :
        this(0, reminderFormState, onAction)

    // --------------------------------------------------------------------------------------
    // MAIN ENTRY (Scene Router)
    // --------------------------------------------------------------------------------------
    @Composable
    operator fun invoke(screenDefaults: ScreenDefaults) {
        // Only the private constructor sets scene, and the two public ones pass only 0 or 1. Any
        // value other than 0 renders the main block.
        when (scene) {
            0 -> TopRowScene(screenDefaults)
            else -> MainBlockScene(screenDefaults)
        }
    }

    // --------------------------------------------------------------------------------------
    // BUTTONS SCENE
    // --------------------------------------------------------------------------------------
    @Composable
    private fun TopRowScene(screenDefaults: ScreenDefaults) {
        val dimens = LocalAppDimens.current
        // The column fills the full width and centers each child, with columnSpacing between them.
        Column(
            modifier = Modifier.e(1.0F),
            verticalArrangement = Arrangement.spacedBy(dimens.columnSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isSaveEnabled.value is read during composition, so toggling day checks recomposes
            // this button. With no day checked, the derived flag is false. The modifier wraps the
            // content but keeps the button at least buttonMinWidth wide.
            PrimaryButton(
                { onAction.onSave() },
                Modifier.y().b(dimens.buttonMinWidth),
                LocalAppColors.current.actionColors,
                reminderFormState.isSaveEnabled.value,
                contentPadding = PaddingValues(
                    dimens.paddingHorizontal,
                    dimens.paddingVertical,
                    dimens.paddingHorizontal,
                    dimens.paddingVertical
                )
            ) {
                // The primary label takes only screenDefaults, but the secondary label also
                // receives the form state.
                PrimaryButtonLabel(screenDefaults)
            }
            // Back is routed to onAction.onBack, and the form state is left untouched.
            SecondaryButton(onClick = { onAction.onBack() }) {
                SecondaryButtonLabel(screenDefaults, reminderFormState)
            }
        }
    }

    // --------------------------------------------------------------------------------------
    // MAIN SCENE (texts + TimePicker + weekdays)
    // --------------------------------------------------------------------------------------
    @Composable
    private fun MainBlockScene(screenDefaults: ScreenDefaults) {
        val dimens = LocalAppDimens.current
        val typography = LocalAppTypography.current

        Column(
            modifier = Modifier.e(1.0F),
            verticalArrangement = Arrangement.spacedBy(dimens.columnSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and subtitle share padding and centering and differ only in resource and
            // typography style.
            screenDefaults.CenteredText(
                text = stringResource(2131951989),
                modifier = Modifier.padding(horizontal = dimens.screenPadding),
                textAlign = TextAlign.Center,
                style = typography.title
            )
            screenDefaults.CenteredText(
                text = stringResource(2131953204),
                modifier = Modifier.padding(horizontal = dimens.screenPadding),
                textAlign = TextAlign.Center,
                style = typography.subtitle
            )
            // Each value the wheel reports replaces bedtimeState with a new TimeOfDay. The wheel
            // starts from TIME_INT, the value the form was created with, not from bedtimeState.
            // Its modifier fixes the height to TimePickerHeight and fades the top and bottom edges
            // by fadeEdge.
            NumberWheelPicker(
                { reminderFormState.bedtimeState.value = TimeOfDay(it) },
                reminderFormState.TIME_INT,
                Modifier.padding(vertical = dimens.paddingVertical)
                    .e(1.0F)
                    .f(TimePickerHeight)
                    .fadingEdgeVertical(dimens.fadeEdge, dimens.fadeEdge),
                false,
                5,
                typography.numberPicker,
                { SelectionIndicator() },
                null,
                null
            )
            // The row fills the width, then wraps its content, and its items are centered with
            // itemSpacing between them. Horizontal fading edges hint at items that are scrolled
            // out of view.
            LazyRow(
                modifier = Modifier.e(1.0F).v().fadingEdgeHorizontal(),
                contentPadding = PaddingValues(horizontal = dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing, Alignment.CenterHorizontally)
            ) {
                // weekdayItems builds the day entries from the form state and passes their clicks
                // to onAction.
                weekdayItems(reminderFormState, onAction)
            }
        }
    }
}
