/*
 * Shows a fading-in logo and spinner while the view model's startup load runs, then moves to the
 * main screen. One effect fades the content in and marks it shown; a second watches shown, the
 * loading flag and the dataReady latch, and navigates exactly once when the fade has finished and
 * loading has been seen false. The logo is read from assets, with a text fallback, and the app
 * version appears at the bottom when it can be read.
 */
package app.ui.channels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors
import java.io.BufferedInputStream

@Composable
fun SplashScreen(navController: NavController, viewModel: IptvViewModel) {
    // Opacity of the whole column, animated from 0 to 1 on first composition.
    val alpha = remember { Animatable(0f) }
    val context = LocalContext.current

    // Decoded once and kept across recompositions; a missing or unreadable asset yields null,
    // which selects the text fallback below.
    val logo = remember {
        try {
            val stream = BufferedInputStream(context.assets.open("logo.png"))
            val opts = BitmapFactory.Options().apply {
                // RGB_565 uses two bytes per pixel instead of four and drops alpha, halving the
                // bitmap's memory.
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            val bitmap = BitmapFactory.decodeStream(stream, null, opts)
            stream.close()
            bitmap?.asImageBitmap()
        } catch (_: Exception) { null }
    }

    // Blank when the package lookup fails or has no version name, which hides the version text.
    val version = remember {
        try {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName ?: ""
        } catch (_: Exception) { "" }
    }

    val loadingState by viewModel.loadingState.collectAsState()
    // Latches: the startup load runs from the view model's creation, so once loadingState is false
    // the data is ready; dataReady then stays true even if a later load flips loading back.
    var dataReady  by remember { mutableStateOf(false) }
    // Set once the fade-in finishes, so navigation never cuts the animation short.
    var shown      by remember { mutableStateOf(false) }
    // Guards against navigating twice when the effect restarts after its keys change.
    var navigated  by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        alpha.animateTo(1f)
        shown = true
    }
    // Restarts whenever any key changes; for example, loading turning false before the fade ends
    // sets dataReady, and navigation then waits for shown to flip.
    LaunchedEffect(shown, loadingState, dataReady) {
        if (!loadingState) dataReady = true
        if (dataReady && shown && !navigated) {
            navigated = true
            // Removing the splash entry from the back stack keeps Back from returning to it.
            navController.navigate("main") {
                popUpTo("splash") { inclusive = true }
            }
        }
    }

    Box(Modifier.fillMaxSize().background(AppColors.background), contentAlignment = Alignment.Center) {
        Column(
            modifier              = Modifier.alpha(alpha.value),
            horizontalAlignment   = Alignment.CenterHorizontally,
            verticalArrangement   = Arrangement.Center,
        ) {
            if (logo != null) {
                Image(logo, contentDescription = "Lumeno", modifier = Modifier.width(280.dp).padding(bottom = 32.dp))
            } else {
                Text("LUMENO", color = AppColors.muted, fontSize = 64.sp, fontWeight = FontWeight.Bold, letterSpacing = 6.sp)
                Spacer(Modifier.height(32.dp))
            }
            CircularProgressIndicator(
                modifier    = Modifier.size(40.dp),
                color       = AppColors.muted,
                strokeWidth = 3.dp,
                trackColor  = AppColors.muted.copy(alpha = 0.15f),
            )
        }
        if (version.isNotEmpty()) {
            Text(
                "v$version",
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp),
                color    = AppColors.muted.copy(alpha = 0.6f),
                fontSize = 14.sp,
            )
        }
    }
}
