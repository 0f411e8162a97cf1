// Stand-in name: androidx.compose.ui.input.pointer.PointerInputScope (v_2).
package v0

typealias v_2 = androidx.compose.ui.input.pointer.PointerInputScope
