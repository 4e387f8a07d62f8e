/*
 * Groups the morning screen's goal, fact and wisdom; each may be null.
 */
package app.chartui

import com.dorbenor.app.ui.model.BackendProvidedDetail
import com.dorbenor.app.ui.model.GridItemModel

data class SelectedMorningDetails(
    val goal: GridItemModel?,
    val fact: BackendProvidedDetail?,
    val wisdom: BackendProvidedDetail?
)
