// Stand-in names: a geometry Offset(x, y) as its packed long (l_2.e).
package P2

object l_2 {
    @JvmStatic fun e(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
