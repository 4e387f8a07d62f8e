package app.ui.logoptions

import app.ui.binding.SwitchGroupBinding

// The options sheet's names for the views of its binding, in the binding's constructor order.
val SwitchGroupBinding.debugOptions get() = bottomGroup
val SwitchGroupBinding.optionChartType get() = bottomStart
val SwitchGroupBinding.optionDeleteSession get() = bottomTitle
val SwitchGroupBinding.optionExcludeStatsSwitch get() = checkbox
val SwitchGroupBinding.optionExport get() = endText
val SwitchGroupBinding.optionMakeNotes get() = extraField
val SwitchGroupBinding.optionRecalculateChart get() = inputReps
val SwitchGroupBinding.optionToggleDebug get() = startText
val SwitchGroupBinding.optionUpdateGoals get() = startTitle
