/*
 * Packs the arguments of two different composable calls into one callable object, and the meaning
 * and type of most fields depend on the mode. Each secondary constructor fixes the mode and stores
 * its arguments in a fixed order, and invoke casts them back in that same order. Mode 0 builds a
 * modifier, a cursor brush and a decoration lambda and hands them to BasicFields.textField. Any
 * other mode forwards the stored values with refreshed change masks to FieldDecoration.render. The
 * field order in each constructor must stay in step with the casts in invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.render

import controls.FieldDecoration
import controls.FieldType
import controls.StringResources
import fields.BasicFields
import androidx.compose.foundation.text.KeyboardOptions as ComposeColorsSpec
import androidx.compose.foundation.text.KeyboardActions as ComposeTextFieldColors
import androidx.compose.ui.graphics.Shape as ComposeSizeSpec
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import androidx.compose.ui.text.input.VisualTransformation as ComposeIconSpec
import androidx.compose.ui.text.input.TextFieldValue as PasswordFormState
import androidx.compose.foundation.interaction.MutableInteractionSource as MutableInteractions
import androidx.compose.runtime.Composer as UiComposer
import semantics.SemanticsModifiers
import androidx.compose.foundation.layout.PaddingValues as Insets
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.Modifier
import androidx.compose.material3.TextFieldColors as FieldColors
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * 两个 Compose lambda 共用的类，由 [kind] 区分：
 * 0 绘制输入框本体，1 为装饰框重组时的回调。
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val modifierOrType: Any,
    val densityOrText: Any,
    val innerSlot: ((UiComposer, Int) -> Unit)?,
    val visualTransformation: ComposeIconSpec,
    val labelSlot: (UiComposer, Int) -> Unit,
    val placeholderSlot: (UiComposer, Int) -> Unit,
    val valueOrLeading: Any,
    val callbackOrTrailing: Function<*>,
    val styleOrPrefix: Any,
    val optionsOrSuffix: Any,
    val isError: Boolean,
    val enabled: Boolean,
    val singleLine: Boolean,
    val interactionSource: MutableInteractions,
    val actionsOrPadding: Any,
    val colors: FieldColors,
    val shapeOrContainer: Any,
    val maxLinesOrChanged: Int,
    val minLinesOrChanged: Int,
) : (UiComposer, Int) -> Unit {

    /**
     * Builds mode 1. The leading, trailing, prefix and suffix slots go into valueOrLeading,
     * callbackOrTrailing, styleOrPrefix and optionsOrSuffix, and padding goes into
     * actionsOrPadding. The container goes into shapeOrContainer, and the two incoming change
     * masks go into maxLinesOrChanged and minLinesOrChanged.
     */
    constructor(
        type: FieldType,
        text: String,
        innerSlot: ((UiComposer, Int) -> Unit)?,
        visualTransformation: ComposeIconSpec,
        labelSlot: (UiComposer, Int) -> Unit,
        placeholderSlot: (UiComposer, Int) -> Unit,
        leadingSlot: (UiComposer, Int) -> Unit,
        trailingSlot: (UiComposer, Int) -> Unit,
        prefixSlot: (UiComposer, Int) -> Unit,
        suffixSlot: (UiComposer, Int) -> Unit,
        isError: Boolean,
        enabled: Boolean,
        singleLine: Boolean,
        interactionSource: MutableInteractions,
        padding: Insets,
        colors: FieldColors,
        container: (UiComposer, Int) -> Unit,
        changed: Int,
        changed1: Int,
    ) : this(
        1,
        type,
        text,
        innerSlot,
        visualTransformation,
        labelSlot,
        placeholderSlot,
        leadingSlot,
        trailingSlot,
        prefixSlot,
        suffixSlot,
        isError,
        enabled,
        singleLine,
        interactionSource,
        padding,
        colors,
        container,
        changed,
        changed1,
    )

    /**
     * Builds mode 0. Value and onValueChange go into valueOrLeading and callbackOrTrailing, and
     * text style and keyboard options go into styleOrPrefix and optionsOrSuffix. Keyboard actions
     * go into actionsOrPadding and the shape into shapeOrContainer. The line limits keep their own
     * meaning in the last two Int fields.
     */
    constructor(
        modifier: Modifier,
        innerSlot: ((UiComposer, Int) -> Unit)?,
        density: ScreenDensity,
        isError: Boolean,
        colors: FieldColors,
        value: PasswordFormState,
        onValueChange: (PasswordFormState) -> Unit,
        enabled: Boolean,
        textStyle: TextStyle2,
        keyboardOptions: ComposeColorsSpec,
        keyboardActions: ComposeTextFieldColors,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: ComposeIconSpec,
        interactionSource: MutableInteractions,
        labelSlot: (UiComposer, Int) -> Unit,
        placeholderSlot: (UiComposer, Int) -> Unit,
        shape: ComposeSizeSpec,
    ) : this(
        0,
        modifier,
        density,
        innerSlot,
        visualTransformation,
        labelSlot,
        placeholderSlot,
        value,
        onValueChange,
        textStyle,
        keyboardOptions,
        isError,
        enabled,
        singleLine,
        interactionSource,
        keyboardActions,
        colors,
        shape,
        maxLines,
        minLines,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                // This is the usual Compose skip test: when the caller's mask reports unchanged
                // inputs and the composer is skipping, the previous output of the group is reused
                // instead of being rebuilt.
                if (changed and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = modifierOrType as Modifier
                    val empty = Modifier
                    val labeled = modifier.then(
                        if (innerSlot != null) {
                            // When innerSlot is non-null, the field gets the SemanticsBlocks.label
                            // semantics and a top padding of FieldPadding.top, converted to dp
                            // with the stored density. Without innerSlot, only the plain Modifier
                            // is appended.
                            SemanticsModifiers.semantics(empty, true, SemanticsBlocks.label).padding(top = with(densityOrText as ScreenDensity) { FieldPadding.top.toDp() })
                        } else {
                            empty
                        }
                    )
                    val errorMessage = StringResources.get(2131952100, composer)
                    val baseSize = FieldDecoration.baseSize
                    // The error text is attached as semantics only when isError is set. That
                    // modifier then goes with FieldSizes.width and FieldSizes.height into d_2.a,
                    // and the result is the modifier given to the text field.
                    val sized = androidx.compose.foundation.layout.d_2.a(
                        if (isError) SemanticsModifiers.semantics(labeled, false, TextSemanticsLambda(errorMessage, 8)) else labeled,
                        FieldSizes.width,
                        FieldSizes.height,
                    )
                    // 出错时使用错误光标颜色
                    val cursorColor = if (isError) colors.errorCursorColor else colors.cursorColor
                    val cursorBrush = SolidBrush(cursorColor)
                    val value = valueOrLeading as PasswordFormState
                    // These casts hold only because the mode-0 constructor stored the field value
                    // and its change callback in these two fields.
                    val onValueChange = callbackOrTrailing as (PasswordFormState) -> Unit
                    // Wrapping FieldDecorationLambda under a fixed key with tracking on lets the
                    // composer treat it as the same decoration lambda across recompositions.
                    val decoration = composableLambda(composer,
                        -757328870, true,
                        FieldDecorationLambda(
                            value,
                            enabled,
                            singleLine,
                            visualTransformation,
                            interactionSource,
                            isError,
                            innerSlot,
                            labelSlot,
                            placeholderSlot,
                            colors,
                            shapeOrContainer as ComposeSizeSpec,
                        ),
                    )
                    // Arguments are positional, so their order must match BasicFields.textField
                    // exactly. The trailing 0 passes no change information, leaving the callee to
                    // compare its inputs itself.
                    BasicFields.textField(
                        value,
                        onValueChange,
                        sized,
                        enabled,
                        false,
                        styleOrPrefix as TextStyle2,
                        optionsOrSuffix as ComposeColorsSpec,
                        actionsOrPadding as ComposeTextFieldColors,
                        singleLine,
                        maxLinesOrChanged,
                        minLinesOrChanged,
                        visualTransformation,
                        null,
                        interactionSource,
                        cursorBrush,
                        decoration,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                // In mode 1 the two Int fields hold the change masks captured at construction.
                // Setting bit 0 on the first one forces FieldDecoration.render to recompose rather
                // than skip when this lambda is replayed.
                val changedFlags = updateChangedFlags(maxLinesOrChanged or 1)
                val changedFlags1 = updateChangedFlags(minLinesOrChanged)
                // Each cast mirrors the mode-1 constructor: modifierOrType becomes FieldType,
                // densityOrText becomes String, and the slot, padding and container fields return
                // to their original types.
                FieldDecoration.render(
                    modifierOrType as FieldType,
                    densityOrText as String,
                    innerSlot,
                    visualTransformation,
                    labelSlot,
                    placeholderSlot,
                    valueOrLeading as (UiComposer, Int) -> Unit,
                    callbackOrTrailing as (UiComposer, Int) -> Unit,
                    styleOrPrefix as (UiComposer, Int) -> Unit,
                    optionsOrSuffix as (UiComposer, Int) -> Unit,
                    isError,
                    enabled,
                    singleLine,
                    interactionSource,
                    actionsOrPadding as Insets,
                    colors,
                    shapeOrContainer as (UiComposer, Int) -> Unit,
                    composer,
                    changedFlags,
                    changedFlags1,
                )
            }
        }
    }
}
