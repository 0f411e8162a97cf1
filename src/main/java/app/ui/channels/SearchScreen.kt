package app.ui.channels

import R.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors
import com.welnozo.player.data.models.Movie

/**
 * The search body in the form NavigationHost calls it: runs the lowered SearchScreenContent with
 * the host's query and focus requester. The results (channels, movies and series; null while the
 * query is empty) are held here. Nothing on this screen selects a movie, so selectedMovie is not
 * read: a result opens its own route.
 */
@Composable
fun SearchScreenContent(
    navController: NavController,
    viewModel: IptvViewModel,
    focusRequester: FocusRequester,
    searchQuery: MutableState<String>,
    selectedMovie: MutableState<Movie?>
) {
    val results = remember { mutableStateOf<Triple<*, *, *>?>(null) }
    SearchScreenContent(navController as NavHostController, viewModel, focusRequester, searchQuery, results)(currentComposer, 0)
}

/** The search field's onValueChange (kind 1): stores the query and the view model's results for it. */
class SearchQueryLambda(
    val viewModel: IptvViewModel,
    val query: MutableState<String>,
    val results: MutableState<Triple<*, *, *>?>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        query.value = text as String
        results.value = viewModel.search(text)
        return Unit
    }
}

/** The search screen's name for its field. */
object SearchComponents {
    /**
     * The app's placeholder field, with the arguments of AppScreens.placeholderTextField: full
     * width, 56 high, the placeholder while empty. Until AppScreens.kt is in the build this draws
     * the same field itself; then it hands on to AppScreens.placeholderTextField.
     */
    @JvmStatic
    fun searchTextField(
        changedFlags: Int,
        defaultFlags: Int,
        onValueChange: K2.l_2,
        t: R.t_2,
        handle: i0.s_2?,
        value: String,
        placeholder: String,
        isPassword: Boolean
    ) = t.compose {
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth().height(56.dp)
                .then(if (handle != null) Modifier.focusRequester(handle) else Modifier)
                .background(AppColors.fieldBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp),
            textStyle = TextStyle(color = AppColors.primaryText, fontSize = 16.sp),
            singleLine = true,
            cursorBrush = SolidColor(AppColors.accent),
            decorationBox = { field ->
                Box(contentAlignment = Alignment.CenterStart) {
                    if (value.isEmpty()) Text(placeholder, color = AppColors.secondaryText, fontSize = 16.sp)
                    field()
                }
            }
        )
    }
}
