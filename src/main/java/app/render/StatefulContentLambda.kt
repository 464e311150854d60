/*
 * Captures every argument of a TextInputField.render call, together with the three change masks
 * from the original call, and replays that call when Compose invokes it with a composer. The
 * values are forwarded strictly by position. The order of the fields, not their names or types,
 * must therefore match the parameter order of render. Nothing is transformed except the masks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.render

import androidx.compose.foundation.text.KeyboardOptions as ComposeColorsSpec
import androidx.compose.foundation.text.KeyboardActions as ComposeTextFieldColors
import androidx.compose.ui.graphics.Shape as ComposeSizeSpec
import androidx.compose.ui.text.input.VisualTransformation as ComposeIconSpec
import androidx.compose.ui.text.input.TextFieldValue as PasswordFormState
import androidx.compose.foundation.interaction.MutableInteractionSource as MutableInteractions
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.Modifier
import androidx.compose.material3.TextFieldColors as FieldColors
import androidx.compose.runtime.updateChangedFlags

/**
 * 重组时以更新后的 changed 标志重新调用 [TextInputField.render]。
 */
class StatefulContentLambda(
	val state: PasswordFormState,
	val onValueChange: (PasswordFormState) -> Unit,
	val modifier: Modifier,
	val enabled: Boolean,
	val readOnly: Boolean,
	val colors: TextStyle2,
	val leadingSlot: ((UiComposer, Int) -> Unit)?,
	val trailingSlot: ((UiComposer, Int) -> Unit)?,
	val labelSlot: ((UiComposer, Int) -> Unit)?,
	val placeholderSlot: ((UiComposer, Int) -> Unit)?,
	val prefixSlot: ((UiComposer, Int) -> Unit)?,
	val suffixSlot: ((UiComposer, Int) -> Unit)?,
	val singleLine: Boolean,
	val interactionSource: ComposeIconSpec,
	val textStyle: ComposeColorsSpec,
	val shape: ComposeTextFieldColors,
	val focused: Boolean,
	val minLines: Int,
	val maxLines: Int,
	val keyboardOptions: MutableInteractions,
	val textInputSettings: ComposeSizeSpec,
	val contentPadding: FieldColors,
	val changedFlags: Int,
	val changedFlags1: Int,
	val changedFlags2: Int,
) : (UiComposer, Int) -> Unit {
	override fun invoke(composer: UiComposer, changed: Int) {
		// Only the first mask gets bit 0, which forces the replayed render to recompose instead of
		// skipping. All three masks pass through updateChangedFlags before the call.
		val updated = updateChangedFlags(changedFlags or 1)
		val updated1 = updateChangedFlags(changedFlags1)
		val updated2 = updateChangedFlags(changedFlags2)
		// The composer comes after contentPadding and before the three masks, following the
		// positional order in which render receives them.
		TextInputField.render(
			state,
			onValueChange,
			modifier,
			enabled,
			readOnly,
			colors,
			leadingSlot,
			trailingSlot,
			labelSlot,
			placeholderSlot,
			prefixSlot,
			suffixSlot,
			singleLine,
			interactionSource,
			textStyle,
			shape,
			focused,
			minLines,
			maxLines,
			keyboardOptions,
			textInputSettings,
			contentPadding,
			composer,
			updated,
			updated1,
			updated2,
		)
	}
}
