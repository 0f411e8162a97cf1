/*
 * Draws a two-pane login screen: the left half shows the logo and a disclaimer, and the right half
 * holds the username and password fields, a login button and one status line. All input and status
 * values live in MutableState objects handed in by the caller. The fields write into the username
 * and password states, and the button passes their current values to viewModel.login. Loading,
 * error and success states are only read here, so whatever updates them drives the spinner and the
 * status text. Because the class implements a composable function type, an instance can be passed
 * wherever composable content is expected.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.iptv2.IptvViewModel
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The focusRequester is attached only to the username field. The caller must keep ownership of it
 * and request focus after this content is composed.
 */
class LoginContent(
    val logo: ImageBitmap?,
    val focusRequester: FocusRequester,
    val viewModel: IptvViewModel,
    val usernameState: MutableState<String>,
    val passwordState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val successState: MutableState<String?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns use weight 1f, so they split the width left after the 16dp spacer
            // equally.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppScreens.logoHeader(logo, 220.dp, 0.dp)
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "PlayerBox e apenas um reprodutor de midia. Nao fornecemos, distribuimos ou hospedamos qualquer conteudo. O usuario e responsavel pelo conteudo acessado.",
                    modifier = Modifier.widthIn(max = 320.dp),
                    color = AppColors.TextMuted,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            // The right column scrolls so the fields and button stay reachable when the screen is
            // too short to center them all.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.widthIn(max = 340.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val username by usernameState
                    // Only this field receives the focus requester; the password field is reached
                    // by moving focus from here.
                    AppScreens.labeledTextField(
                        onValueChange = { usernameState.value = it },
                        handle = focusRequester,
                        label = "USUARIO",
                        value = username,
                        isPassword = false
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val password by passwordState
                    // isPassword = true is passed so that labeledTextField can mask the input. The
                    // masking itself is decided inside that function.
                    AppScreens.labeledTextField(
                        onValueChange = { passwordState.value = it },
                        label = "SENHA",
                        value = password,
                        isPassword = true
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    // Login button: highlighted while focused, shows a spinner while loading
                    var buttonFocused by remember { mutableStateOf(false) }
                    val loading by loadingState
                    // onFocusChanged sits before clickable in the chain, so it sees the focus of
                    // the focus target that clickable adds below it. Moving it after clickable
                    // would stop the highlight from reacting.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .background(
                                brush = if (buttonFocused) {
                                    Brush.horizontalGradient(listOf(AppColors.Highlight, AppColors.HighlightEnd))
                                } else {
                                    Brush.horizontalGradient(
                                        listOf(
                                            AppColors.Accent.copy(alpha = 0.22f),
                                            AppColors.Accent.copy(alpha = 0.08f)
                                        )
                                    )
                                },
                                shape = RoundedCornerShape(100.dp)
                            )
                            .border(
                                1.dp,
                                if (buttonFocused) AppColors.Accent else AppColors.Accent.copy(alpha = 0.45f),
                                RoundedCornerShape(100.dp)
                            )
                            .onFocusChanged { buttonFocused = it.isFocused }
                            .clickable(enabled = !loading) {
                                // Values are read from the states at click time rather than from
                                // the delegated locals. The button is disabled while loading,
                                // which blocks repeated login calls until loadingState turns
                                // false.
                                viewModel.login(usernameState.value, passwordState.value)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // While loading, the spinner replaces the label, and its color follows
                        // focus like the label does.
                        if (loading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = if (buttonFocused) AppColors.OnHighlight else AppColors.Accent,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(
                                text = "Entrar",
                                color = if (buttonFocused) AppColors.OnHighlight else AppColors.Highlight,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    val error by errorState
                    // The error takes precedence over success. For example, error "x" with success
                    // "y" shows "x", and both null gives "", so nothing is drawn. An empty error
                    // string also hides any success message.
                    val message: String = error ?: successState.value ?: ""
                    // When there is no message, no spacer is added either, so no space is reserved
                    // below the button.
                    if (message.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = message,
                            modifier = Modifier.fillMaxWidth(),
                            color = if (error != null) {
                                AppColors.Error
                            } else {
                                val success = successState.value
                                // The success color applies only when the text contains the
                                // lowercase substring "sucesso" (the match is case-sensitive). Any
                                // other non-error message is shown muted.
                                if (success != null && success.contains("sucesso")) AppColors.Success else AppColors.TextMuted
                            },
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
