package sleeptimer

import app.home2.SleepAlarmViewModel as SleepTimerViewModel
import app.sleep.ui.SleepTimePicker as SleepTimerController

internal suspend fun applyPickerType(controller: SleepTimerController, viewModel: SleepTimerViewModel) {
    val settings = viewModel.getSleepAlarm()
    // The alarm type's position must lie within types, or this lookup throws.
    val type = SleepTimerViewModel.types[settings.type.ordinal]
    controller.setSelectedType(type, true)
}
