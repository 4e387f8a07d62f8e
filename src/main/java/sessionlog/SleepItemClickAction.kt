/*
 * Handles a click on a sleep session card. Variant 0 turns on selection mode and selects the card.
 * Any other variant toggles the card's selection and may hand its start time to the sync flow.
 */
package sessionlog

import app.settings.SettingsStore

internal class SleepItemClickAction(
    private val item: SleepSessionItem,
    private val viewModel: LogListViewModel,
    private val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        if (variant == 0) {
            // Enters selection mode with this item selected
            viewModel.sessionState.appData.setSelectionMode(true)
            item.isSelected = true
        } else {
            val checked = viewModel.sessionState.appData.toggleSelection(item)
            // The sync step runs only when the toggle leaves the card unchecked, and then only if
            // loading is true or hasSessions2 is false.
            if (!checked && (viewModel.sessionState.loading.value || !(viewModel.settings as SettingsStore).hasSessions2)) {
                // Demo sessions are opened without an id
                viewModel.commonStateRepo.lastSyncTime =
                    (if (item.sleepSession.isDemoData) null else item.startMillis) ?: -1L
                // lastSyncTime is written before SyncState is sent. For demo data the null falls
                // through to -1.
                viewModel.refreshTracker.send(SyncState)
            }
        }
    }
}
