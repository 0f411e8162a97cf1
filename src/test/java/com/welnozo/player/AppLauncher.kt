package com.welnozo.player

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendServer
import standin.XtreamServer
import java.io.File

/**
 * The README's start command, not a test: runs MainActivity under Robolectric against the local
 * stand-in servers, with an account stored (-Dwelnozo.account=none starts without one), and
 * prints the texts on the screen once it settles, writing target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                val withAccount = System.getProperty("welnozo.account") != "none"
                StandIns.pointAppAt(backend, if (withAccount) xtream else null)
                println("Stand-ins: content server ${xtream.url}, activation backend ${backend.url}")
                val app = AppDriver()
                app.settle((System.getProperty("welnozo.settleMs") ?: "6000").toLong())
                println("Texts on screen: ${app.texts()}")
                println("Images on screen: ${app.descriptions()}")
                val view = app.activity.window.decorView
                runCatching {
                    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("Screenshot: target/screenshot.png (${bitmap.width}x${bitmap.height})")
                }.onFailure { println("No screenshot: $it") }
            }
        }
    }
}
