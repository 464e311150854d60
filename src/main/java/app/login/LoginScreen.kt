@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalLayoutApi::class)
package app.login

import androidx.compose.ui.text.TextStyle as Y_2
import H3.G_2
import K5.E4_2
import K5.I3_2
import K5.o4_2
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import callbacks.InvokeAction
import callbacks.LoginClickAction
import app.ui.components.MaterialComponentsKt as Controls
import app.ui.components.FormInput as InputState
import components.KeyboardActionLambda
import components.LoginFormRestart
import app.ui.components.ComposeComponents as TextComponents
import app.ui.components.TopBarOptions as TopBarConfig
import content.FieldContentLambda
import forms.LoginFormContent
import handlers.ForgotPasswordAction
import kotlin.coroutines.EmptyCoroutineContext
import previews.PreviewLambda
import restarts.LoginScreenRestart
import app.bindings.NavigationAction
import app.ui.components.ScaffoldComponents
import scaffold.ToggleAnimationRestart
import setters.EmailChangeAction
import androidx.compose.foundation.text.KeyboardActions as Z_2
import androidx.compose.foundation.text.KeyboardOptions as a0_2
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

@JvmField
val loginFormContent = M0.c_2(-1989659544, FieldContentLambda(29, 0.toByte()), false)

@JvmField
val footerContent = M0.c_2(-1508774901, LoginContentLambda(0), false)

@JvmField
val previewContent = M0.c_2(-457789793, PreviewLambda(28), false)

fun ToggleAnimation(changed: Int, composer: E0.q_2, isAutoFillEnabled: Boolean) {
    composer.W(-983264137)
    val dirty = (if (composer.h(isAutoFillEnabled)) 32 else 16) or changed
    // 0x13 keeps bits 0, 1 and 4. The result equals 18 only when bit 0 is clear and bits 1 and 4
    // are set, that is when the check on isAutoFillEnabled returned false (16) and changed carries
    // bit 1.
    if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
        androidx.compose.animation.b_2.b(!isAutoFillEnabled, null, null, null, null, composer, 1572870)
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ToggleAnimationRestart(changed, isAutoFillEnabled)
    }
}

fun LoginForm(
    params: InputState,
    fields: InputState,
    isAutoFillEnabled: Boolean,
    onToggle: () -> Unit,
    onForgotPassword: () -> Unit,
    composer: E0.q_2,
    changed: Int,
) {
    composer.W(1962719435)
    val dirty = changed or (if (composer.g(params)) 32 else 16) or (if (composer.g(fields)) 256 else 128) or
        (if (composer.h(isAutoFillEnabled)) 2048 else 1024) or
        (if (composer.i(onToggle)) 16384 else 8192) or (if (composer.i(onForgotPassword)) 131072 else 65536)
    // The comparison is false only when bit 0 is clear and bits 1, 4, 7, 10, 13 and 16 are all
    // set. Each check above sets the lower value (16, 128, 1024, 8192, 65536) when it returns
    // false, so that takes every check returning false plus bit 1 from changed.
    if (composer.K(dirty and 1, (0x12493 and dirty) != 74898)) {
        val emailLabel = h4.g_2.b(2131952306, composer)
        val emailHint = h4.g_2.b(2131952305, composer)
        // Autofill content type of the e-mail field: both hint sets merged into one.
        val contentType = ContentType.EmailAddress + ContentType.Username
        val horizontalPadding = 16f
        val modifierCompanion = Modifier
        val emailModifier = modifierCompanion.padding(start = horizontalPadding.dp, top = 24.dp, end = horizontalPadding.dp)
        Controls.AutofillTextInput(
            params, emailLabel, emailModifier, false, null, emailHint, null, 6, 0, 6, loginFormContent, null,
            contentType, composer, 0x30c00000 or ((dirty shr 3) and 0xe), 6, 6488
        )
        val keyboardOptions = a0_2(imeAction = ImeAction.Send)
        // KeyboardActionLambda captures both onToggle and isAutoFillEnabled, so it is rebuilt when
        // either slot holds its higher value (16384 or 2048), or when nothing is cached yet.
        val actionChanged = ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048)
        var keyboardAction = composer.H()
        val empty = E0.m_2.a
        if (actionChanged || keyboardAction === empty) {
            keyboardAction = KeyboardActionLambda(1, onToggle, isAutoFillEnabled)
            composer.f0(keyboardAction)
        }
        // The same action serves every IME action.
        val onAction = keyboardAction as (Any?) -> Unit
        val keyboardActions = Z_2(onAction, onAction, onAction, onAction, onAction, onAction)
        val passwordHint = h4.g_2.b(2131952310, composer)
        val passwordLabel = h4.g_2.b(2131952311, composer)
        TextComponents.TextInput(
            fields,
            modifierCompanion.padding(start = horizontalPadding.dp, top = horizontalPadding.dp, end = horizontalPadding.dp),
            passwordLabel, false, passwordHint, false, false, keyboardOptions, keyboardActions, footerContent,
            composer, 0x6000000 or ((dirty shr 6) and 0xe), 216
        )
        val forgotPasswordText = h4.g_2.b(2131952307, composer)
        // Only the onForgotPassword slot (65536 or 131072) decides whether InvokeAction is
        // rebuilt.
        val forgotChanged = (dirty and 0x70000) == 131072
        var forgotAction = composer.H()
        if (forgotChanged || forgotAction === empty) {
            forgotAction = InvokeAction(11, onForgotPassword)
            composer.f0(forgotAction)
        }
        Controls.TextLinkButton(
            forgotPasswordText,
            forgotAction as () -> Unit,
            HorizontalAlignElement(Alignment.End).padding(end = 8.dp, bottom = horizontalPadding.dp),
            false, 0L, 0.0f, null, composer, 0, 120
        )
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = LoginFormRestart(params, fields, isAutoFillEnabled, onToggle, onForgotPassword, changed)
    }
}

fun LoginActions(
    isLoading: E0.f1_2,
    isPasswordResetEnabled: Boolean,
    onSignIn: () -> Unit,
    onCreateAccount: () -> Unit,
    composer: E0.q_2,
    changed: Int,
) {
    composer.W(720839473)
    val dirty = changed or (if (composer.g(isLoading)) 4 else 2) or
        (if (composer.h(isPasswordResetEnabled)) 32 else 16) or (if (composer.i(onSignIn)) 256 else 128) or
        (if (composer.i(onCreateAccount)) 2048 else 1024)
    // As in LoginForm, the comparison is false only when bit 0 is clear and every check above
    // returned its lower value (2, 16, 128, 1024).
    if (composer.K(dirty and 1, (dirty and 0x493) != 1170)) {
        val arrangement = Arrangement.Top
        val alignment = Alignment.CenterHorizontally
        val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        @Suppress("UNCHECKED_CAST")
        val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = composer.materialize(Modifier)
        val constructor = ComposeUiNode.Constructor
        composer.Y()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.i0()
        }
        E0.c_2.o(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        E0.c_2.o(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.O || composer.H() != keyHash) {
            G_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        E0.c_2.o(composer, materialized, ComposeUiNode.SetModifier)
        val signInText = h4.g_2.b(2131952304, composer)
        val loading = isLoading.value as Boolean
        val fillWidth = Modifier.fillMaxWidth()
        val padding = 16f
        val buttonModifier = fillWidth.padding(horizontal = padding.dp, vertical = 8.dp)
        val clickChanged = (dirty and 0x380) == 256
        var clickAction = composer.H()
        if (clickChanged || clickAction === E0.m_2.a) {
            clickAction = InvokeAction(10, onSignIn)
            composer.f0(clickAction)
        }
        Controls.PrimaryButton(
            ((dirty shl 6) and 0x1c00) or 0x30, 32, composer, buttonModifier, null, signInText,
            clickAction as () -> Unit, isPasswordResetEnabled, loading
        )
        val descriptionText = h4.g_2.b(2131952308, composer)
        val textStyle = (composer.k(ThemeLocals.LocalTypography) as AppTypography).caption.value as Y_2
        val textColor = (composer.k(ThemeLocals.LocalColors) as AppColors).mutedText
        val alignElement = HorizontalAlignElement(alignment)
        val smallPadding = 4f
        TextComponents.StyledText(
            descriptionText,
            alignElement.padding(start = padding.dp, top = smallPadding.dp, end = padding.dp),
            textColor, 0, 0, 0, null, textStyle, null, composer, 0, 376
        )
        Controls.TextLinkButton(
            h4.g_2.b(2131952313, composer),
            onCreateAccount,
            HorizontalAlignElement(alignment).padding(bottom = smallPadding.dp),
            false, 0L, 0.0f, null, composer, (dirty shr 6) and 0x70, 120
        )
        composer.p(true)
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = LoginActionsLambda(isLoading, isPasswordResetEnabled, onSignIn, onCreateAccount, changed)
    }
}

fun LoginScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: LoginViewModel?,
    composer: E0.q_2,
    changed: Int,
) {
    composer.W(-2032853221)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.i(navController)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(backStackEntry)) 32 else 16)
    }
    // The viewModel slot is marked without checking viewModel itself.
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    var currentViewModel = viewModel
    // The comparison is false only when bit 0 is clear and bits 1, 4 and 7 are set. Bit 7 is
    // forced on above whenever changed leaves bits 0x180 empty.
    if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
        composer.P()
        // When this branch is taken, currentViewModel keeps the passed viewModel. In the other
        // branch it is taken from the store owner.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
        } else {
            // Default argument: obtain the view model from the current store owner.
            composer.V(1890788296)
            val storeOwner = U2.a_2.a(composer)
            // Composing without a ViewModelStoreOwner fails here with IllegalStateException.
            if (storeOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = I3_2.a(storeOwner, composer)
            composer.V(1729797275)
            // Owners with a default factory supply their own creation extras. Any other owner gets
            // T2.a_2.b.
            val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                T2.a_2.b
            }
            val created = E.e_2.g(LoginViewModel::class.java, storeOwner, factory, extras, composer)
            composer.p(false)
            composer.p(false)
            currentViewModel = created as LoginViewModel
        }
        composer.q()
        val messageState = ScaffoldComponents.rememberMessageState(null, composer, 15)
        ScaffoldComponents.MessageHost(messageState, null, composer, 8)
        val linkHandler = o4_2.r(composer)
        var cachedScope = composer.H()
        val empty = E0.m_2.a
        // The coroutine scope has no keys. It is created once and reused for as long as its slot
        // holds it.
        if (cachedScope === empty) {
            cachedScope = E0.L_2.h(EmptyCoroutineContext, composer)
            composer.f0(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        // Throws NullPointerException when the skipped branch left a null viewModel.
        val model = currentViewModel!!
        val isLoading = E4_2.d(model.isLoading, composer)
        val loginResult = E4_2.b(model.loginResult, null, composer, 48)
        val context = composer.k(LocalContext) as Context
        val initChanged = composer.i(context) or composer.i(model)
        var initEffect = composer.H()
        if (initChanged || initEffect === empty) {
            initEffect = LoginInitEffect(context, null, model)
            composer.f0(initEffect)
        }
        // The key is Unit, which never changes. Only initEffect, rebuilt when context or model
        // differs, varies.
        E0.L_2.d(composer, Unit, initEffect as Function2<*, *, *>)
        val result = loginResult.value
        val resultChanged = composer.g(loginResult) or composer.i(backStackEntry) or
            composer.i(navController) or composer.i(messageState)
        var resultEffect = composer.H()
        if (resultChanged || resultEffect === empty) {
            val effect = LoginResultEffect(messageState, loginResult, backStackEntry, navController, null)
            composer.f0(effect)
            resultEffect = effect
        }
        // Keyed on the current loginResult value, so each new result gets its own effect run.
        E0.L_2.d(composer, result, resultEffect as Function2<*, *, *>)
        val navChanged = composer.i(navController)
        var navigateUp = composer.H()
        if (navChanged || navigateUp === empty) {
            val reference: () -> Unit = navController::navigateUp
            composer.f0(reference)
            navigateUp = reference
        }
        val onNavigateUp = navigateUp as () -> Unit
        val loginEnabled = model.isLoginEnabled.value as Boolean
        val emailGetterChanged = composer.i(model)
        var emailGetter = composer.H()
        if (emailGetterChanged || emailGetter === empty) {
            emailGetter = LoginStateLambda(model, 0)
            composer.f0(emailGetter)
        }
        val emailValue = emailGetter as Function0<*>
        val emailSetterChanged = composer.i(model)
        var emailSetter = composer.H()
        if (emailSetterChanged || emailSetter === empty) {
            emailSetter = EmailChangeAction(model, 11)
            composer.f0(emailSetter)
        }
        val onEmailChange = emailSetter as Function1<*, *>
        val emailErrorChanged = composer.i(model)
        var emailError = composer.H()
        if (emailErrorChanged || emailError === empty) {
            emailError = LoginStateLambda(model, 1)
            composer.f0(emailError)
        }
        val emailValidation = emailError as Function0<*>
        val emailInput = InputState(emailValue, onEmailChange, emailValidation, false, 8)
        val passwordGetterChanged = composer.i(model)
        var passwordGetter = composer.H()
        if (passwordGetterChanged || passwordGetter === empty) {
            passwordGetter = LoginStateLambda(model, 2)
            composer.f0(passwordGetter)
        }
        val passwordValue = passwordGetter as Function0<*>
        val passwordProperty = model::password
        // Bound references to the same receiver and property compare equal in Kotlin, so this key
        // changes only when model does.
        val passwordSetterChanged = composer.i(passwordProperty)
        var passwordSetter = composer.H()
        if (passwordSetterChanged || passwordSetter === empty) {
            passwordSetter = passwordProperty::set
            composer.f0(passwordSetter)
        }
        val onPasswordChange = passwordSetter as Function1<*, *>
        val passwordErrorChanged = composer.i(model)
        var passwordError = composer.H()
        if (passwordErrorChanged || passwordError === empty) {
            passwordError = LoginStateLambda(model, 3)
            composer.f0(passwordError)
        }
        val passwordValidation = passwordError as Function0<*>
        val passwordInput = InputState(passwordValue, onPasswordChange, passwordValidation, false, 8)
        // LoginClickAction captures all four of these values, so a change to any one of them
        // rebuilds it.
        val loginChanged = composer.i(backStackEntry) or composer.i(coroutineScope) or composer.i(model) or
            composer.i(context)
        var loginClick = composer.H()
        if (loginChanged || loginClick === empty) {
            val action = LoginClickAction(backStackEntry, coroutineScope, model, context, 21)
            composer.f0(action)
            loginClick = action
        }
        val onLoginClick = loginClick as () -> Unit
        val registerChanged = composer.i(navController)
        var registerClick = composer.H()
        if (registerChanged || registerClick === empty) {
            registerClick = NavigationAction(navController, 7)
            composer.f0(registerClick)
        }
        val onRegister = registerClick as () -> Unit
        val forgotChanged = composer.i(linkHandler) or composer.i(model)
        var forgotClick = composer.H()
        if (forgotChanged || forgotClick === empty) {
            forgotClick = ForgotPasswordAction(14, linkHandler, model)
            composer.f0(forgotClick)
        }
        // loginEnabled is passed in the isAutoFillEnabled position of LoginScaffold.
        LoginScaffold(
            onNavigateUp, emailInput, passwordInput, loginEnabled, onLoginClick, onRegister,
            forgotClick as () -> Unit, isLoading, null, composer, 0
        )
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = LoginScreenRestart(navController, backStackEntry, currentViewModel, changed, 1)
    }
}

fun LoginScaffold(
    onNavigateUp: () -> Unit,
    emailInput: InputState,
    passwordInput: InputState,
    isAutoFillEnabled: Boolean,
    onLoginClick: () -> Unit,
    onRegister: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    isLoading: E0.f1_2,
    modifier: Modifier?,
    composer: E0.q_2,
    changed: Int,
) {
    composer.W(-1681028841)
    var dirty = (if ((changed and 6) == 0) (if (composer.i(onNavigateUp)) 4 else 2) or changed else changed) or
        (if (composer.g(emailInput)) 32 else 16) or (if (composer.g(passwordInput)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(isAutoFillEnabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onLoginClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onRegister)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.i(onForgotPasswordClick)) 1048576 else 524288)
    }
    // The isLoading bits are added only when changed leaves 0xc00000 empty. 0x6000000 is always
    // set, for the slot after isLoading.
    val allDirty = (if ((0xc00000 and changed) == 0) {
        dirty or (if (composer.g(isLoading)) 8388608 else 4194304)
    } else {
        dirty
    }) or 0x6000000
    val usedModifier: Modifier?
    if (composer.K(allDirty and 1, (0x2492493 and allDirty) != 38347922)) {
        val scrollStateBlock: @Composable () -> LazyListState = { rememberLazyListState() }
        @Suppress("UNCHECKED_CAST")
        val scrollState = (scrollStateBlock as (Composer, Int) -> LazyListState)(composer, 0)
        val imeVisibleBlock: @Composable () -> Boolean = { WindowInsets.isImeVisible }
        @Suppress("UNCHECKED_CAST")
        val isImeVisible = (imeVisibleBlock as (Composer, Int) -> Boolean)(composer, 0)
        // The title is only shown while the insets are visible.
        val title: String
        if (isImeVisible) {
            title = A8.m_2.g(composer, -560992645, 2131952315, composer, false)
        } else {
            composer.U(-210862201)
            composer.p(false)
            title = ""
        }
        val titleColor = (composer.k(ThemeLocals.LocalColors) as AppColors).topBarText
        val topBar = TopBarConfig(title, titleColor, null, null, onNavigateUp, null, null, 108)
        val actionsContent = M0.i.d(
            -298415757, LoginActionsLambda(isLoading, isAutoFillEnabled, onLoginClick, onRegister), composer
        )
        var scaffoldAction = composer.H()
        // Created once with no keys, because it captures nothing.
        if (scaffoldAction === E0.m_2.a) {
            scaffoldAction = LoginScaffoldAction(0)
            composer.f0(scaffoldAction)
        }
        val formContent = M0.i.d(
            460464010,
            LoginFormContent(
                scrollState, isImeVisible, emailInput, passwordInput, isAutoFillEnabled, onLoginClick,
                onForgotPasswordClick
            ),
            composer
        )
        val companion = Modifier
        ScaffoldComponents.AppScaffold(
            actionsContent, scaffoldAction as () -> Unit, companion, 0L, topBar, null, formContent, composer,
            1573302, 40
        )
        // The restart object receives companion after a full run and the passed modifier after a
        // skip.
        usedModifier = companion
    } else {
        composer.N()
        usedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = LoginScaffoldRestart(
            onNavigateUp, emailInput, passwordInput, isAutoFillEnabled, onLoginClick, onRegister,
            onForgotPasswordClick, isLoading, usedModifier, changed
        )
    }
}
