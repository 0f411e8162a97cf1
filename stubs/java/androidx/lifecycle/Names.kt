// Stand-in names for androidx.lifecycle types.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias S_2 = ViewModel
typealias Y_2 = ViewModelStoreOwner
typealias k_2 = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.c(): CreationExtras = defaultViewModelCreationExtras
