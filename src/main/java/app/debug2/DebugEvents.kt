package app.debug2

/** Asks the debug screen to build its rows again. */
object RefreshOptionsAction : DebugEvent()

object OpenNewUiAction : DebugEvent()

object OpenSleepLogAction : DebugEvent()

object OpenAlarmTestAction : DebugEvent()

object OpenDataExportAction : DebugEvent()

/** Posted after the cache tokens went out. */
object ResetCacheAction : DebugEvent()

object OpenLogsAction : DebugEvent()

object OpenAboutAction : DebugEvent()
