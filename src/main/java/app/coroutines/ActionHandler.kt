/*
 * Routes values collected from flows into view models, a stats logger and billing analytics, with
 * the branch picked by the case index fixed at construction. Each emitted value is cast to the
 * type its branch expects and then written into state on the target, appended to a list that is
 * saved to a file, logged as a purchase outcome, expanded into selection options, or used to start
 * a weather fetch. The handler keeps only its target and index; any other state lives in the
 * targets.
 */
package app.coroutines

import analytics2.AnalyticsTracker
import analytics2.SleepStatsLogger
import analytics2.SleepTrackingStatsEntry
import app.logview.InsightArticle
import app.pellerex.PelleRexViewModel
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import app.insights2.AllSelectionOption
import app.insights2.CategoryOption
import app.insights2.InsightsViewModel
import app.insights2.SelectionOption
import androidx.lifecycle.viewModelScope
import app.weather2.FetchWeatherCoroutine
import app.weather2.WeatherViewModel
import app.billing2.BillingError
import app.billing2.PurchaseCancelled
import app.billing2.PurchaseResult
import app.billing3.BillingScope
import app.logging.AppLogger
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.sounds.SoundsDispatchFunction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Flow collector whose handling of each value is chosen by [caseIndex]; [target] is the object the values are applied to.
 */
class ActionHandler(val target: Any, val caseIndex: Int) : FlowCollector<Any?> {

    /**
     * Runs on the collecting coroutine for each value, so the blocking file write in case 8 holds
     * that coroutine's thread until it finishes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {

        // Each case index expects its own target and value types, so an index paired with the
        // wrong target or value fails with a ClassCastException. Any index without its own branch
        // throws; the other kinds stand in ActionHandlerUnused.kt.
        when (caseIndex) {

            5 -> {
                val categoryFolders = value as List<DreamDiaryUiItem>
                val viewModel = target as PelleRexViewModel
                // The same list goes into the view model field and its observable items state, so
                // both stay in step.
                viewModel.dreams = categoryFolders
                viewModel.dreamsState.items.value = categoryFolders
            }

            8 -> {
                val entry = value as SleepTrackingStatsEntry
                val logger = target as SleepStatsLogger
                // Entries build up in memory for the logger's lifetime, so each emission adds one
                // more.
                logger.entries.add(entry)

                val data = logger.entries
                if (data.isNotEmpty()) {
                    val file = logger.statsFile
                    val json = logger.jsonBridge.json
                    // writeText replaces the file's contents, so after the third entry the file
                    // holds a JSON array of all three, not only the newest.
                    file.writeText(json.encodeToString(ListSerializer(SleepTrackingStatsEntry.Companion.serializer() as KSerializer<SleepTrackingStatsEntry>), data))
                }
            }

            13 -> {
                val purchase = value as PurchaseResult
                val billingScope = target as BillingScope
                // Every result is logged, including the kinds that the else branch below otherwise
                // ignores.
                AppLogger.d("BillingAnalytics:" + value)
                when (purchase) {
                    is PurchaseCancelled -> {
                        val analyticsTracker = billingScope.analytics as AnalyticsTracker
                        analyticsTracker.logPurchase(AnalyticsEvents.PurchaseEvent.Cancel)
                    }
                    is BillingError -> {

                        val responseCode = purchase.code
                        val debugMessage = purchase.context

                        val analyticsTracker = billingScope.analytics as AnalyticsTracker
                        // The error's code and context go into SoundsDispatchFunction, which is
                        // passed as the Bundle callback for the billing_setup event.
                        analyticsTracker.client.log("billing_setup", SoundsDispatchFunction(responseCode, debugMessage, 1) as (android.os.Bundle) -> Unit)
                    }
                    else -> {}
                }
            }

            16 -> {
                val pair = value as Pair<List<InsightArticle>, InsightArticle.Category?>
                val articles = pair.first
                val selectedCategory = pair.second
                val mutableState = target as InsightsViewModel
                val articlesState = mutableState.listState
                articlesState.primary.value = articles
                // Given three categories and the second one selected, the list holds four options:
                // an unselected "all" option, then one option per category in declaration order,
                // with only the second category marked selected.
                val list = mutableListOf<SelectionOption>()
                list.add(AllSelectionOption(selectedCategory == null))
                for (category in InsightArticle.Category.entries) {
                    list.add(CategoryOption(isSelected = selectedCategory == category, category = category))
                }
                val selectionOptions = list.toList()
                // Articles are published before the options, so observers may briefly see new
                // articles with the old options.
                articlesState.secondary.value = selectionOptions
            }


            23 -> {
                val isEnabled = value as Boolean
                val weatherViewModel = target as WeatherViewModel
                // A false value does nothing and cancels no fetch already running; a true value
                // starts a fetch in viewModelScope, so it ends when the view model is cleared.
                if (isEnabled) {
                    weatherViewModel.viewModelScope.launch { FetchWeatherCoroutine(2, weatherViewModel).run() }
                }
            }


            else -> throw IllegalArgumentException("No branch for kind $caseIndex")
        }
        return Unit
    }
}
