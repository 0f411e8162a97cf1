package app.ui.channels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors

// The classes that implement a composable function type (LoginContent, ButtonAndFieldContent) get
// no JVM bridge for it from the Compose compiler, so they are handed on inside lambdas.

/** The form the login host shows: its logo, fields and button, with the host's states (LoginContent). */
fun ScreenContent(
    logo: ImageBitmap?,
    focusRequester: FocusRequester,
    viewModel: IptvViewModel,
    username: MutableState<String>,
    password: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    status: MutableState<String?>,
): @Composable () -> Unit {
    val content = LoginContent(logo, focusRequester, viewModel, username, password, loading, error, status)
    return { content() }
}

/** The labeled field's decoration box (ButtonAndFieldContent, kind 1). */
fun FieldDecoration(kind: Int, value: String): @Composable (@Composable () -> Unit) -> Unit {
    val content = ButtonAndFieldContent(kind, value)
    return { innerTextField -> content(innerTextField) }
}

/** The placeholder field's decoration: [placeholder] under the text while [value] is empty. */
fun PlaceholderDecoration(value: String, placeholder: String): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        if (value.isEmpty()) Text(placeholder, color = AppColors.TextMuted)
        innerTextField()
    }
}

/** AppScreens.labeledTextField as a composable: the field [label] over [value]; [handle] focuses it. */
@Composable
@Suppress("UNCHECKED_CAST")
fun AppScreens.Companion.labeledTextField(
    onValueChange: (String) -> Unit,
    handle: FocusRequester? = null,
    label: String?,
    value: String,
    isPassword: Boolean = false,
) = AppScreens.labeledTextField(0, if (handle == null) 0x20 else 0, onValueChange as (Any?) -> Any?, currentComposer, handle, label, value, isPassword)

/** The activation dialog's field (LoginFieldsContent): AppScreens.labeledTextField. */
@Composable
fun AppField(label: String, value: String, onValueChange: (String) -> Unit, isPassword: Boolean = false) =
    AppScreens.labeledTextField(onValueChange, null, label, value, isPassword)

/** AppScreens.logoHeader as a composable. */
@Composable
fun AppScreens.Companion.logoHeader(logo: ImageBitmap?, imageSize: Dp, circleSize: Dp) =
    AppScreens.logoHeader(logo, imageSize.value, circleSize.value, currentComposer, 0)
