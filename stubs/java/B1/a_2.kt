// Stand-in names for androidx.lifecycle.viewmodel.CreationExtras.
package B1

import androidx.lifecycle.viewmodel.CreationExtras

typealias c_2 = CreationExtras

object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
