package q5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The lifecycle library's Compose view-model owner under the short name that the compiled bodies call. */
object a_2 {
    /** LocalViewModelStoreOwner.current: the owner of the screen's view models, null when there is none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer): ViewModelStoreOwner? {
        val body: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        return (body as (Composer, Int) -> ViewModelStoreOwner?).invoke(composer, 0)
    }
}
