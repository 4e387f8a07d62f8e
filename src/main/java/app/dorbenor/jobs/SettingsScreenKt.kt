/*
 * Builds a debug screen from Compose parts. A fixed header shows the latest settings change from
 * the controller's change flow and, when present, the billing price state. Below it, a scrolling
 * list of titled sections fills each body by invoking DebugMenuLambda with a section index. After
 * the screen, the controller's dialogState decides whether a generic dialog or an upgrade sheet is
 * drawn on top. SettingsSection gives each group its layout, SettingsItem passes clicks through
 * the click handler from the composition, and SettingsButton draws the button itself.
 */
@file:JvmName("SettingsScreenKt")

package app.dorbenor.jobs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.screen.AppButton
import app.theme3.LocalAppDimens
import theme.LocalTextStyles
import app.upgrade.UpgradeSheet
import spacer.VerticalSpacer

@Composable
fun SettingsScreen(controller: ManualTestsController) {
    // remember keeps one flow from observeSettingChanges across recompositions, so collectAsState
    // does not subscribe again on every pass. Before the first emission the value is null, and the
    // header reads LatestSettingsChange:'null' @ null.
    val latestSettingChange by remember {
        controller.settings.observeSettingChanges()
    }.collectAsState(null)
    // remember keeps this flag across recompositions, and it resets if the screen leaves the
    // composition.
    val showPermissionDialog = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxWidth().systemBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().systemBarsPadding(),
        ) {
            Text(
                text = buildString {
                    append("LatestSettingsChange:'")
                    append(latestSettingChange?.first)
                    append("' @ ")
                    append(latestSettingChange?.second)
                },
                style = LocalTextStyles.current.debugText,
            )
            // The billing line is drawn only while priceState holds a non-null value.
            controller.priceState.value?.let {
                Text(
                    text = buildString {
                        append("LatestBillingSync:'")
                        append(it)
                    },
                    style = LocalTextStyles.current.debugText,
                )
            }

            HorizontalDivider()

            // Only this inner column scrolls, so the header text and divider above it stay in
            // place. The bottom padding adds to the padding on all sides, giving the bottom twice
            // screenPadding.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(LocalAppDimens.current.screenPadding)
                    .padding(bottom = LocalAppDimens.current.screenPadding),
            ) {
                SettingsSection(title = "Settings") {
                    // Each section body calls DebugMenuLambda with the controller, a section index
                    // and 0, and passes the current composer directly. The indices used are 0 to
                    // 4, 6 and 8 to 11, and their order on screen differs from their numeric
                    // order.
                    DebugMenuLambda(controller, 0, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "Notifications") {
                    DebugMenuLambda(controller, 8, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "UpgradeScreen") {
                    DebugMenuLambda(controller, 9, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "Subscription") {
                    DebugMenuLambda(controller, 10, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "Startup/Overlays") {
                    DebugMenuLambda(controller, 11, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "FeatureAlert") {
                    DebugMenuLambda(controller, 1, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "Feature Alerts") {
                    DebugMenuLambda(controller, 2, 0).invoke(currentComposer, 0)
                }

                // This section and Crash have empty bodies, so only their spacing, divider and
                // title are shown.
                SettingsSection(title = "Permissions/Dialogs") {
                }

                SettingsSection(title = "Misc") {
                    DebugMenuLambda(controller, 3, 0).invoke(currentComposer, 0)
                }

                SettingsSection(title = "User/App instance ID") {
                    DebugMenuLambda(controller, 4, 0).invoke(currentComposer, 0)
                }


                SettingsSection(title = "Playstore/Billing") {
                    DebugMenuLambda(controller, 6, 0).invoke(currentComposer, 0)
                }
                SettingsSection(title = "Crash") {
                }
            }
        }
        // Box draws its children in order, so this dialog sits above the column.
        if (showPermissionDialog.value) {
            PermissionsDialog(
                onDismiss = { showPermissionDialog.value = false },
            )
        }
    }
    // This is read after the Box, so the dialog or sheet is emitted after the whole screen. Both
    // upgrade-sheet callbacks only clear the dialog through setDialog(null).
    controller.dialogState.value.let {
        when (it) {
            is GenericDialog -> ShowGenericDialog(controller, it.definition)
            DataManagementDialog -> UpgradeSheet(
                onDismiss = { controller.setDialog(null) },
                onSubscribe = { controller.setDialog(null) },
            )
            null -> Unit
        }
    }
}

@Composable
fun SettingsItem(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    label: String,
) {
    // The button gets a single lambda that hands both callbacks to the handler, which decides how
    // taps and long presses are used. Keying remember on all three inputs rebuilds the lambda only
    // when one of them changes.
    val clickHandler = LocalClickHandler.current
    SettingsButton(
        onClick = remember(onClick, clickHandler, onLongClick) {
            { clickHandler.handle(onClick, onLongClick) }
        },
        label = label,
    )
}

@Composable
fun SettingsSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()) {
        VerticalSpacer(LocalAppDimens.current.spacing)
        HorizontalDivider()
        VerticalSpacer(LocalAppDimens.current.spacing)
        Text(
            text = title)
        VerticalSpacer(LocalAppDimens.current.spacing)
        // FlowRow wraps the section's children onto new rows when the width runs out. The same
        // spacing value separates items across a row and rows from each other.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing, Alignment.CenterVertically),
        ) {
            content()
        }
    }
}

@Composable
fun SettingsButton(
    onClick: () -> Unit,
    label: String,
    enabled: Boolean = true,
) {
    // PaddingValues(horizontal = ...) leaves top and bottom at zero, so only the sides get inner
    // padding.
    AppButton(
        onClick = onClick,
        enabled = enabled,
        shape = RectangleShape,
        contentPadding = PaddingValues(horizontal = LocalAppDimens.current.spacing),
    ) {
        Text(
            text = label,
        )
    }
}
