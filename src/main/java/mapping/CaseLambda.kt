package mapping

import androidx.compose.ui.text.input.OffsetMapping
import app.render.SeparatedDigitsTransformation

/**
 * Offset mapping of [SeparatedDigitsTransformation] (kind 7): a typed digit index moves past the
 * delimiters inserted before it, and back.
 */
class CaseLambda(
    private val transformation: SeparatedDigitsTransformation,
    val kind: Int,
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int = when {
        offset < transformation.firstGroupEnd -> offset
        offset < transformation.secondGroupEnd -> offset + 1
        offset <= transformation.maxLength -> offset + 2
        else -> transformation.maxLength + 2
    }

    override fun transformedToOriginal(offset: Int): Int = when {
        offset <= transformation.firstGroupEnd -> offset
        offset <= transformation.secondGroupEnd -> offset - 1
        offset <= transformation.maxLength + 2 -> offset - 2
        else -> transformation.maxLength
    }
}
