package sleeptimer

import timer.SleepTimerController

internal suspend fun applyPickerType(controller: SleepTimerController, viewModel: SleepTimerViewModel) {
    val settings = viewModel.settings()
    // The saved selection index must lie within pickerTypes, or this lookup throws.
    val type = SleepTimerViewModel.pickerTypes[settings.selection.index]
    controller.select(type, true)
}
