// Stand-in names: material3 composables (JVM names Surface-T9BRK9s, AlertDialog-Oix01E0,
// Text--4IGK_g, in two shrunk forms, TextButton) as the shrunk code calls them with an explicit composer.
package androidx.compose.material3

import R.compose
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

object K0_2 {
    /** Surface(modifier, color = color) { content() } */
    @JvmStatic
    fun a(
        modifier: Modifier, shape: Any?, color: Color, tonalElevation: Float, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { Surface(modifier = modifier, color = color, content = slot(content)!!) }
}

object w0_2 {
    /** AlertDialog(onDismissRequest, confirmButton, dismissButton, title, text) */
    @JvmStatic
    fun a(
        onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = slot(confirmButton)!!,
            modifier = modifier ?: Modifier,
            dismissButton = slot(dismissButton),
            title = slot(title),
            text = slot(text),
        )
    }

    /** TextButton(onClick, modifier, enabled) { content() }; bit 4 of defaults leaves enabled at true */
    @JvmStatic
    fun f(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        TextButton({ onClick() }, modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled) {
            // A ComposableLambda counts as a two-argument function to a cast, so it is called as compiled code calls it.
            @Suppress("UNCHECKED_CAST")
            if (content is ComposableLambda) content.invoke(this, currentComposer, 0) else (content as @Composable RowScope.() -> Unit)()
        }
    }
}

object R0_2 {
    /** Text(text, modifier, color, fontSize) */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose { Text(text, modifier ?: Modifier, color = color, fontSize = fontSize) }

    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing) */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String?, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        Text(text.orEmpty(), modifier ?: Modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing)
    }
}

object Q_2 {
    /** Icon(imageVector, contentDescription, modifier, tint) (JVM name Icon-ww6aTOc) */
    @JvmStatic
    @JvmName("a")
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { Icon(imageVector, contentDescription, modifier ?: Modifier, tint) }
}
