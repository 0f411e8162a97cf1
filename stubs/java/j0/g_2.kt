// Stand-in names: a geometry Size's width (d), height (b) and minDimension (c), read from its packed long.
package j0

object g_2 {
    @JvmStatic fun d(size: Long): Float = Float.fromBits((size shr 32).toInt())
    @JvmStatic fun b(size: Long): Float = Float.fromBits(size.toInt())
    @JvmStatic fun c(size: Long): Float = minOf(Math.abs(d(size)), Math.abs(b(size)))
}
