// BasicTextField(String, ...) as the lowered code calls it with an explicit composer and its flags.
// Bits of [defaults] leave enabled (3), maxLines (9) and minLines (10) at their defaults.
package androidx.compose.foundation.text

import androidx.compose.runtime.compose
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object TextFieldCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BasicTextField(
        value: String, onValueChange: Any, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: VisualTransformation, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush,
        decorationBox: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        BasicTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = modifier,
            enabled = defaults and 0x8 != 0 || enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            singleLine = singleLine,
            maxLines = if (defaults and 0x200 != 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (defaults and 0x400 != 0) 1 else minLines,
            visualTransformation = visualTransformation,
            cursorBrush = cursorBrush,
            // The box comes as a ComposableLambda (rememberComposableLambda), which a cast to the
            // composable function type would refuse: its arity reads as 2.
            decorationBox = { inner -> (decorationBox as ComposableLambda).invoke(inner, currentComposer, 0) },
        )
    }
}
