/*
 * Provides one callback class whose behavior is picked by a fixed index. Most cases write a focus
 * flag, a text value or a movie into one shared MutableState, while one case reads that state as a
 * Boolean and paints a radial glow. The index is set at construction and checked on every call by
 * a single when expression, so each instance always takes the same branch.
 */
package app.ui.channels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.ui.theme.AppColors
import com.welnozo.player.data.models.Movie
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

/**
 * One class serves many setters, picked by index. The index must match the argument type: 2–4,
 * 17–19 and 28 need a String. 14, 15, 22 and 24 store focusState.isFocused. 16 takes a Boolean?, 25
 * takes a Movie? and 12 takes a draw scope. Any other index, including 29 and above or a negative
 * one, falls to the else branch and casts p1 to FocusState. A wrong type throws ClassCastException.
 */
class StateSetterLambda(val index: Int, val state: MutableState<Any?>) : (Any?) -> Any? {
    /**
     * Returns Unit for every index. What gets written depends only on the index, never on
     * inspecting the runtime type of p1.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        // Each index maps to one branch. Bodies such as those for 2, 3 and 4 are identical, so
        // only the caller's choice of index tells them apart.
        when (index) {
            // Indexes 0, 1, 5–11, 13, 20, 21, 23, 26 and 27, and the else branch, store what
            // FocusCalls.isFocused returns for the focus state. Indexes 14, 15, 22 and 24 read
            // isFocused on it directly.
            0 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            1 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            2 -> {
                // A null p1 throws here, as in every String branch, since the cast is to non-null
                // String.
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            3 -> {
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            4 -> {
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            5 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            6 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            7 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            8 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            9 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            10 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            11 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            12 -> {
                // Draws a radial glow behind the content while the flag is set
                val drawScope = p1 as DrawScope
                // Throws if the state holds null or a non-Boolean; false draws nothing.
                if (state.getValue() as Boolean) {
                    val accent = AppColors.Accent
                    // The glow fades from accent at 15% alpha, through 5%, to fully transparent.
                    val innerColor = accent.copy(alpha = 0.15f)
                    val middleColor = accent.copy(alpha = 0.05f)
                    val transparent = Color.Transparent
                    val colors = listOf(innerColor, middleColor, transparent)
                    val width = drawScope.size.width
                    val half = 2f
                    // The center is half the width and half the height, for example (100, 50) for
                    // a 200×100 area.
                    val center = Offset(width / half, drawScope.size.height / half).packedValue
                    // The packed size is checked before drawing, and the same packed value later
                    // supplies the width and height bits for the gradient radius.
                    val size = drawScope.size.packedValue
                    // Unspecified size
                    if (size == 9205357640488583168L) {
                        throw IllegalStateException("Size is unspecified")
                    }
                    // The gradient radius is 0.9 times the larger side, read from the packed size
                    // with the sign bit masked off, while the circle's radius is half the smaller
                    // side. For a 200×100 area the gradient reaches 180 but the circle ends at 50,
                    // so only the inner part of the fade is drawn.
                    drawScope.drawCircle(
                        androidx.compose.ui.graphics.BrushCalls.radialGradient(
                            colors, center,
                            Math.max(
                                Float.fromBits(((size shr 32) and 0x7fffffffL).toInt()),
                                Float.fromBits((size and 0x7fffffffL).toInt())
                            ) * 0.9f, 8
                        ),
                        drawScope.size.minDimension / 2.0f,
                        drawScope.center, style = Fill
                    )
                }
                return unit
            }
            13 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            14 -> {
                val focusState = p1 as FocusState
                // Produces the same kind of result as the FocusCalls branches: a Boolean focus
                // flag.
                state.setValue(focusState.isFocused)
                return unit
            }
            15 -> {
                val focusState = p1 as FocusState
                state.setValue(focusState.isFocused)
                return unit
            }
            16 -> {
                // StateHelpers.setBoolean decides what a null Boolean does to the state.
                StateHelpers.setBoolean(state, p1 as Boolean?)
                return unit
            }
            17 -> {
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            18 -> {
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            19 -> {
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            20 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            21 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            22 -> {
                val focusState = p1 as FocusState
                state.setValue(focusState.isFocused)
                return unit
            }
            23 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            24 -> {
                val focusState = p1 as FocusState
                state.setValue(focusState.isFocused)
                return unit
            }
            25 -> {
                val movie = p1 as Movie?
                if (movie != null) {
                    state.setValue(movie)
                }
                return unit
            }
            26 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            27 -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
            28 -> {
                val text = p1 as String
                state.setValue(text)
                return unit
            }
            else -> {
                state.setValue(androidx.compose.ui.focus.FocusCalls.isFocused(p1 as FocusState, "it"))
                return unit
            }
        }
    }
}
