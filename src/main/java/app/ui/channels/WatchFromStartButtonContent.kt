/*
 * Fills a row-scoped button slot with a replay icon, a 6-wide gap and a label. Icon and label are
 * green when toggleState holds true and use the outline color otherwise. The icon vector is built
 * once into a top-level cache and reused by every later call and every instance.
 */
package app.ui.channels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.AppColors
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * toggleState must hold a Boolean; null or any other type makes the color cast throw.
 */
class WatchFromStartButtonContent(
    val fontSize: TextUnit,
    val toggleState: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()

        // The body is skipped only when bit 4 of flags is set, bit 0 is clear and composer.skipping
        // returns true. With bit 0 set, the body always runs.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Builds the Filled.Replay icon on first use and caches it
            var replayIcon = cachedReplayIcon
            if (replayIcon == null) {
                // A 24 dp default size over a 24×24 viewport, so path units map one to one onto
                // dp.
                val builder = ImageVector.Builder("Filled.Replay", 24.dp, 24.dp, 24f, 24f)
                val defaultFillType = androidx.compose.ui.graphics.PathFillType.NonZero
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // Arrow head: starts at (12, 5), goes up to (12, 1), diagonally to (7, 6), on by
                // (5, 5) to (12, 11), then back up to (12, 7).
                path.moveTo(12.0f, 5.0f)
                path.verticalLineTo(1.0f)
                path.lineTo(7.0f, 6.0f)
                path.lineToRelative(5.0f, 5.0f)
                path.verticalLineTo(7.0f)
                // The curves trace a ring around (12, 13): the inner side runs at radius 6 from
                // (12, 7) round to (6, 13), then steps out to x 4 and returns at radius 8 via (12,
                // 21) and (20, 13) to (12, 5).
                path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                path.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f)
                path.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                path.horizontalLineTo(4.0f)
                path.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                path.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
                path.reflectiveCurveToRelative(-3.58f, -8.0f, -8.0f, -8.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                replayIcon = builder.build()
                cachedReplayIcon = replayIcon
            }
            val state: State<*> = toggleState

            // toggleState is read once for the icon tint and again for the label color, so both
            // follow the same rule.
            androidx.compose.material3.Material3Calls.Icon(
                replayIcon, null, null,
                if (state.getValue() as Boolean) AppColors.Green else AppColors.Outline,
                composer, 48, 4
            )

            androidx.compose.foundation.layout.LayoutCalls.Spacer(
                composer, androidx.compose.foundation.layout.LayoutCalls.width(6f)
            )

            androidx.compose.material3.Material3Calls.Text(
                "Assistir do início", null,
                if (state.getValue() as Boolean) AppColors.Green else AppColors.Outline,
                fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131058
            )
        }
        return Unit
    }
}

/** The Filled.Replay icon, built on first use. */
private var cachedReplayIcon: ImageVector? = null
