/*
 * Single-method callback that receives one value of type T.
 */
package callbacks

fun interface Consumer<T> {
    fun accept(value: T)
}
