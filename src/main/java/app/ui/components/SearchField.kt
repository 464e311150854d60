/*
 * Composes a search input field. The full InputField resolves defaults for omitted arguments,
 * animates the border width and colour, provides the body text style and passes everything to
 * SearchInputFieldContent. Masks changed and changed1 carry each argument's change state, and
 * defaults marks which arguments were omitted; when the masks report nothing changed, the body is
 * skipped. After the restart group closes, a SearchFieldLambda holding the resolved values is
 * registered with the restart scope.
 */
package app.ui.components

import actions.NullaryAction
import actions.UnaryAction
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.theme.accent
import app.theme.main
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ProvideTextStyle
import app.ui.components.SearchFieldLambda as SearchFieldRestart

/**
 * The short overload passes null, false or 0f for every optional argument and 2040 (0x7F8) as
 * defaults, which sets each default bit the body tests: 0x10, 0x80, 0x200 and 0x400.
 */
@Suppress("UNCHECKED_CAST")
object SearchField {
    /** [InputField] with the parameters after [onSearch] left at their defaults. */
    @Composable
    fun InputField(query: String, onQueryChange: (String) -> Unit, onSearch: (String) -> Unit) =
        InputField(query, onQueryChange as Function1<Any?, Unit>, onSearch as Function1<Any?, Unit>, null, null, null, null, false, null, 0f, currentComposer, 0, 0, 2040)

    /**
     * Each tested bit in defaults makes the matching argument give way to a default; changed and
     * changed1 report argument state from the caller.
     */
    fun InputField(
        query: String,
        onQueryChange: Function1<Any?, Unit>,
        onSearch: Function1<Any?, Unit>,
        modifier: Modifier?,
        content: Function2<Any?, Any?, Unit>?,
        onFocusChange: Function1<Any?, Unit>?,
        onClear: Function0<Unit>?,
        enabled: Boolean,
        placeholder: String?,
        borderWidth: Float,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1562047357)
        // Unset state bits are computed per argument: query gets 4 or 2 in mask 6, onQueryChange
        // 32 or 16 in 0x30, and onSearch 256 or 128 in 0x180, where the higher value means
        // changed.
        var holder = if ((changed and 6) == 0) {
            (if (composer.changed(query)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            holder = holder or if (composer.changedInstance(onQueryChange)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            holder = holder or if (composer.changedInstance(onSearch)) 256 else 128
        }
        // Bits 0xC00 are set without a check; a defaulted content sets 0x6C00, so its slot is also
        // filled without asking the composer.
        var holder2 = holder or 0xc00
        val contentDefault = defaults and 0x10
        if (contentDefault != 0) {
            holder2 = holder or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            holder2 = holder2 or if (composer.changedInstance(content)) 16384 else 8192
        }
        val holderWithDefaults = 0x1b0000 or holder2
        val clearDefault = defaults and 0x80
        var clear = onClear
        // A defaulted onClear sets 0xDB0000 at once, which is the unconditional 0x1B0000 plus its
        // slot. Otherwise its slot is 8388608 or 4194304, decided by identity.
        var holder3 = if (clearDefault != 0) {
            holder2 or 0xdb0000
        } else {
            holderWithDefaults or if (composer.changedInstance(onClear)) 8388608 else 4194304
        }
        holder3 = holder3 or 0x6000000
        var placeholderText = placeholder
        // A defaulted placeholder is reported as 268435456 without being compared.
        if ((0x30000000 and changed) == 0) {
            holder3 = holder3 or
                if ((defaults and 0x200) == 0 && composer.changed(placeholder)) 536870912 else 268435456
        }
        val borderWidthDefault = defaults and 0x400
        // borderWidth's state lives in changed1: 6 when defaulted, otherwise 2 if the composer
        // finds it unchanged and 4 if it changed.
        val holder4 = if (borderWidthDefault != 0) {
            changed1 or 6
        } else {
            changed1 or if (!composer.changed(borderWidth)) 2 else 4
        }
        var width = borderWidth
        var isEnabled = enabled
        val resolvedModifier: Modifier?
        val resolvedContent: Function2<Any?, Any?, Unit>?
        val resolvedFocusChange: Function1<Any?, Unit>?
        if (composer.shouldExecute((holder3 and 0x12492493) != 306783378 || (holder4 and 3) != 2, holder3 and 1)) {
            composer.startDefaults()
            // With bit 1 of changed set and the defaults group still valid, default resolution is
            // skipped and the arguments are used as passed.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedContent = content
                resolvedFocusChange = onFocusChange
            } else {
                resolvedContent = if (contentDefault != 0) null else content
                var focusChange = composer.rememberedValue()
                if (focusChange === Composer.Empty) {
                    focusChange = UnaryAction(10)
                    composer.updateRememberedValue(focusChange)
                }
                resolvedFocusChange = focusChange as Function1<Any?, Unit>
                // Only a defaulted onClear is replaced, by a NullaryAction kept in its own slot.
                if (clearDefault != 0) {
                    var clearAction = composer.rememberedValue()
                    if (clearAction === Composer.Empty) {
                        clearAction = NullaryAction(8)
                        composer.updateRememberedValue(clearAction)
                    }
                    clear = clearAction as Function0<Unit>
                }
                placeholderText = if ((defaults and 0x200) != 0) h4.g_2.b(2131953030, composer) else placeholderText
                // A defaulted width of 0f also makes the border colour fully transparent below.
                if (borderWidthDefault != 0) {
                    width = 0f
                }
                resolvedModifier = Modifier
                isEnabled = true
            }
            composer.endDefaults()
            // The alpha is the width clamped to 0..1: width 0.5 gives alpha 0.5, and width 2 gives
            // full opacity.
            val borderColor = (composer.consume(ThemeLocals.colors) as AppColors).accent.main.copy(alpha = width.coerceIn(0f, 1f))
            val animatedBorderWidthBlock: @Composable () -> State<Dp> = {
                animateDpAsState(width.dp, label = "SearchFieldDefaults.InputField.borderWidth")
            }
            @Suppress("UNCHECKED_CAST")
            val animatedBorderWidth = (animatedBorderWidthBlock as (Composer, Int) -> State<Dp>)(composer, 0)
            val animatedBorderColorBlock: @Composable () -> State<Color> = {
                animateColorAsState(borderColor, label = "SearchFieldDefaults.InputField.borderColor")
            }
            @Suppress("UNCHECKED_CAST")
            val animatedBorderColor = (animatedBorderColorBlock as (Composer, Int) -> State<Color>)(composer, 0)
            val textStyle = (composer.consume(ThemeLocals.typography) as AppTypography).bodyStyle()
            // The resolved values and the animated width and colour States are captured in
            // SearchInputFieldContent, which ProvideTextStyle then runs under bodyStyle.
            val textStyleContent =
                composableLambda(composer,
                    -1566834254, true,
                    SearchInputFieldContent(
                        resolvedModifier, query, onQueryChange, onSearch, resolvedFocusChange, isEnabled,
                        animatedBorderWidth, animatedBorderColor, placeholderText, clear, resolvedContent,
                    ),
                )
            val textStyleBlock: @Composable () -> Unit = { ProvideTextStyle(textStyle, textStyleContent.asComposable()) }
            @Suppress("UNCHECKED_CAST")
            (textStyleBlock as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedContent = content
            resolvedFocusChange = onFocusChange
        }
        // A null scope means there is nothing to restart. Otherwise a SearchFieldLambda built from
        // this object, the resolved values and the same masks becomes the scope's restart block.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            val restart = SearchFieldRestart(
                this, query, onQueryChange, onSearch, resolvedModifier, resolvedContent, resolvedFocusChange, clear,
                isEnabled, placeholderText, width, changed, changed1, defaults,
            )
            restartScope.updateScope(restart)
        }
    }
}
