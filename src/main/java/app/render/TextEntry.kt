package app.render

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui.components.packedColor
import app.ui.components.textOverflowOf
import app.ui.components.textUnitOf

/**
 * Compiled form of material3's Text with the slots compiled callers pass (ContentLambda kinds 3,
 * 13, 14). By position: text, modifier, color (packed), fontSize, letterSpacing (packed
 * TextUnits), textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent,
 * style; bit i of [changed2] marks slot i as left out. A null text draws an empty text.
 */
fun Text(
    text: String?,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>?,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) = bridge(composer) {
    val defaults = changed2
    fun unit(value: Long, index: Int): TextUnit = if (defaults.isDefault(index)) TextUnit.Unspecified else textUnitOf(value)
    androidx.compose.material3.Text(
        text = AnnotatedString(text.orEmpty()),
        modifier = modifier ?: Modifier,
        color = packedColor(color, defaults.isDefault(2)),
        fontSize = unit(fontSize, 3),
        letterSpacing = unit(letterSpacing, 4),
        textDecoration = textDecoration,
        lineHeight = unit(lineHeight, 6),
        overflow = if (defaults.isDefault(7)) TextOverflow.Clip else textOverflowOf(overflow),
        softWrap = if (defaults.isDefault(8)) true else softWrap,
        maxLines = if (defaults.isDefault(9)) Int.MAX_VALUE else maxLines,
        minLines = if (defaults.isDefault(10)) 1 else minLines,
        inlineContent = inlineContent ?: emptyMap(),
        style = style ?: androidx.compose.material3.LocalTextStyle.current,
    )
}

/** [Text] with the colour given as a theme [Color] (ContentLambda kind 13). */
@JvmName("TextColored")
fun Text(
    text: String?, modifier: Modifier?, color: Color, fontSize: Long, letterSpacing: Long, textDecoration: TextDecoration?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, changed2: Int,
) = Text(
    text, modifier, color.value.toLong(), fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
    maxLines, minLines, inlineContent, style, composer, changed, changed1, changed2,
)
