package app.ui.screens

import time.Clock2 as Clock

internal object SettingsCoroutine {

    suspend fun refreshDefaults(viewModel: SettingsViewModel, fetch: Boolean) {
        val uiState = viewModel.uiState
        uiState.isLoading = true
        // Any failure is swallowed. values and lastUpdated keep their previous contents, and
        // loading is still cleared below.
        runCatching {
            if (fetch) {
                viewModel.remoteConfig.fetchAndActivate()
                // Set only after fetchAndActivate returns without throwing.
                viewModel.uiState.lastUpdated = Clock.now().toString()
            }
            // Remote values sorted by key
            viewModel.uiState.values = viewModel.remoteConfig
                .getAll().toList().sortedWith(compareBy { it.first })
        }
        uiState.isLoading = false
    }
}
