package app.coroutines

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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose handling of each value is chosen by [caseIndex]; [target] is the object the values are applied to.
 */
class ActionHandler(val target: Any, val caseIndex: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {

        // Each case index expects its own target and value types, so an index paired with the
        // wrong target or value fails with a ClassCastException. Any index without its own branch
        // throws; the other kinds stand in ActionHandlerUnused.kt.
        when (caseIndex) {

            5 -> {
                val categoryFolders = value as List<DreamDiaryUiItem>
                val viewModel = target as PelleRexViewModel
                // Both the plain field and the observable state get the same list, keeping direct
                // readers and observers in step.
                viewModel.dreams = categoryFolders
                viewModel.dreamsState.items.value = categoryFolders
            }

            16 -> {
                val pair = value as Pair<List<InsightArticle>, InsightArticle.Category?>
                val articles = pair.first
                val selectedCategory = pair.second
                val mutableState = target as InsightsViewModel
                val articlesState = mutableState.listState
                articlesState.primary.value = articles
                val list = mutableListOf<SelectionOption>()
                // Exactly one option is selected: "All" when no category is chosen, otherwise the
                // matching category. The options are "All" first, followed by one per category in
                // enum order.
                list.add(AllSelectionOption(selectedCategory == null))
                for (category in InsightArticle.Category.entries) {
                    list.add(CategoryOption(isSelected = selectedCategory == category, category = category))
                }
                val selectionOptions = list.toList()
                articlesState.secondary.value = selectionOptions
            }


            23 -> {
                val isEnabled = value as Boolean
                val weatherViewModel = target as WeatherViewModel
                if (isEnabled) {
                    weatherViewModel.viewModelScope.launch { FetchWeatherCoroutine(2, weatherViewModel).run() }
                }
            }


            else -> throw IllegalArgumentException("No branch for kind $caseIndex")
        }
        return Unit
    }
}
