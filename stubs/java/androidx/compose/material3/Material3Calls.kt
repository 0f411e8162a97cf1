// Material3 composables as the lowered code calls them, with an explicit composer and its flags:
// Surface, AlertDialog, TextButton, Text (in two forms) and Icon, whose JVM names (Surface-T9BRK9s,
// Text--4IGK_g, Icon-ww6aTOc ...) Java source cannot write.
package androidx.compose.material3

import androidx.compose.runtime.compose
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

// A slot taking a scope: a ComposableLambda implements every arity, and Kotlin's checked cast to a
// function type would take it for the first one, so the cast is left unchecked.
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(content: Any): T = content as T

object Material3Calls {
    /** Surface(modifier, color = color) { content() } */
    @JvmStatic
    fun Surface(
        modifier: Modifier, shape: Any?, color: Color, tonalElevation: Float, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { Surface(modifier = modifier, color = color, content = slot(content)!!) }

    /** AlertDialog(onDismissRequest, confirmButton, dismissButton, title, text) */
    @JvmStatic
    fun AlertDialog(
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
    fun TextButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        TextButton({ onClick() }, modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled, content = unchecked<@Composable RowScope.() -> Unit>(content))
    }

    /** Text(text, modifier, color, fontSize) */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose { Text(text, modifier ?: Modifier, color = color, fontSize = fontSize) }

    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing) */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String?, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        Text(text.orEmpty(), modifier ?: Modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing)
    }

    /** Icon(imageVector, contentDescription, modifier, tint) (JVM name Icon-ww6aTOc) */
    @JvmStatic
    @JvmName("Icon")
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { Icon(imageVector, contentDescription, modifier ?: Modifier, tint) }
}
