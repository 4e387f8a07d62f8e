@file:OptIn(KoinInternalApi::class)

package initializers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import newsletter.NewsletterViewModel
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

/**
 * A fragment's view model from Koin, chosen by [kind], in the store of the owner that [storeOwner] yields:
 * kind 20 is NewsletterFragment's NewsletterViewModel.
 */
class ViewModelInitializer(
    private val kind: Int,
    private val owner: Fragment,
    private val storeOwner: () -> Any,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        20 -> create(NewsletterViewModel::class)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }

    private fun <T : ViewModel> create(cls: KClass<T>): T = resolveViewModel(
        cls,
        (storeOwner() as ViewModelStoreOwner).viewModelStore,
        null,
        owner.defaultViewModelCreationExtras,
        null,
        a.a_2.u(owner),
        null,
    )
}
