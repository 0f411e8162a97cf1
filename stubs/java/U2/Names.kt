// Stand-in name: kotlinx.coroutines.CoroutineScope (G_2).
package U2

typealias G_2 = kotlinx.coroutines.CoroutineScope
