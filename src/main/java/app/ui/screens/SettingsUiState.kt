package app.ui.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The remote-config viewer's state (SettingsViewModel): the values that the remote config holds
 * (first tab) and the XML defaults (second tab), each sorted by key, whether a fetch runs and when
 * the last one ended.
 */
class SettingsUiState {
    val selectedTab = mutableIntStateOf(0)

    /** The row shown whole; -1 leaves every row collapsed. */
    val expandedIndex = mutableIntStateOf(-1)
    val firstTabPairs = mutableStateOf(emptyList<Pair<String, String>>())
    val secondTabPairs = mutableStateOf(emptyList<Pair<String, String>>())

    var values: List<Pair<String, String>> by firstTabPairs
    var defaults: List<Pair<String, String>> by secondTabPairs
    var isLoading: Boolean by mutableStateOf(false)
    var lastUpdated: String by mutableStateOf("")
}
