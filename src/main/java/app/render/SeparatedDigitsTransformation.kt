/*
 * Formats raw input for display by cutting it to the compact pattern's length. It then inserts the
 * delimiter where the full pattern places it, and every call shares one offset mapping.
 */
package app.render

import controls.LocaleSpec
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TransformedText
import mapping.CaseLambda
import androidx.compose.ui.text.AnnotatedString

/**
 * Shows the typed characters with the delimiters of [LocaleSpec] inserted at their pattern positions.
 */
class SeparatedDigitsTransformation(
	val source: LocaleSpec,
) : VisualTransformation {
	val firstGroupEnd = source.pattern.indexOf(source.delimiter)

	val secondGroupEnd = source.pattern.lastIndexOf(source.delimiter)

	val maxLength = source.compactPattern.length

	val offsetMapping = CaseLambda(this, 7)

	override fun filter(humanReadableString: AnnotatedString): TransformedText {
		val trimmed = humanReadableString.text.let { text ->
			if (text.length > maxLength) {
				text.substring(range = 0..<maxLength)
			} else {
				text
			}
		}
		var buffer = ""
		var count = 0
		trimmed.forEach { char ->
			buffer += char
			// The second check uses count + 2 because the first delimiter has already shifted the
			// output by one. For a pattern "##-##-####", the ends are 2 and 5, so "12345678" shows
			// as "12-34-5678".
			if (count + 1 == firstGroupEnd || count + 2 == secondGroupEnd) {
				buffer += source.delimiter
			}
			count++
		}
		val formattedText = AnnotatedString(buffer)
		return TransformedText(
			text = formattedText,
			offsetMapping = offsetMapping,
		)
	}
}
