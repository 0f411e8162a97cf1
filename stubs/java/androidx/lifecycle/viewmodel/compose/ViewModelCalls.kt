// Adapters to lifecycle-viewmodel-compose: LocalViewModelStoreOwner.current and viewModel(),
// called with an explicit composer.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.composeValue
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * viewModel here gives its result typed as ViewModel, not as T as the library's viewModel does.
 */
object ViewModelCalls {
    /** LocalViewModelStoreOwner.current */
    @JvmStatic
    fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? =
        composer.composeValue { LocalViewModelStoreOwner.current }

    /** viewModel(modelClass, owner, extras = extras) */
    @JvmStatic
    fun <T : ViewModel> viewModel(modelClass: KClass<T>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): ViewModel =
        composer.composeValue { androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, extras = extras) }
}
