/*
 * Immutable values for one optional sleep session, with its date and selected count kept as
 * strings; isFreeApp is always the inverse of isPremiumApp.
 */
package app.renlefen

import app.database.SleepSession

data class UiState(
        val isPremiumApp: Boolean,

        val session: SleepSession?,
        val sessionDate: String,

        val renleFenSelectedCount: String,
        val isEditModelEnabled: Boolean,
        val isAskMeThisVisible: Boolean,
        val isRenleFenHelpVisible: Boolean,
        val isAskMeThisChecked: Boolean
) {

    val isFreeApp: Boolean
        get() = !isPremiumApp
}
