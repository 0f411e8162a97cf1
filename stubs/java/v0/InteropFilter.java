// Stand-in: PointerInteropFilter.disallowIntercept as x_2.c reads it (internal to Kotlin callers).
package v0;

import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent;

final class InteropFilter {
    static boolean disallowIntercept(RequestDisallowInterceptTouchEvent request) {
        PointerInteropFilter filter = request.getPointerInteropFilter$ui();
        return filter != null && filter.getDisallowIntercept$ui();
    }
}
