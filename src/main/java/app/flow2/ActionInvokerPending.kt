// Branch of ActionInvoker for kind 26, whose creator (com/google/common/reflect/a_2Screens.kt, as HandlerReference)
// is not built yet; kept out of the build (not-built.txt). Moved verbatim from ActionInvoker.kt.
package app.flow2

import app.track.TrackViewModel
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet

            26 -> (receiver as TrackViewModel).showBottomSheet(BottomSheet.PhaseDetail)
