// Stand-in names: the shrinker's names for androidx.compose.runtime types and Composer members,
// handing on to the real runtime.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("DEPRECATION")

package R

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

/** MutableIntState.intValue = value, as the shrunk code writes it. */
fun MutableIntState.g(value: Int) {
    intValue = value
}

/** MutableIntState.intValue, as the shrunk code reads it. */
fun MutableIntState.j(): Int = intValue

/** State.getValue(), the JVM getter of value, as the shrunk code calls it. */
fun <T> State<T>.getValue(): T = value

/** MutableState.setValue(value), the JVM setter of value, as the shrunk code calls it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

fun Composer.t(): Boolean = skipping
fun Composer.x() = skipToGroupEnd()
fun Composer.y(local: CompositionLocal<*>): Any? = consume(local)
fun Composer.k(value: Any?): Boolean = changed(value)
fun Composer.J(value: Any?): Boolean = changedInstance(value)
fun Composer.f(): Any? = rememberedValue()
fun Composer.D(value: Any?) = updateRememberedValue(value)
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.H() = endReplaceableGroup()
fun Composer.K(key: Int) = startReplaceGroup(key)
fun Composer.C() = endReplaceGroup()
fun Composer.E(): Int = compoundKeyHash
fun Composer.A(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.v(): Applier<*> = applier
fun Composer.s() = startReusableNode()
fun Composer.l(): Boolean = inserting
fun <T> Composer.w(factory: () -> T) = createNode(factory)
fun Composer.B() = useNode()
fun Composer.I() = endNode()
fun Composer.p(key: Int): Composer = startRestartGroup(key)
fun Composer.T(): ScopeUpdateScope? = endRestartGroup()
fun Composer.c(value: Boolean): Boolean = changed(value)
/** The shrunk end(isNode): a node's end, or a replace group's. */
fun Composer.R(node: Boolean) = if (node) endNode() else endReplaceGroup()
val Composer.O: Boolean get() = inserting
fun Composer.O(): CompositionLocalMap = currentCompositionLocalMap
val Composer.P: Int get() = compoundKeyHash

/** The restart lambda of a scope (its block), as the shrunk code sets it. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** Composer.Empty, the marker of a slot not yet remembered. */
object s_2 {
    @JvmField val a: Any = Composer.Empty
}

fun Composer.h(value: Int): Boolean = changed(value)
