// Stand-in for the JVM facade of androidx.compose.ui.platform's Android composition locals,
// which Kotlin source cannot name: a is LocalConfiguration, b is LocalContext.
package compose.platform

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
}
