// Steps that the path nodes' hashCode and toString share.
package shared

object DataClassSteps {
    /** A hashCode step: ([hash] + [value]'s hash code) * [factor]. */
    @JvmStatic
    fun hashStep(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** A toString's end: appends [value], then [end], and gives the text. */
    @JvmStatic
    fun toStringEnd(builder: StringBuilder, value: Float, end: Char): String = builder.append(value).append(end).toString()
}
