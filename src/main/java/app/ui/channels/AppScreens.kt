/*
 * Builds the login screen and its input widgets as Compose functions that drive the Composer
 * directly. Each function opens a restart group and folds its parameter comparisons into a change
 * word. It skips its body when the masked word shows nothing changed and the composer is skipping,
 * then ends by registering a restart lambda with its arguments. loginScreen owns the username and
 * password states, decodes the logo from assets, launches focus, last-login and navigation
 * effects, and hands all of it to ScreenContainer through a ScreenContent lambda. Both text fields
 * share one focus scheme: two remembered booleans feed an IME effect, a focus handler and a key
 * handler, so on TV without a keyboard a field turns editable only after it gains focus.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.channels

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.*
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.sp
import java.io.BufferedInputStream
import app.iptv2.IptvViewModel
import app.ui.shared.LoginScreenRestartLambda
import app.ui.theme.AppColors
import app.ui.AppCalls
import androidx.compose.foundation.ImageCalls
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.ShapeCalls
import androidx.compose.foundation.FoundationCalls
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.focus.FocusCalls
import app.util.DeviceCalls

abstract class AppScreens {
    companion object {
        @JvmStatic
        fun labeledTextField(
            changedFlags: Int,
            defaultFlags: Int,
            onValueChange: (Any?) -> Any?,
            callerComposer: Composer,
            handle: FocusRequester?,
            label: String?,
            value: String,
            isPassword: Boolean
        ) {
            // Opens the group that endRestartGroup closes at the end; both the skip path and the
            // run path must reach that call, or the slot table is left unbalanced.
            val composer = callerComposer.startRestartGroup(356712748)
            // Bits 0x30 record value: 32 when the composer sees a new instance, 16 when it is the
            // same. Unlike placeholderTextField, this pair is added without first checking whether
            // the caller already filled it.
            var changed = changedFlags or (if (composer.changedInstance(value)) 32 else 16)
            // Bit 0x20 of defaultFlags means the caller omitted handle. The focus pair 0x30000 is
            // then marked settled. Otherwise the handle is compared only when changedFlags left
            // that pair empty, giving 131072 if changed or 65536 if not.
            val focusDefault = defaultFlags and 0x20
            var focusRequester = handle
            if (focusDefault != 0) {
                changed = changed or 0x30000
            } else if ((changedFlags and 0x30000) == 0) {
                changed = changed or (if (composer.changedInstance(handle)) 131072 else 65536)
            }
            // 74898 is 0x12492. The body is skipped only when value gave 16 rather than 32, the
            // focus pair shows 0x10000 (default or unchanged), bit 0 is clear, and bits 0x2, 0x80,
            // 0x400 and 0x2000 came in through changedFlags. A new value sets 0x20, which lies
            // outside the mask, so the comparison fails and the body runs.
            if ((0x12493 and changed) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The default is resolved only on the run path. A null requester means no
                // focusRequester modifier is attached to the field below.
                if (focusDefault != 0) focusRequester = null
                // Both flags start false and stay remembered while this call site is in
                // composition. focused drives the colors. hasFocusState drives readOnly and is
                // shared with the IME effect and both handlers, so they all read and write the
                // same two objects.
                composer.startReplaceGroup(-993724561)
                var focusedSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                val statePolicy = structuralEqualityPolicy<Any?>()
                if (focusedSlot === emptySlot) {
                    focusedSlot = mutableStateOf(false, statePolicy)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableState<Boolean>
                var hasFocusSlot = shared.GroupSteps.startNextGroup(composer, false, -993722769)
                if (hasFocusSlot === emptySlot) {
                    hasFocusSlot = mutableStateOf(false, statePolicy)
                    composer.updateRememberedValue(hasFocusSlot)
                }
                val hasFocusState = hasFocusSlot as MutableState<Boolean>
                composer.endReplaceGroup()
                // The focus manager, keyboard controller and configuration come from composition
                // locals, so a change to any of them recomposes this function.
                val focusManager = composer.consume(androidx.compose.ui.platform.LocalFocusManager) as FocusManager
                val keyboardController = composer.consume(androidx.compose.ui.platform.LocalSoftwareKeyboardController) as androidx.compose.ui.platform.SoftwareKeyboardController
                val configuration = composer.consume(LocalConfiguration) as Configuration
                val isTvDevice = DeviceCalls.isTvDevice(composer)
                // 1 when a hardware keyboard is attached
                val hasKeyboard = if (configuration.keyboard != 1) 1 else 0
                // Configuration.KEYBOARD_NOKEYS is 1, so any other keyboard value, including
                // undefined (0), counts as having a keyboard.
                val imeVisible = androidx.compose.foundation.layout.LayoutCalls.isImeVisible(composer)
                composer.startReplaceGroup(-993684916)
                val imeChanged = composer.changed(imeVisible)
                var imeEffectSlot = composer.rememberedValue()
                // The effect lambda is rebuilt only on first composition or when imeVisible
                // changed. Holding it in the slot avoids a new lambda object on every pass.
                if (imeChanged || imeEffectSlot === emptySlot) {
                    imeEffectSlot = LabeledTextImeEffect(imeVisible, hasFocusState, null)
                    composer.updateRememberedValue(imeEffectSlot)
                }
                val imeEffect = imeEffectSlot as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                // Keyed on imeVisible, so each flip, such as false to true when the soft keyboard
                // opens, cancels the running coroutine and starts the freshly stored lambda with
                // the new value.
                RuntimeCalls.LaunchedEffect(imeEffect, composer, imeVisible)
                val baseModifier = Modifier
                val fullWidth = baseModifier.fillMaxWidth(1.0f)
                // Reading focused here subscribes this scope, so a focus change recomposes it and
                // swaps the fill between two fixed colors; the border below follows the same flag.
                val backgroundColor = Color(if (focused.getValue() as Boolean) 180987980 else 100663295)
                val cornerRadius = 12f
                val withBackground = fullWidth.background(backgroundColor, ShapeCalls.RoundedCornerShape(cornerRadius))
                val borderWidth = 1f
                // Fill and border are applied before padding, so they span the full width and the
                // label and field sit inset from the rounded edge.
                val boxModifier = androidx.compose.foundation.layout.LayoutCalls.padding(
                    FoundationCalls.border(
                        withBackground,
                        borderWidth,
                        if (focused.getValue() as Boolean) AppColors.focusedBorder else Color(234881023),
                        ShapeCalls.RoundedCornerShape(cornerRadius)
                    ),
                    16f,
                    cornerRadius
                )
                val columnPolicy = androidx.compose.foundation.layout.LayoutInternals.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top, Alignment.Start, composer, 0
                )
                // Emits the column node by hand: it reuses or creates the node, then sets the
                // measure policy and locals, the key hash only when the node is new or the hash
                // differs, and the modifier. Everything emitted until endNode becomes a child of
                // this column: the label, a 4-high spacer and the text field.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = RuntimeInternals.materializeModifier(composer, boxModifier)
                val nodeFactory = ComposeUiNodeCalls.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                RuntimeCalls.set(ComposeUiNodeCalls.SetMeasurePolicy, composer, columnPolicy)
                RuntimeCalls.set(ComposeUiNodeCalls.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeUiNodeCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                RuntimeCalls.set(ComposeUiNodeCalls.SetModifier, composer, materialized)
                val labelSize = 10.sp
                val labelColor = AppColors.secondaryText
                val letterSpacing = 1.sp
                val labelWeight = FontWeight.SemiBold
                // label may be null; it is passed straight through to Text.
                androidx.compose.material3.Material3Calls.Text(
                    label, null, labelColor, labelSize, labelWeight, letterSpacing, null, 0L, 0, false, 0, 0, null,
                    composer, 12782598, 0, 130898
                )
                androidx.compose.foundation.layout.LayoutCalls.Spacer(composer, androidx.compose.foundation.layout.LayoutCalls.height(baseModifier, 4f))
                val textStyle = androidx.compose.ui.text.TextCalls.TextStyle(AppColors.primaryText, 16.sp, null, 0L, 0, 0L, 16777212)
                val cursorBrush = SolidColor(AppColors.accent)
                // PasswordVisualTransformation masks only what is displayed; onValueChange still
                // receives the real characters.
                val visualTransformation: VisualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
                // on TV without a keyboard the field stays read-only until it has focus
                val readOnly = isTvDevice && !(hasFocusState.getValue() as Boolean) && hasKeyboard == 0
                // The field is 28 high and full width inside the padded column. The requester is
                // attached only when one exists, so without a handle nothing can move focus here
                // through it.
                val inputModifier = androidx.compose.foundation.layout.LayoutCalls.height(
                    baseModifier.fillMaxWidth(1.0f), 28f
                ).then(if (focusRequester != null) baseModifier.focusRequester(focusRequester) else baseModifier)
                composer.startReplaceGroup(243261544)
                val keyboardChanged = composer.changedInstance(keyboardController)
                var focusHandlerSlot = composer.rememberedValue()
                // Rebuilt only when the keyboard controller instance changes; focused and
                // hasFocusState are the same objects for the life of the call site, so a kept
                // lambda still writes the live states.
                if (keyboardChanged || focusHandlerSlot === emptySlot) {
                    focusHandlerSlot = TextFieldFocusHandler(keyboardController, focused, hasFocusState, 1)
                    composer.updateRememberedValue(focusHandlerSlot)
                }
                val focusModifier = shared.GroupSteps.onFocusChangedBetweenGroups(composer, false, inputModifier, focusHandlerSlot as (Any?) -> Any?, 243271174)
                // The key handler captures both the controller and the focus manager, so a change
                // to either replaces it.
                val keyHandlerChanged = composer.changedInstance(keyboardController) or composer.changed(focusManager)
                var keyHandlerSlot = composer.rememberedValue()
                if (keyHandlerChanged || keyHandlerSlot === emptySlot) {
                    keyHandlerSlot = TextFieldKeyHandler(keyboardController, focusManager, hasFocusState, 0)
                    composer.updateRememberedValue(keyHandlerSlot)
                }
                val keyHandler = keyHandlerSlot as (Any?) -> Any?
                composer.endReplaceGroup()
                // The value pair shifts from bits 0x30 into the field's 0xe slot: a changed value
                // gives 32, shr 3 makes 4, and 0xe keeps 4. onPreviewKeyEvent lets the key handler
                // see each key before the field does, and a true result consumes the key.
                androidx.compose.foundation.text.TextFieldCalls.BasicTextField(
                    value, onValueChange, focusModifier.onPreviewKeyEvent(keyHandler as (KeyEvent) -> Boolean), false, readOnly,
                    textStyle, null, null, true, 0, 0, visualTransformation, null, null, cursorBrush,
                    RuntimeCalls.rememberComposableLambda(658450975, FieldDecoration(1, value), composer), composer,
                    (changed shr 3 and 0xe) or 0x6000030, 14024
                )
                // Closes the column node; it sits inside the else branch because the skip path
                // emits nothing.
                composer.endNode()
            }
            // endRestartGroup returns null when no state read was recorded in this group.
            // Otherwise the scope stores a lambda that calls this function again with the same
            // arguments and original flags, with focusRequester already null if it was defaulted.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TextFieldRestartLambda(label, value, onValueChange, isPassword, focusRequester, changedFlags, defaultFlags, 1) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Login screen. It keeps the username and password text states, decodes the logo once, and
         * runs the focus, field-state and navigation effects. navController adds 4 or 2 to the
         * change word, and viewModel adds 32 or 16.
         */
        @JvmStatic
        fun loginScreen(navController: androidx.navigation.NavHostController, viewModel: IptvViewModel, callerComposer: Composer, changedFlags: Int) {
            val composer = callerComposer.startRestartGroup(-1466188030)
            // navController is compared by equality through changed, while viewModel is compared
            // by identity through changedInstance.
            val changed = (if (composer.changed(navController)) 4 else 2) or changedFlags or (if (composer.changedInstance(viewModel)) 32 else 16)
            // The body is skipped only when both arguments report unchanged and bit 0 is clear: 2
            // or 16 gives 0x12 = 18. A new viewModel gives 32, whose bit lies outside 0x13, so the
            // masked word drops to 2 and the body runs.
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Username and password start empty and are remembered for this call site, so they
                // survive recomposition. They are passed to ScreenContent and LastLoginEffect as
                // state objects, not as strings.
                composer.startReplaceGroup(-237274184)
                var usernameSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                val statePolicy = structuralEqualityPolicy<Any?>()
                if (usernameSlot === emptySlot) {
                    usernameSlot = mutableStateOf("", statePolicy)
                    composer.updateRememberedValue(usernameSlot)
                }
                val usernameState = usernameSlot as MutableState<String>
                var passwordSlot = shared.GroupSteps.startNextGroup(composer, false, -237272520)
                if (passwordSlot === emptySlot) {
                    passwordSlot = mutableStateOf("", statePolicy)
                    composer.updateRememberedValue(passwordSlot)
                }
                val passwordState = passwordSlot as MutableState<String>
                composer.endReplaceGroup()
                // Three view-model flows become State here, and ScreenContent receives the State
                // objects, so their current values are read inside the content lambda rather than
                // at this level.
                val uiState = RuntimeCalls.collectAsState(viewModel.uiState, composer)
                val loadingState = RuntimeCalls.collectAsState(viewModel.loadingState, composer)
                val statusMessage = RuntimeCalls.collectAsState(viewModel.statusMessage, composer)
                val context = composer.consume(LocalContext) as Context
                val isTvDevice = DeviceCalls.isTvDevice(composer)
                composer.startReplaceGroup(-237261674)
                val focusSlot = composer.rememberedValue()
                val focusRequester = (if (focusSlot === emptySlot) FocusCalls.rememberFocusRequester(composer) else focusSlot) as FocusRequester
                composer.endReplaceGroup()
                composer.startReplaceGroup(-237254412)
                val tvChanged = composer.changed(isTvDevice)
                var focusEffectSlot = composer.rememberedValue()
                // The initial-focus lambda is rebuilt when isTvDevice changes, but the effect is
                // keyed on Unit. It therefore runs once when the screen enters composition, and a
                // rebuilt lambda does not start again.
                if (tvChanged || focusEffectSlot === emptySlot) {
                    focusEffectSlot = InitialFocusEffect(isTvDevice, focusRequester, null)
                    composer.updateRememberedValue(focusEffectSlot)
                }
                val focusEffect = focusEffectSlot as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                RuntimeCalls.LaunchedEffect(focusEffect, composer, Unit)
                composer.startReplaceGroup(-237249235)
                var logoSlot = composer.rememberedValue()
                // The logo is decoded once per entry into composition; RGB_565 stores 2 bytes per
                // pixel instead of 4 and drops alpha. Any exception, or a null result from
                // decodeStream, leaves null in the slot, which is not retried, and logoHeader then
                // shows its text fallback.
                if (logoSlot === emptySlot) {
                    logoSlot = try {
                        val stream = BufferedInputStream(context.assets.open("logo.png"))
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        val bitmap = BitmapFactory.decodeStream(stream, null, options)
                        stream.close()
                        if (bitmap != null) bitmap.asImageBitmap() else null
                    } catch (e: Exception) {
                        null
                    }
                    composer.updateRememberedValue(logoSlot)
                }
                val logo = logoSlot as ImageBitmap?
                composer.endReplaceGroup()
                composer.startReplaceGroup(-237232794)
                val viewModelBits = changed and 0x70
                // Bits 0x70 equal 32 only when the comparison above saw a new viewModel instance;
                // that rebuilds the last-login lambda, which is handed both text states.
                val viewModelChanged = if (viewModelBits != 32) 0 else 1
                var stateEffectSlot = composer.rememberedValue()
                if (viewModelChanged != 0 || stateEffectSlot === emptySlot) {
                    stateEffectSlot = LastLoginEffect(viewModel, usernameState, passwordState, null)
                    composer.updateRememberedValue(stateEffectSlot)
                }
                val stateEffect = stateEffectSlot as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                // Keyed on Unit, so the last-login effect runs once per entry even if a new
                // viewModel rebuilds its lambda.
                RuntimeCalls.LaunchedEffect(stateEffect, composer, Unit)
                // The current navigation event value becomes the effect key below. Each value that
                // differs by equality cancels the previous redirect coroutine and starts the
                // stored lambda again; an equal value does not.
                val navigationKey = RuntimeCalls.collectAsState(viewModel.navigationEvent, composer).getValue()
                composer.startReplaceGroup(-237227121)
                // Rebuilt when the viewModel instance changed or navController compares unequal.
                val navigationChanged = (viewModelBits == 32) or composer.changed(navController)
                var navigationSlot = composer.rememberedValue()
                if (navigationChanged || navigationSlot === emptySlot) {
                    navigationSlot = LoggedInHomeRedirectJob(viewModel, navController, null)
                    composer.updateRememberedValue(navigationSlot)
                }
                val navigationEffect = navigationSlot as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                RuntimeCalls.LaunchedEffect(navigationEffect, composer, navigationKey)
                AppCalls.ScreenContainer(
                    null,
                    RuntimeCalls.rememberComposableLambda(
                        76189340,
                        ScreenContent(logo, focusRequester, viewModel, usernameState, passwordState, uiState, loadingState, statusMessage),
                        composer
                    ),
                    composer,
                    48
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // On restart, loginScreen is called again with the same controller, view model and
                // the caller's original flags.
                scope.updateScope(LoginScreenRestartLambda(navController, viewModel, changedFlags, 4))
            }
        }

        @JvmStatic
        fun placeholderTextField(
            changedFlags: Int,
            defaultFlags: Int,
            onValueChange: (Any?) -> Any?,
            callerComposer: Composer,
            handle: FocusRequester?,
            value: String,
            placeholder: String,
            isPassword: Boolean
        ) {
            val composer = callerComposer.startRestartGroup(-1427463928)
            // Each parameter owns a bit pair: value 0x6, onValueChange 0x30, placeholder 0x180,
            // isPassword 0xc00, handle 0x6000. An unchanged parameter sets the low bit of its
            // pair, a changed one the high bit. value is always compared; the others are compared
            // only when the caller left their pair empty.
            var changed = (if (composer.changedInstance(value)) 4 else 2) or changedFlags
            if ((changedFlags and 0x30) == 0) changed = changed or (if (composer.changed(onValueChange)) 32 else 16)
            if ((changedFlags and 0x180) == 0) changed = changed or (if (composer.changedInstance(placeholder)) 256 else 128)
            // Bit 8 of defaultFlags marks isPassword as omitted and bit 0x10 marks handle; an
            // omitted parameter's pair is filled with 0xc00 or 0x6000, so it counts as unchanged.
            val passwordDefault = defaultFlags and 8
            var password = isPassword
            if (passwordDefault != 0) {
                changed = changed or 0xc00
            } else if ((changedFlags and 0xc00) == 0) {
                changed = changed or (if (composer.changed(isPassword)) 2048 else 1024)
            }
            val focusDefault = defaultFlags and 0x10
            var focusRequester = handle
            if (focusDefault != 0) {
                changed = changed or 0x6000
            } else if ((changedFlags and 0x6000) == 0) {
                changed = changed or (if (composer.changedInstance(handle)) 16384 else 8192)
            }
            // 9362 is 0x2492: the low bit of all five pairs, with bit 0 clear. For example, a
            // changed placeholder sets 256 instead of 128, so the masked 0x80 bit is missing and
            // the body runs.
            if ((changed and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are resolved only on the run path: an omitted isPassword becomes false
                // and an omitted handle becomes null.
                if (passwordDefault != 0) password = false
                if (focusDefault != 0) focusRequester = null
                composer.startReplaceGroup(1665965442)
                var focusedSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                val statePolicy = structuralEqualityPolicy<Any?>()
                if (focusedSlot === emptySlot) {
                    focusedSlot = mutableStateOf(false, statePolicy)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableState<Boolean>
                var hasFocusSlot = shared.GroupSteps.startNextGroup(composer, false, 1665967234)
                if (hasFocusSlot === emptySlot) {
                    hasFocusSlot = mutableStateOf(false, statePolicy)
                    composer.updateRememberedValue(hasFocusSlot)
                }
                val hasFocusState = hasFocusSlot as MutableState<Boolean>
                composer.endReplaceGroup()
                val focusManager = composer.consume(androidx.compose.ui.platform.LocalFocusManager) as FocusManager
                val keyboardController = composer.consume(androidx.compose.ui.platform.LocalSoftwareKeyboardController) as androidx.compose.ui.platform.SoftwareKeyboardController
                val configuration = composer.consume(LocalConfiguration) as Configuration
                val isTvDevice = DeviceCalls.isTvDevice(composer)
                // 1 when a hardware keyboard is attached
                val hasKeyboard = if (configuration.keyboard != 1) 1 else 0
                val imeVisible = androidx.compose.foundation.layout.LayoutCalls.isImeVisible(composer)
                composer.startReplaceGroup(1665988415)
                val imeChanged = composer.changed(imeVisible)
                var imeEffectSlot = composer.rememberedValue()
                // Same IME pattern as labeledTextField: the lambda is rebuilt and the effect
                // restarted whenever keyboard visibility flips.
                if (imeChanged || imeEffectSlot === emptySlot) {
                    imeEffectSlot = PlaceholderTextImeEffect(imeVisible, hasFocusState, null)
                    composer.updateRememberedValue(imeEffectSlot)
                }
                val imeEffect = imeEffectSlot as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                RuntimeCalls.LaunchedEffect(imeEffect, composer, imeVisible)
                val textStyle = androidx.compose.ui.text.TextCalls.TextStyle(AppColors.primaryText, 16.sp, null, 0L, 0, 0L, 16777212)
                val accent = AppColors.accent
                val cursorBrush = SolidColor(accent)
                val visualTransformation: VisualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None
                // on TV without a keyboard the field stays read-only until it has focus
                val readOnly = isTvDevice && !(hasFocusState.getValue() as Boolean) && hasKeyboard == 0
                val baseModifier: Modifier = Modifier
                // The field itself is 56 high and carries the background and border, with no
                // wrapping layout node; the placeholder text comes from the decoration lambda.
                val fieldModifier = androidx.compose.foundation.layout.LayoutCalls.height(
                    baseModifier.fillMaxWidth(1.0f), 56f
                ).then(if (focusRequester != null) baseModifier.focusRequester(focusRequester) else baseModifier)
                val fieldBackground = AppColors.fieldBackground
                val cornerRadius = 12f
                // The border color follows focused: accent when focused, otherwise secondaryText
                // at 30% alpha. Padding is applied inside the border, so the text is inset from
                // the edge.
                val boxModifier = androidx.compose.foundation.layout.LayoutCalls.padding(
                    FoundationCalls.border(
                        fieldModifier.background(fieldBackground, ShapeCalls.RoundedCornerShape(cornerRadius)),
                        1f,
                        if (focused.getValue() as Boolean) accent else AppColors.secondaryText.copy(alpha = 0.3f),
                        ShapeCalls.RoundedCornerShape(cornerRadius)
                    ),
                    16f,
                    0.0f,
                    2
                )
                composer.startReplaceGroup(1666019364)
                val keyboardChanged = composer.changedInstance(keyboardController)
                var focusHandlerSlot = composer.rememberedValue()
                if (keyboardChanged || focusHandlerSlot === emptySlot) {
                    // This variant passes 0 to the focus handler and 1 to the key handler;
                    // labeledTextField passes the reverse.
                    focusHandlerSlot = TextFieldFocusHandler(keyboardController, focused, hasFocusState, 0)
                    composer.updateRememberedValue(focusHandlerSlot)
                }
                val focusModifier = shared.GroupSteps.onFocusChangedBetweenGroups(composer, false, boxModifier, focusHandlerSlot as (Any?) -> Any?, 1666027656)
                val keyHandlerChanged = composer.changedInstance(keyboardController) or composer.changed(focusManager)
                var keyHandlerSlot = composer.rememberedValue()
                if (keyHandlerChanged || keyHandlerSlot === emptySlot) {
                    keyHandlerSlot = TextFieldKeyHandler(keyboardController, focusManager, hasFocusState, 1)
                    composer.updateRememberedValue(keyHandlerSlot)
                }
                val keyHandler = keyHandlerSlot as (Any?) -> Any?
                composer.endReplaceGroup()
                // value's pair (0xe) and onValueChange's pair (0x70) pass through in the same
                // positions. For example, an unchanged value and callback give 2 or 16 = 18, ORed
                // with 0x6000000.
                androidx.compose.foundation.text.TextFieldCalls.BasicTextField(
                    value, onValueChange, focusModifier.onPreviewKeyEvent(keyHandler as (KeyEvent) -> Boolean), false, readOnly,
                    textStyle, null, null, true, 0, 0, visualTransformation, null, null, cursorBrush,
                    RuntimeCalls.rememberComposableLambda(-2061757653, PlaceholderDecoration(value, placeholder), composer), composer,
                    (changed and 0xe) or 0x6000000 or (changed and 0x70), 14024
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives password and focusRequester after defaults were
                // applied, together with the original changedFlags and defaultFlags.
                scope.updateScope(TextFieldRestartLambda(value, onValueChange, placeholder, password, focusRequester, changedFlags, defaultFlags) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun logoHeader(logo: ImageBitmap?, imageSize: Float, circleSize: Float, callerComposer: Composer, changedFlags: Int) {
            val composer = callerComposer.startRestartGroup(-905504219)
            var outerSize = circleSize
            // logo is compared by equality; imageSize and circleSize are never compared here, so
            // their bits come only from changedFlags and the constant 0x180.
            val changed = (if (composer.changed(logo)) 4 else 2) or changedFlags or 0x180
            // 146 is 0x92, and 0x80 is always set. The body is skipped when bit 0 is clear,
            // logo gave 2, and bit 0x10 came from changedFlags.
            if ((changed and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Whenever the body runs, the glow size is forced to 180, so circleSize only
                // survives a skip. The restart lambda gets 180 after a run and the caller's value
                // after a skip.
                outerSize = 180f
                val center = Alignment.Center
                val baseModifier = Modifier
                // A box that centers its children: the glow circle is emitted first and the logo
                // or text second, so the second draws on top and both share the center.
                val boxPolicy = androidx.compose.foundation.layout.LayoutInternals.maybeCachedBoxMeasurePolicy(center, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = RuntimeInternals.materializeModifier(composer, baseModifier)
                val nodeFactory = ComposeUiNodeCalls.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                RuntimeCalls.set(ComposeUiNodeCalls.SetMeasurePolicy, composer, boxPolicy)
                RuntimeCalls.set(ComposeUiNodeCalls.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeUiNodeCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                RuntimeCalls.set(ComposeUiNodeCalls.SetModifier, composer, materialized)
                val circleModifier = androidx.compose.foundation.layout.LayoutCalls.size(baseModifier, outerSize)
                val accent = AppColors.accent
                val innerColor = accent.copy(alpha = 0.3f)
                val middleColor = accent.copy(alpha = 0.12f)
                val transparent = Color.Transparent
                // radial glow behind the logo
                val glow = androidx.compose.ui.graphics.BrushCalls.radialGradient(
                    listOf(innerColor, middleColor, transparent), 0L, 0.0f, 14
                )
                // The gradient runs from 30% accent through 12% to transparent, clipped to a
                // circle of outerSize.
                androidx.compose.foundation.layout.LayoutCalls.Box(
                    circleModifier.background(glow, CircleShape), composer, 0
                )
                // Each branch has its own replace group, so switching between a present and an
                // absent logo replaces that subtree instead of reusing mismatched slots.
                if (logo != null) {
                    composer.startReplaceGroup(2131266984)
                    // The logo pair passes through from bits 0xe, with 0x30 added.
                    ImageCalls.Image(
                        logo, "SampleTV", androidx.compose.foundation.layout.LayoutCalls.size(imageSize), null, 0.0f, composer,
                        (changed and 0xe) or 0x30, 248
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2131465291)
                    // Fallback when no logo was decoded: a 48sp bold word in accent with 6sp
                    // letter spacing.
                    androidx.compose.material3.Material3Calls.Text(
                        "SAMPLE", null, accent, 48.sp, FontWeight.Bold, 6.sp, null, 0L, 0, false, 0, 0, null,
                        composer, 12782598, 0, 130898
                    )
                    composer.endReplaceGroup()
                }
                // Closes the box node, which holds the glow and the logo or text.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // outerSize here is 180 after a run or circleSize after a skip, as traced above.
                scope.updateScope(LogoHeaderRestartLambda(logo, imageSize, outerSize, changedFlags) as (Composer, Int) -> Unit)
            }
        }
    }
}
