/*
 * Draws the decoration around a text field: a search icon, the field with a placeholder behind it
 * while the query is empty, and a clear icon once text is entered. The class holds the current
 * query, the change callback, the placeholder and a focus flag shared with its caller. Decorate
 * receives the field to draw as innerTextField and places it between the icons. Tapping the clear
 * icon sends an empty query through the callback and then sets the shared focus flag to false.
 */
package app.ui.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.TextSecondary

class SearchFieldDecorator(
    val query: String,
    val onQueryChange: (String) -> Unit,
    val placeholder: String,
    val searchFocused: MutableState<Boolean>
) {
    @Composable
    fun Decorate(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AccentColor
            )
            Spacer(Modifier.width(6.dp))
            // weight(1f) gives the field all width left after the 16dp icons and the 6dp spacer,
            // so the clear icon stays at the right edge.
            Box(modifier = Modifier.weight(1f)) {
                // The placeholder shows only while the query is empty, so it disappears as soon as
                // the first character arrives.
                if (query.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = TextSecondary,
                        fontSize = 13.sp
                    )
                }
                // The field is drawn after the placeholder in the same Box, so it sits on top of
                // it.
                innerTextField()
            }
            // The clear icon appears only when there is text to clear.
            if (query.isNotEmpty()) {
                Icon(
                    Icons.Default.Clear,
                    contentDescription = "Limpar",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            onClick = remember(onQueryChange) {
                                {
                                    // An empty query hides this icon and brings the placeholder
                                    // back on the next composition.
                                    onQueryChange("")
                                    searchFocused.value = false
                                }
                            }
                        ),
                    tint = TextSecondary
                )
            }
        }
    }
}
