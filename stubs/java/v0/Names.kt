// Stand-in names: androidx.compose.ui.input.pointer.PointerInputScope (v_2); PointerInteropFilter (x_2),
// which Kotlin callers cannot name (internal), through its RequestDisallowInterceptTouchEvent, whose
// call sets the filter's disallowIntercept (c).
package v0

typealias v_2 = androidx.compose.ui.input.pointer.PointerInputScope

typealias x_2 = androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent

var x_2.c: Boolean
    get() = InteropFilter.disallowIntercept(this)
    set(value) = invoke(value)
