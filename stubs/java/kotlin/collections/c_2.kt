// Stand-in name: the Key of an Android key code (Key(nativeKeyCode)), as its number: the code in
// the upper 32 bits.
package kotlin.collections

object c_2 {
    @JvmStatic
    fun d(nativeKeyCode: Int): Long = nativeKeyCode.toLong() shl 32
}
