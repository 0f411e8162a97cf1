// Stand-in name for androidx.compose.ui.layout.MeasurePolicy.
package z0

typealias N_2 = androidx.compose.ui.layout.MeasurePolicy
