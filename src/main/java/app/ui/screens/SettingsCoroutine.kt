/*
 * Builds the settings screen's section list and refreshes the remote-config values shown on the
 * debug settings screen. buildSettings reads the newsletter and sound-recording flags from its
 * view model, builds every section, and writes them to state.list in one assignment at the end.
 * refreshDefaults sets uiState.isLoading around an optional remote fetch, then copies all remote
 * values into uiState sorted by key.
 */
package app.ui.screens

import app.settings3.ClickableItem
import app.settings3.DebugSpaceItem
import app.settings3.SettingsGroup as Section
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.SettingsOption
import icons.iconResource
import settings.SettingsViewModel as SettingsMenuViewModel
import time.Clock2 as Clock

internal object SettingsCoroutine {

    /**
     * Each section turns its options into items the same way: the option's icon becomes the
     * leading icon and its title becomes the action description. Null entries from takeIf are
     * removed by listOfNotNull before mapping.
     */
    suspend fun buildSettings(viewModel: SettingsMenuViewModel, isDebug: Boolean) {
        val checker = viewModel.mailingPromptChecker
        // With an address on the mailing list the newsletter entry always shows; without one, it
        // shows where sign-up is offered (a supported language).
        val showNewsletter = if (!checker.hasMailingListEmail()) checker.needsMailingListSignup() else true
        val state = viewModel.state
        // When false, the experience section has four items instead of five.
        val soundRecordingsEnabled = viewModel.soundRecordingsEnabled.isEligibleForPromo()

        // takeIf drops only the newsletter entry; NAME always shows.
        val sectionMyItems = Section(
            titleRes = R.string.settings_section_my_items,
            items = listOfNotNull(SettingsOption.NAME, SettingsOption.NEWSLETTER.takeIf { showNewsletter })
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )

        // Static order; conditionally include items
        val sectionMyExperience = Section(
            titleRes = R.string.settings_section_my_experience,
            items = listOfNotNull(
                SettingsOption.SOUND_CHECK,
                SettingsOption.PREFERENCES,
                SettingsOption.BEDTIME_REMINDERS,
                SettingsOption.SOUND_RECORDINGS.takeIf { soundRecordingsEnabled },
                SettingsOption.COLOR_THEMES
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )
        val sectionHelp = Section(
            titleRes = R.string.settings_section_help,
            items = listOf(
                SettingsOption.HOW_TO_USE,
                SettingsOption.FAQ,
                SettingsOption.SEND_FEEDBACK,
                SettingsOption.INTRODUCTION
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )
        val sectionTheApp = Section(
            titleRes = R.string.settings_section_the_app,
            items = listOf(
                SettingsOption.RATE_THE_APP
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )

        // Only shown outside debug mode
        val sectionDebugSpace =
            if (!isDebug) DebugSpaceItem() else null

        // This section is always built, but the list below includes it only when isDebug is true.
        val sectionDebug = Section(
            titleRes = R.string.settings_section_debug,
            items = listOf(
                SettingsOption.DEBUG
            )
                .map { id ->
                    ClickableItem(
                        itemId = id,
                        leadingIcon = iconResource(id.icon),
                        actionDescription = id.title
                    )
                }
        )

        // Debug builds get the debug section in the fifth slot, and other builds get the spacer
        // there, so the list always has five entries.
        state.list = listOfNotNull(
            sectionMyItems,
            sectionMyExperience,
            sectionHelp,
            sectionTheApp,
            sectionDebugSpace,
            if (isDebug) sectionDebug else null
        )
    }

    /**
     * When fetch is true, it fetches and activates remote values first and stamps the time. It
     * always re-reads every remote value afterwards.
     */
    suspend fun refreshDefaults(viewModel: SettingsViewModel, fetch: Boolean) {
        val uiState = viewModel.uiState
        // Set before the first suspension, so loading stays visible for the whole fetch.
        uiState.isLoading = true
        // Any exception from fetching or reading is caught and dropped, so isLoading is still
        // reset below. A failure before the values assignment leaves the earlier values in place.
        runCatching {
            if (fetch) {
                viewModel.remoteConfig.fetchAndActivate()
                // Stamped only after fetchAndActivate returns without throwing, so a failed fetch
                // keeps the previous time.
                viewModel.uiState.lastUpdated = Clock.now().toString()
            }
            // Remote values sorted by key
            viewModel.uiState.values = viewModel.remoteConfig
                .getAll().toList().sortedWith(compareBy { it.first })
        }
        uiState.isLoading = false
    }
}
