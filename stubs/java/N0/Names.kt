// Stand-in names for androidx.compose.ui.text.input's VisualTransformation (P_2), its None (O_2.a)
// and PasswordVisualTransformation (A_2).
package N0

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

typealias P_2 = VisualTransformation

@Suppress("FunctionName")
fun A_2(): VisualTransformation = PasswordVisualTransformation()

object O_2 {
    @JvmField val a = VisualTransformation.None
}
