package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Accent
import app.ui.theme.CardBackground
import app.ui.theme.TextPrimary

// The side panels' category chip and search field, which the live and the movie screens share.

/** A category of a side panel; [onClick] is its tap action. [expanded] (wide screens) sets a larger text. */
@Composable
fun CategoryChip(name: String, selected: Boolean, expanded: Boolean, focusRequester: FocusRequester?, onClick: () -> Any?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) Accent.copy(alpha = 0.25f) else CardBackground)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        Text(name, color = if (selected) Accent else TextPrimary, fontSize = if (expanded) 14.sp else 13.sp, maxLines = 1)
    }
}

/** A side panel's search field, with SearchFieldDecorator's icon, placeholder and clear button. */
@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit, placeholder: String) {
    val focused = remember { mutableStateOf(false) }
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        singleLine = true,
        textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
        cursorBrush = SolidColor(Accent),
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(CardBackground)
            .padding(horizontal = 8.dp),
        decorationBox = { inner -> SearchFieldDecorator(query, onQueryChange, placeholder, focused).Decorate(inner) }
    )
}
