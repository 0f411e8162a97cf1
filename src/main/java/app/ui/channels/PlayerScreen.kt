package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import app.ui.theme.TextPrimary

/** The player (route player/{url}/{title}/{type}): plays [url] full screen under [title]. */
@Composable
fun PlayerScreen(navController: NavController, viewModel: IptvViewModel, url: String, title: String, type: String) {
    val player = viewModel.playerHolder
    DisposableEffect(url) {
        player.playUrl(url)
        onDispose { player.exoPlayer?.stop() }
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Text(title, color = TextPrimary, modifier = Modifier.align(Alignment.TopStart).padding(24.dp))
    }
}
