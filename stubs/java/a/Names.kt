// Stand-in name: the geometry library's throw for a Size that is unspecified (a_2.V).
package a

object a_2 {
    @JvmStatic fun V(): Unit = throw IllegalStateException("Size is unspecified")
}
