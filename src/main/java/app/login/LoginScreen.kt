/*
 * Renders the login screen by calling the Compose runtime directly. LoginScreen resolves a
 * LoginViewModel, collects its loading and error flows, and launches an init effect and a result
 * effect. It then wraps the model's getters, setters and validations into two InputState values
 * and several click callbacks for LoginScaffold, which fills AppScaffold with an actions slot and
 * a form slot. LoginForm lays out the two fields and a forgot-password link, and LoginActions lays
 * out a column with a sign-in button, a caption and a create-account link. Each function builds a
 * dirty bitmask from the composer's change checks, skips its body when nothing changed, and
 * registers a restart lambda holding its arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalLayoutApi::class)
package app.login

import androidx.compose.ui.text.TextStyle
import app.ui.components.asComposableOf
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.text.input.TextFieldValue
import app.browser.CustomTabLauncher
import app.browser.rememberCustomTabLauncher
import app.ui.components.updateScope
import resources.StringResources
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.login.InvokeAction
import app.login.LoginClickAction
import app.ui.components.MaterialComponentsKt as Controls
import app.login.LoginInput as InputState
import app.login.KeyboardActionLambda
import app.ui.components.ComposeVisibilityLambda as LoginFormRestart
import app.login.ComposableLambda as LoginActionsLambda
import app.login.RouteContentLambda as LoginScaffoldRestart
import app.ui.components.ComposeComponents as TextComponents
import app.ui.components.TopBarOptions as TopBarConfig
import app.login.EmailFieldIcon
import app.login.PasswordFieldIcon as LoginContentLambda
import app.login.LoginFormContent
import app.login.ForgotPasswordAction
import kotlin.coroutines.EmptyCoroutineContext
import app.charging.ContentLambda2 as PreviewLambda
import app.login.LoginScreenRestart
import app.bindings.NavigationAction
import app.ui.components.ScaffoldComponents
import app.ui.components.ValidationErrorState
import app.ui.ContentLambda2 as ToggleAnimationRestart
import app.filter2.TrimmedEmailSetter as EmailChangeAction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.LaunchedEffect

/**
 * Built once at file level, so every recomposition of LoginForm passes the same slot instance to
 * AutofillTextInput; it wraps EmailFieldIcon(29, 0).
 */
@JvmField
val loginFormContent = composableLambdaInstance(-1989659544, false, EmailFieldIcon(29, 0.toByte()))

/**
 * Same file-level pattern; LoginForm passes it as the trailing slot of the password TextInput.
 */
@JvmField
val footerContent = composableLambdaInstance(-1508774901, false, LoginContentLambda(0))

@JvmField
val previewContent = composableLambdaInstance(-457789793, false, PreviewLambda(28))

/**
 * Animates previewContent in while isAutoFillEnabled is false and out while it is true. The flag
 * gets bit 32 when the composer reports it changed and 16 otherwise, merged with the caller's
 * bits.
 */
fun ToggleAnimation(changed: Int, composer: Composer, isAutoFillEnabled: Boolean) {
    composer.startRestartGroup(-983264137)
    val dirty = (if (composer.changed(isAutoFillEnabled)) 32 else 16) or changed
    // Masking with 0x13 keeps the flag's pair plus caller bits 1 and 2. The result equals 18 (16 +
    // 2) when the flag is unchanged and bit 2 is set, which makes the first argument false so the
    // body can be skipped.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val visibility: @Composable () -> Unit = {
            AnimatedVisibility(!isAutoFillEnabled, content = previewContent.asComposableOf<@Composable AnimatedVisibilityScope.() -> Unit>())
        }
        // At run time a @Composable () -> Unit takes the composer and a changed-bit int, so the
        // cast lets it be invoked here directly; 0 passes no change information.
        @Suppress("UNCHECKED_CAST")
        (visibility as (Composer, Int) -> Unit)(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup yields a scope only when something read inside the group can invalidate it.
    // The restart lambda then re-runs this function with the same flag and the caller's original
    // bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ToggleAnimationRestart(changed, isAutoFillEnabled))
    }
}

/**
 * Lays out the e-mail field (params), the password field (fields) and an end-aligned
 * forgot-password link. The changed/unchanged bit pairs are: params 32/16, fields 256/128,
 * isAutoFillEnabled 2048/1024, onToggle 16384/8192 and onForgotPassword 131072/65536.
 */
fun LoginForm(
    params: InputState,
    fields: InputState,
    isAutoFillEnabled: Boolean,
    onToggle: () -> Unit,
    onForgotPassword: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1962719435)
    val dirty = changed or (if (composer.changed(params)) 32 else 16) or (if (composer.changed(fields)) 256 else 128) or
        (if (composer.changed(isAutoFillEnabled)) 2048 else 1024) or
        (if (composer.changedInstance(onToggle)) 16384 else 8192) or (if (composer.changedInstance(onForgotPassword)) 131072 else 65536)
    // 0x12493 keeps the five unchanged bits plus caller bits 1 and 2. 74898 is 65536 + 8192 + 1024
    // + 128 + 16 + 2, so only a pass where all five inputs are unchanged and bit 2 is set can
    // skip.
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val emailLabel = StringResources.stringResource(2131952306, composer)
        val emailHint = StringResources.stringResource(2131952305, composer)
        // Autofill content type of the e-mail field: both hint sets merged into one.
        val contentType = ContentType.EmailAddress + ContentType.Username
        val horizontalPadding = 16f
        val modifierCompanion = Modifier
        val emailModifier = modifierCompanion.padding(start = horizontalPadding.dp, top = 24.dp, end = horizontalPadding.dp)
        // (dirty shr 3) and 0xe moves the params pair from 16/32 down to 2/4, forwarding whether
        // params changed as the callee's first-parameter bits; for example, a change gives 32 shr
        // 3 = 4.
        Controls.AutofillTextInput(
            params, emailLabel, emailModifier, false, null, emailHint, null, 6, 0, 6, loginFormContent, null,
            contentType, composer, 0x30c00000 or ((dirty shr 3) and 0xe), 6, 6488
        )
        // Send is the IME action shown. Because all six KeyboardActions slots below receive the
        // same onAction, pressing it runs the remembered KeyboardActionLambda.
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send)
        // The keyboard action is rebuilt when onToggle (16384) or isAutoFillEnabled (2048) was
        // reported changed, since both are captured in it.
        val actionChanged = ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048)
        // Each rememberedValue call reads the next slot of the group, so the read/update pairs in
        // this function must keep the same order on every pass or values land in the wrong slot.
        var keyboardAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (actionChanged || keyboardAction === empty) {
            keyboardAction = KeyboardActionLambda(1, onToggle, isAutoFillEnabled)
            composer.updateRememberedValue(keyboardAction)
        }
        // The same action serves every IME action.
        val onAction = keyboardAction as (Any?) -> Unit
        val keyboardActions = KeyboardActions(onAction, onAction, onAction, onAction, onAction, onAction)
        val passwordHint = StringResources.stringResource(2131952310, composer)
        val passwordLabel = StringResources.stringResource(2131952311, composer)
        // (dirty shr 6) and 0xe forwards the fields pair (128/256 becomes 2/4) as the callee's
        // first-parameter bits.
        TextComponents.TextInput(
            fields,
            modifierCompanion.padding(start = horizontalPadding.dp, top = horizontalPadding.dp, end = horizontalPadding.dp),
            passwordLabel, false, passwordHint, false, false, keyboardOptions, keyboardActions, footerContent,
            composer, 0x6000000 or ((dirty shr 6) and 0xe), 216
        )
        val forgotPasswordText = StringResources.stringResource(2131952307, composer)
        // 131072 is the changed bit of onForgotPassword; only that value or an empty slot creates
        // a new InvokeAction.
        val forgotChanged = (dirty and 0x70000) == 131072
        var forgotAction = composer.rememberedValue()
        if (forgotChanged || forgotAction === empty) {
            forgotAction = InvokeAction(11, onForgotPassword)
            composer.updateRememberedValue(forgotAction)
        }
        // Aligned to the end with 8 dp end padding and 16 dp below; the 0 changed argument gives
        // the callee no change information.
        Controls.TextLinkButton(
            forgotPasswordText,
            forgotAction as () -> Unit,
            HorizontalAlignElement(Alignment.End).padding(end = 8.dp, bottom = horizontalPadding.dp),
            false, 0L, 0.0f, null, composer, 0, 120
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LoginFormRestart(params, fields, isAutoFillEnabled, onToggle, onForgotPassword, changed))
    }
}

/**
 * Emits a Column node by hand and fills it with the sign-in button, a caption and a create-account
 * link. The bit pairs are isLoading 4/2, isPasswordResetEnabled 32/16, onSignIn 256/128 and
 * onCreateAccount 2048/1024. The skip value 1170 is 1024 + 128 + 16 + 2, meaning all four are
 * unchanged.
 */
fun LoginActions(
    isLoading: State<*>,
    isPasswordResetEnabled: Boolean,
    onSignIn: () -> Unit,
    onCreateAccount: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(720839473)
    val dirty = changed or (if (composer.changed(isLoading)) 4 else 2) or
        (if (composer.changed(isPasswordResetEnabled)) 32 else 16) or (if (composer.changedInstance(onSignIn)) 256 else 128) or
        (if (composer.changedInstance(onCreateAccount)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val arrangement = Arrangement.Top
        val alignment = Alignment.CenterHorizontally
        // Children stack from the top and are centred horizontally.
        val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        @Suppress("UNCHECKED_CAST")
        val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
        // A reusable node is created on the first composition (inserting) and reused afterwards.
        // It then receives the measure policy, the composition locals, the key hash and the
        // materialized modifier. endNode below closes it, so every call between is a child of this
        // column.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(Modifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered one, so
        // an unchanged hash causes no node update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val signInText = StringResources.stringResource(2131952304, composer)
        // isLoading is typed State<*>; its value must be a Boolean or the cast throws
        // ClassCastException.
        val loading = isLoading.value as Boolean
        val fillWidth = Modifier.fillMaxWidth()
        val padding = 16f
        val buttonModifier = fillWidth.padding(horizontal = padding.dp, vertical = 8.dp)
        // 0x380 isolates the onSignIn bits; 256 means changed, which rebuilds the InvokeAction
        // around it.
        val clickChanged = (dirty and 0x380) == 256
        var clickAction = composer.rememberedValue()
        if (clickChanged || clickAction === Composer.Empty) {
            clickAction = InvokeAction(10, onSignIn)
            composer.updateRememberedValue(clickAction)
        }
        // ((dirty shl 6) and 0x1c00) moves the isPasswordResetEnabled pair from 16/32 to
        // 1024/2048, forwarding its change state. isPasswordResetEnabled and loading are the last
        // two arguments.
        Controls.PrimaryButton(
            ((dirty shl 6) and 0x1c00) or 0x30, 32, composer, buttonModifier, null, signInText,
            clickAction as () -> Unit, isPasswordResetEnabled, loading
        )
        val descriptionText = StringResources.stringResource(2131952308, composer)
        // The caption style comes from LocalTypography and the colour from onSurfaceVariant in
        // LocalColors; the colour value is passed as a Long.
        val textStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).caption()
        val textColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).onSurfaceVariant.value.toLong()
        val alignElement = HorizontalAlignElement(alignment)
        val smallPadding = 4f
        TextComponents.StyledText(
            descriptionText,
            alignElement.padding(start = padding.dp, top = smallPadding.dp, end = padding.dp),
            textColor, 0, 0, 0, null, textStyle, null, composer, 0, 376
        )
        // (dirty shr 6) and 0x70 turns the onCreateAccount pair 1024/2048 into 16/32, the callee's
        // second-parameter bits, which matches its position. onCreateAccount is passed as is, not
        // remembered.
        Controls.TextLinkButton(
            StringResources.stringResource(2131952313, composer),
            onCreateAccount,
            HorizontalAlignElement(alignment).padding(bottom = smallPadding.dp),
            false, 0L, 0.0f, null, composer, (dirty shr 6) and 0x70, 120
        )
        // Must pair with startReusableNode above.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LoginActionsLambda(isLoading, isPasswordResetEnabled, onSignIn, onCreateAccount, changed))
    }
}

/**
 * Resolves the view model, wires its state into InputState values and callbacks, and draws
 * LoginScaffold. navController and backStackEntry are compared only when the caller left their bit
 * pairs empty. The view model's pair is forced to 0x80 and is never compared. The skip value 146
 * is 128 + 16 + 2.
 */
fun LoginScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: LoginViewModel?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-2032853221)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(navController)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(backStackEntry)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    var currentViewModel = viewModel
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        composer.startDefaults()
        // With caller bit 1 set and defaults still valid, the default block is skipped and the
        // passed viewModel is kept. In every other case the branch below runs and replaces any
        // viewModel passed in with one resolved from the store owner.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            // Default argument: obtain the view model from the current store owner.
            composer.startReplaceableGroup(1890788296)
            val ownerBlock: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
            @Suppress("UNCHECKED_CAST")
            val storeOwner = (ownerBlock as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
            // Without a store owner there is nowhere to keep the model, so composition stops with
            // an IllegalStateException.
            if (storeOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factoryBlock: @Composable () -> ViewModelProvider.Factory? = { createHiltViewModelFactory(storeOwner) }
            @Suppress("UNCHECKED_CAST")
            val factory = (factoryBlock as (Composer, Int) -> ViewModelProvider.Factory?)(composer, 0)
            composer.startReplaceableGroup(1729797275)
            // Owners with a default factory supply their own creation extras. Any other owner gets
            // CreationExtras.Empty.
            val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // viewModel returns the LoginViewModel already held in the owner's store under no key,
            // or creates one with the Hilt factory and the extras.
            val createBlock: @Composable () -> LoginViewModel = { viewModel(LoginViewModel::class, storeOwner, null, factory, extras) }
            @Suppress("UNCHECKED_CAST")
            val created = (createBlock as (Composer, Int) -> LoginViewModel)(composer, 0)
            // Closes the inner replace group and then the outer one; the order must mirror the
            // starts above.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            currentViewModel = created as LoginViewModel
        }
        composer.endDefaults()
        val messageState = ScaffoldComponents.rememberMessageState(null, composer, 15)
        ScaffoldComponents.MessageHost(messageState, null, composer, 8)
        val linkBlock: @Composable () -> CustomTabLauncher = { rememberCustomTabLauncher() }
        @Suppress("UNCHECKED_CAST")
        val linkHandler = (linkBlock as (Composer, Int) -> CustomTabLauncher)(composer, 0)
        var cachedScope = composer.rememberedValue()
        val empty = Composer.Empty
        if (cachedScope === empty) {
            cachedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        val model = currentViewModel!!
        val statesBlock: @Composable () -> Pair<State<Boolean>, State<Result<Unit>?>> = {
            model.isLoading.collectAsState() to model.errorState.collectAsState()
        }
        // collectAsState turns the isLoading and errorState flows into states, so new emissions
        // recompose this screen where their values are read.
        val (isLoading, loginResult) = (statesBlock as (Composer, Int) -> Pair<State<Boolean>, State<Result<Unit>?>>)(composer, 0)
        val context = composer.consume(LocalContext) as Context
        val initChanged = composer.changedInstance(context) or composer.changedInstance(model)
        var initEffect = composer.rememberedValue()
        if (initChanged || initEffect === empty) {
            // The effect object is rebuilt when context or model changes. LaunchedEffect is keyed
            // on Unit, though, so it starts once when the screen enters composition and a rebuilt
            // object does not restart it.
            initEffect = LoginInitEffect(context, null, model)
            composer.updateRememberedValue(initEffect)
        }
        val effectCall: @Composable () -> Unit = { LaunchedEffect(Unit, initEffect as suspend CoroutineScope.() -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (effectCall as (Composer, Int) -> Unit)(composer, 0)
        val result = loginResult.value
        val resultChanged = composer.changed(loginResult) or composer.changedInstance(backStackEntry) or
            composer.changedInstance(navController) or composer.changedInstance(messageState)
        var resultEffect = composer.rememberedValue()
        // The effect receives the loginResult State itself. It is rebuilt when that state,
        // backStackEntry, navController or messageState changes.
        if (resultChanged || resultEffect === empty) {
            val effect = LoginResultEffect(messageState, loginResult, backStackEntry, navController, null)
            composer.updateRememberedValue(effect)
            resultEffect = effect
        }
        // Keyed on the current result, so the effect is cancelled and relaunched each time
        // errorState emits a value not equal to the previous one; for example, going from null to
        // a failure Result relaunches it.
        val effectCall2: @Composable () -> Unit = { LaunchedEffect(result, resultEffect as suspend CoroutineScope.() -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (effectCall2 as (Composer, Int) -> Unit)(composer, 0)
        val navChanged = composer.changedInstance(navController)
        var navigateUp = composer.rememberedValue()
        if (navChanged || navigateUp === empty) {
            val reference: () -> Unit = navController::navigateUp
            composer.updateRememberedValue(reference)
            navigateUp = reference
        }
        val onNavigateUp = navigateUp as () -> Unit
        // isLoginEnabled.value must be a Boolean; it reaches LoginScaffold as isAutoFillEnabled.
        val loginEnabled = model.isLoginEnabled.value as Boolean
        val emailGetterChanged = composer.changedInstance(model)
        var emailGetter = composer.rememberedValue()
        if (emailGetterChanged || emailGetter === empty) {
            // Index 0 returns model.email; indexes 1, 2 and 3 below return the e-mail validation,
            // the password and the password validation.
            emailGetter = LoginStateLambda(model, 0)
            composer.updateRememberedValue(emailGetter)
        }
        val emailValue = emailGetter as Function0<*>
        val emailSetterChanged = composer.changedInstance(model)
        var emailSetter = composer.rememberedValue()
        if (emailSetterChanged || emailSetter === empty) {
            emailSetter = EmailChangeAction(model, 11)
            composer.updateRememberedValue(emailSetter)
        }
        val onEmailChange = emailSetter as Function1<*, *>
        val emailErrorChanged = composer.changedInstance(model)
        var emailError = composer.rememberedValue()
        if (emailErrorChanged || emailError === empty) {
            emailError = LoginStateLambda(model, 1)
            composer.updateRememberedValue(emailError)
        }
        // The InputState built next gets a validator that ignores the text it is handed and yields
        // "invalid" only when this validation is ValidationErrorState, otherwise null. For
        // example, a valid or empty state gives null; the password input below follows the same
        // pattern.
        val emailValidation = emailError as Function0<*>
        // The e-mail field carries its validation (LoginStateLambda 1), as the first commit's input did: a definite mismatch marks it.
        val emailInput = InputState(emailValue as () -> TextFieldValue, onEmailChange as (TextFieldValue) -> Unit, { { _: TextFieldValue -> "invalid".takeIf { emailValidation() is ValidationErrorState } } })
        val passwordGetterChanged = composer.changedInstance(model)
        var passwordGetter = composer.rememberedValue()
        if (passwordGetterChanged || passwordGetter === empty) {
            passwordGetter = LoginStateLambda(model, 2)
            composer.updateRememberedValue(passwordGetter)
        }
        val passwordValue = passwordGetter as Function0<*>
        val passwordProperty = model::password
        val passwordSetterChanged = composer.changedInstance(passwordProperty)
        var passwordSetter = composer.rememberedValue()
        if (passwordSetterChanged || passwordSetter === empty) {
            passwordSetter = passwordProperty::set
            composer.updateRememberedValue(passwordSetter)
        }
        val onPasswordChange = passwordSetter as Function1<*, *>
        val passwordErrorChanged = composer.changedInstance(model)
        var passwordError = composer.rememberedValue()
        if (passwordErrorChanged || passwordError === empty) {
            passwordError = LoginStateLambda(model, 3)
            composer.updateRememberedValue(passwordError)
        }
        val passwordValidation = passwordError as Function0<*>
        val passwordInput = InputState(passwordValue as () -> TextFieldValue, onPasswordChange as (TextFieldValue) -> Unit, { { _: TextFieldValue -> "invalid".takeIf { passwordValidation() is ValidationErrorState } } })
        val loginChanged = composer.changedInstance(backStackEntry) or composer.changedInstance(coroutineScope) or composer.changedInstance(model) or
            composer.changedInstance(context)
        var loginClick = composer.rememberedValue()
        if (loginChanged || loginClick === empty) {
            val action = LoginClickAction(backStackEntry, coroutineScope, model, context, 21)
            composer.updateRememberedValue(action)
            loginClick = action
        }
        val onLoginClick = loginClick as () -> Unit
        val registerChanged = composer.changedInstance(navController)
        var registerClick = composer.rememberedValue()
        if (registerChanged || registerClick === empty) {
            registerClick = NavigationAction(navController, 7)
            composer.updateRememberedValue(registerClick)
        }
        val onRegister = registerClick as () -> Unit
        val forgotChanged = composer.changedInstance(linkHandler) or composer.changedInstance(model)
        var forgotClick = composer.rememberedValue()
        if (forgotChanged || forgotClick === empty) {
            forgotClick = ForgotPasswordAction(14, linkHandler, model)
            composer.updateRememberedValue(forgotClick)
        }
        LoginScaffold(
            onNavigateUp, emailInput, passwordInput, loginEnabled, onLoginClick, onRegister,
            forgotClick as () -> Unit, isLoading, null, composer, 0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda stores the resolved view model rather than the argument that was
        // passed in.
        scope.updateScope(LoginScreenRestart(navController, backStackEntry, currentViewModel, changed, 1))
    }
}

/**
 * Chooses the title from IME visibility, builds the top bar and two composable slots, and passes
 * them to AppScaffold. Each parameter's pair is compared only when the caller's bits for it are
 * empty; the modifier's pair is forced with 0x6000000.
 */
fun LoginScaffold(
    onNavigateUp: () -> Unit,
    emailInput: InputState,
    passwordInput: InputState,
    isAutoFillEnabled: Boolean,
    onLoginClick: () -> Unit,
    onRegister: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    isLoading: State<*>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1681028841)
    var dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(onNavigateUp)) 4 else 2) or changed else changed) or
        (if (composer.changed(emailInput)) 32 else 16) or (if (composer.changed(passwordInput)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(isAutoFillEnabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLoginClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRegister)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onForgotPasswordClick)) 1048576 else 524288)
    }
    val allDirty = (if ((0xc00000 and changed) == 0) {
        dirty or (if (composer.changed(isLoading)) 8388608 else 4194304)
    } else {
        dirty
    }) or 0x6000000
    // 0x2492493 keeps one unchanged bit per parameter plus caller bits 1 and 2. 38347922 is
    // 33554432 + 4194304 + 524288 + 65536 + 8192 + 1024 + 128 + 16 + 2, so the body can be skipped
    // only when all nine pairs read unchanged and bit 2 is set.
    val usedModifier: Modifier?
    if (composer.shouldExecute((0x2492493 and allDirty) != 38347922, allDirty and 1)) {
        val scrollStateBlock: @Composable () -> LazyListState = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        val scrollState = (scrollStateBlock as (Composer, Int) -> LazyListState)(composer, 0)
        val imeVisibleBlock: @Composable () -> Boolean = { WindowInsets.isImeVisible }
        @Suppress("UNCHECKED_CAST")
        val isImeVisible = (imeVisibleBlock as (Composer, Int) -> Boolean)(composer, 0)
        // The title is only shown while the insets are visible.
        val title: String
        if (isImeVisible) {
            title = StringResources.groupedStringResource(composer, -560992645, 2131952315, composer, false)
        } else {
            // An empty group keeps this branch emitting a group like the other one, so the slot
            // layout keeps its shape when IME visibility flips.
            composer.startReplaceGroup(-210862201)
            composer.endReplaceGroup()
            title = ""
        }
        val titleColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
        val topBar = TopBarConfig(title, titleColor, onNavigateUp = onNavigateUp)
        // The actions slot captures isLoading, the flag and the login and register callbacks. The
        // form slot below captures the scroll state, IME visibility, both inputs, the flag and two
        // callbacks.
        val actionsContent = composableLambda(composer,
            -298415757, true, LoginActionsLambda(isLoading, isAutoFillEnabled, onLoginClick, onRegister),
        )
        var scaffoldAction = composer.rememberedValue()
        if (scaffoldAction === Composer.Empty) {
            scaffoldAction = LoginScaffoldAction(0)
            composer.updateRememberedValue(scaffoldAction)
        }
        val formContent = composableLambda(composer,
            460464010, true,
            LoginFormContent(
                scrollState, isImeVisible, emailInput, passwordInput, isAutoFillEnabled, onLoginClick,
                onForgotPasswordClick
            ),
        )
        val companion = Modifier
        ScaffoldComponents.AppScaffold(
            actionsContent, scaffoldAction as () -> Unit, companion, 0L, topBar, null, formContent, composer,
            1573302, 40
        )
        // usedModifier is Modifier after a full pass and the argument after a skip; the restart
        // lambda below receives it.
        usedModifier = companion
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restart = LoginScaffoldRestart(
            onNavigateUp, emailInput, passwordInput, isAutoFillEnabled, onLoginClick, onRegister,
            onForgotPasswordClick, isLoading, usedModifier, changed
        )
        scope.updateScope(restart)
    }
}
