// Stand-in name: kotlin.coroutines.Continuation (e_2).
package y2

typealias e_2<T> = kotlin.coroutines.Continuation<T>
