package app.scaffold.topbar

/** The sheet scaffold's names for the top bar's state and measure policy. */
typealias AlarmViewModel = TopBarState

internal typealias SheetMeasurePolicy = TopBarMeasurePolicy

/** The sheet scaffold's defaults, the key of its measure policy. */
internal object SheetDefaults

/** The parent data that a sheet child carries. */
class BarState
