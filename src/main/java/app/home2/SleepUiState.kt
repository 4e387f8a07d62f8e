package app.home2

/**
 * What the home screen draws: [mode], the state of the alarm and the picker, and [eventHandler],
 * which the screen's controls call.
 */
class SleepUiState(
    @JvmField val mode: SleepAlarmViewModel,
    @JvmField val eventHandler: DataManagementEventHandler,
)
