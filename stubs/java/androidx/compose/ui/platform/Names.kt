// Stand-in names for androidx.compose.ui.platform: the focus manager and keyboard controller
// locals (v0_2), SoftwareKeyboardController (h1_2) and its hide (a) and show (b).
package androidx.compose.ui.platform

typealias h1_2 = SoftwareKeyboardController

object v0_2 {
    @JvmField val g = LocalFocusManager
    @JvmField val n = LocalSoftwareKeyboardController
}

fun SoftwareKeyboardController.a() = hide()
fun SoftwareKeyboardController.b() = show()
