/*
 * Hosts the app's Compose root. On create it attaches the activity to WebViewHolder and then sets
 * the content built by RootContent. On destroy it detaches the activity before the superclass
 * tears down.
 */
package com.welnozo.player

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.iptv.network.WebViewHolder
import app.ui.RootContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebViewHolder.attach(this)
        // The root is the theme (kind 2) around the surface around the screen.
        @Suppress("UNCHECKED_CAST")
        setContent(content = composableLambdaInstance(ROOT_KEY, true, RootContent(this, 2)) as @Composable () -> Unit)
    }

    override fun onDestroy() {
        WebViewHolder.detach()
        super.onDestroy()
    }

    private companion object {
        /**
         * The key of the root composable lambda; the root's group is known by it.
         */
        const val ROOT_KEY = 0x57e1
    }
}
