// Branches of AppDataHolder whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Branches of the constructor AppDataHolder(variant):
// 7: app/callbacks2/ChartViewModel.kt
// 11: app/permission/ui/PermissionsViewModel.kt (needs TrackingPermissionFilter, observable.ObservableList)
// else (variant 0): sessionlog/LogListViewModel.kt (creates app.tortavio.LambdaDispatcher kind 24, itself pending)
// (7 needs observable.ObservableList and SleepPhasesChartData.DEFAULT, which no built file holds)
package app.state

import app.tortavio.LambdaDispatcher
import observable.ObservableList
import app.permission.ui.TrackingPermissionFilter

            7 -> {
                val type = PriraLorChartType.Line
                val defaultData = SleepPhasesChartData.DEFAULT
                val pairs = arrayOf(
                    type to defaultData,
                    PriraLorChartType.Rects to defaultData,
                    PriraLorChartType.Curve to defaultData
                )
                val list = ObservableList<Pair<PriraLorChartType, SleepPhasesChartData>>()
                list.addAll(pairs.toList())
                first = list
                second = ComposerUpdater.mutableStateOf(PriraLorChartType.Companion.entries.first())
                third = ComposerUpdater.mutableStateOf(true)
            }
            11 -> {
                first = ObservableList<Any?>()
                // Both derived states capture this holder. Here third is assigned before second.
                third = ComposerUpdater.derivedStateOf(TrackingPermissionFilter(this, 0))
                second = ComposerUpdater.derivedStateOf(TrackingPermissionFilter(this, 1))
            }
            else -> {
                first = IndexedProvider(22)
                second = ComposerUpdater.mutableStateOf(false)
                third = ComposerUpdater.derivedStateOf(LambdaDispatcher(this, 24))
            }
