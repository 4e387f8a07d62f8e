// Branches of SleepStartSheetFactory whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles.
//   kind 9 (the device placement sheet): app/database/StartSleepSessionAction.kt (state 3); it waits on
//       com.dorbenor.app.ui.placement.PlacementSheetFactory, which exists nowhere yet (nor the sheet's
//       content: PlacementViewModel, PlacementUiState, PlacementCallbacks).
package deferred

import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.placement.PlacementSheetFactory

        9 -> PlacementSheetFactory.newInstance(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON)
