// Stand-in name: androidx.compose.foundation.gestures.detectTapGestures with only onTap (d), as the
// shrunk pointer-input bodies call it.
package v

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object c1_2 {
    suspend fun d(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)
}
