// Stand-in names for androidx.compose.ui Modifier and Alignment.
package d0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import R.RuntimeInternals

typealias p_2 = Modifier

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val l: Alignment.Horizontal = Alignment.Start
}

/** The Modifier companion, the empty modifier. */
object o_2 {
    @JvmField val a: Modifier = Modifier
}

object r_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = RuntimeInternals.materializeModifier(composer, modifier)
}
