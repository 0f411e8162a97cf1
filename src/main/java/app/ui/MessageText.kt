package app.ui

import androidx.compose.runtime.compose
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

// kind 0: the error dialog's text, the message itself.
class MessageText(
    @JvmField val message: String,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Text(message) }
}
