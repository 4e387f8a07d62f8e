package app.ralvonex.selection

import app.style.SelectionTarget

/** The debug chart selection, under the name that SleepChartLoader reads it by. */
typealias Selection = SelectionTarget
