package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Stands for the lifecycle library's view-model helpers under the names the code calls. */
object c1_2 {
    /** The view model's viewModelScope, cancelled when the view model is cleared. */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
