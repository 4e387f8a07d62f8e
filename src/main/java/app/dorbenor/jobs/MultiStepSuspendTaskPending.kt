// Branches of MultiStepSuspendTask whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 24: src/main/java/app/tortavio/LorsaZoLoadCoroutine.kt
// 27: src/main/java/app/audiofiles/CallbackDispatcher.kt
// 28: src/main/java/app/ui/render/MultiHolder.kt
// Moved verbatim from MultiStepSuspendTask.kt (the when lines and the methods they call); with the imports that they use.
package app.dorbenor.jobs

import domain.TimerSettingsUseCase
import timer.TimerUiState

// The when lines of these kinds in invoke:
            24 -> loadTimerSettings()
            27 -> runBeforeEmit()
            28 -> runWithFinalizer()

    private suspend fun loadTimerSettings() {
        val useCase = firstArg as TimerSettingsUseCase
        val uiState = argument as TimerUiState
        uiState.duration.value = useCase.settings.sleepTimerDuration()
        uiState.fadeOutEnabled.value = useCase.settings.isFadeOutEnabled()
    }

    private suspend fun runBeforeEmit() {
        (receiver as y0.e_2).B?.invoke()
        (argument as z0.e_2).a(firstArg as y0.d_2)
    }

    private suspend fun runWithFinalizer() {
        val interaction = argument as y0.f_2
        // D runs in the finally block, so it follows C even when a() throws.
        try {
            interaction.C?.invoke()
            (firstArg as z0.e_2).a(interaction)
        } finally {
            interaction.D?.invoke()
        }
    }
