// Stand-in name: a ViewModel's viewModelScope (M_2.i), as the shrunk code reads it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object M_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
