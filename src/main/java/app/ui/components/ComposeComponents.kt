package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

/**
 * The app's basic building blocks: themed text, list rows and list spacers. Each composable has a
 * plain form for Kotlin screens and a compiled-form entry (explicit composer, changed and default
 * mask, see ComposeBridge.kt) for the compiled callers.
 */
object ComposeComponents {

    /**
     * Text in the app's type: [style] defaults to the theme's body style, [color] to the style's
     * own colour.
     */
    @Composable
    @JvmStatic
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = ThemeUtils.typographyLocal.current.getBodyStyle(),
        textAlign: TextAlign? = null,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style,
        )
    }

    /** [StyledText] for the screens that name the colour `tint`. */
    @Composable
    @JvmStatic
    @JvmName("StyledTextTinted")
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        tint: Color,
        style: TextStyle = ThemeUtils.typographyLocal.current.getBodyStyle(),
    ) {
        StyledText(text, modifier, color = tint, style = style)
    }

    /** [StyledText] for the screens that name the style `textStyle`. */
    @Composable
    @JvmStatic
    @JvmName("StyledTextWithTextStyle")
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle,
        color: Color = Color.Unspecified,
    ) {
        StyledText(text, modifier, color = color, style = textStyle)
    }

    /** [StyledText] for the screens that name the style `typographyStyle`. */
    @Composable
    @JvmStatic
    @JvmName("StyledTextWithTypographyStyle")
    fun StyledText(
        text: String,
        typographyStyle: TextStyle,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
    ) {
        StyledText(text, modifier, color = color, style = typographyStyle)
    }

    /**
     * Compiled form of [StyledText]. The slots keep the names compiled Kotlin callers pass them
     * under; by position they are: text, modifier, color (packed), overflow (TextOverflow value),
     * maxLines, minLines, onTextLayout, style, textAlign. Bit i of [changed1] marks slot i as
     * left out.
     */
    @JvmStatic
    fun StyledText(
        text: String,
        modifier: Modifier?,
        color: Long,
        maxLines: Int,
        overflow: Int,
        textAlign: Int,
        textStyle: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        parentStyle: TextAlign?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val defaults = changed1
        val textOverflow = if (defaults.isDefault(3)) TextOverflow.Clip else textOverflowOf(maxLines)
        val lines = if (defaults.isDefault(4)) Int.MAX_VALUE else overflow
        val minLines = if (defaults.isDefault(5)) 1 else textAlign
        bridge(composer) {
            StyledText(
                text = text,
                modifier = modifier ?: Modifier,
                color = packedColor(color, defaults.isDefault(2)),
                overflow = textOverflow,
                maxLines = lines,
                minLines = minLines,
                onTextLayout = textStyle,
                style = style ?: ThemeUtils.typographyLocal.current.getBodyStyle(),
                textAlign = parentStyle,
            )
        }
    }

    /** Same as the compiled [StyledText]; the name some compiled callers use. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, overflow: Int, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, textAlign: TextAlign?,
        composer: Composer, changed: Int, default: Int,
    ) = StyledText(text, modifier, color, overflow, maxLines, minLines, onTextLayout, style, textAlign, composer, changed, default)

    /** Same as the compiled [StyledText]; the name some compiled callers use. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, overflow: Int, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, textAlign: TextAlign?,
        composer: Composer, changed: Int, default: Int,
    ) = StyledText(text, modifier, color, overflow, maxLines, minLines, onTextLayout, style, textAlign, composer, changed, default)

    /** Same as the compiled [StyledText]; the name some compiled callers use. */
    @JvmStatic
    fun styledText(
        text: String, modifier: Modifier?, color: Long, overflow: Int, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, textAlign: TextAlign?,
        composer: Composer, changed: Int, default: Int,
    ) = StyledText(text, modifier, color, overflow, maxLines, minLines, onTextLayout, style, textAlign, composer, changed, default)

    /**
     * A string resource read inside a replace group with [key], as compiled code reads strings
     * in a branch. [flag] is the value the compiled code passed on ending the group; a replace
     * group ends the same way either way.
     */
    @JvmStatic
    fun stringInGroup(composer: Composer, key: Int, resId: Int, stringComposer: Composer, flag: Boolean): String {
        composer.startReplaceGroup(key)
        // Reading the configuration, as stringResource does, recomposes the caller when it changes.
        stringComposer.consume(LocalConfiguration)
        val text = stringComposer.consume(LocalContext).resources.getString(resId)
        composer.endReplaceGroup()
        return text
    }

    /**
     * A list row: [leadingContent], then [content] over [supportingContent], then
     * [trailingContent], vertically centred, on a surface with the given elevations. The row
     * fills the width when [fillWidth] is set; [contentPadding] replaces the default 16/8 dp.
     */
    @Composable
    @JvmStatic
    fun WeightedRowWithSlot(
        modifier: Modifier = Modifier,
        trailingContent: (@Composable () -> Unit)? = null,
        leadingContent: (@Composable () -> Unit)? = null,
        supportingContent: (@Composable () -> Unit)? = null,
        fillWidth: Boolean = true,
        contentPadding: PaddingValues? = null,
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) {
        Surface(
            modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
            color = ThemeUtils.colorLocal.current.surface,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
        ) {
            Row(
                modifier = Modifier.padding(contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingContent != null) {
                    Box(Modifier.padding(end = 16.dp)) { leadingContent() }
                }
                Column(Modifier.weight(1f)) {
                    content()
                    if (supportingContent != null) supportingContent()
                }
                if (trailingContent != null) {
                    Box(Modifier.padding(start = 16.dp)) { trailingContent() }
                }
            }
        }
    }

    /** [WeightedRowWithSlot] under the names one screen gives its slots. */
    @Composable
    @JvmStatic
    fun WeightedRowWithSlot(
        modifier: Modifier = Modifier,
        leadingIcon: (@Composable () -> Unit)? = null,
        supported: Boolean,
        itemContent: @Composable () -> Unit,
    ) {
        WeightedRowWithSlot(modifier, leadingContent = leadingIcon, fillWidth = supported, content = itemContent)
    }

    /**
     * Compiled form of [WeightedRowWithSlot]. By position the slots are: modifier,
     * trailingContent, leadingContent, supportingContent, fillWidth, contentPadding,
     * tonalElevation, shadowElevation (Dp values), content; the names are the ones compiled
     * Kotlin callers pass them under.
     */
    @JvmStatic
    fun WeightedRowWithSlot(
        text: Modifier?,
        leftLabel: ((Composer, Int) -> Any?)?,
        rightLabel: ((Composer, Int) -> Any?)?,
        leftLabelStyle: ((Composer, Int) -> Any?)?,
        applyLeftWeight: Boolean,
        rightLabelColor: PaddingValues?,
        leftFraction: Float,
        rightFraction: Float,
        leftContent: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val defaults = changed1
        bridge(composer) {
            WeightedRowWithSlot(
                modifier = text ?: Modifier,
                trailingContent = leftLabel?.asComposable(),
                leadingContent = rightLabel?.asComposable(),
                supportingContent = leftLabelStyle?.asComposable(),
                fillWidth = if (defaults.isDefault(4)) true else applyLeftWeight,
                contentPadding = rightLabelColor,
                tonalElevation = dpOr(leftFraction, defaults.isDefault(6), 0.dp),
                shadowElevation = dpOr(rightFraction, defaults.isDefault(7), 0.dp),
                content = leftContent.asComposable(),
            )
        }
    }

    /** The compiled [WeightedRowWithSlot] under the names other compiled callers use. */
    @JvmStatic
    fun selectableRow(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    @JvmStatic
    fun card(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    @JvmStatic
    fun header(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    @JvmStatic
    fun topAppBar(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    /** Adds a blank item of [height] dp to a lazy list. */
    @JvmStatic
    fun spacer(scope: LazyListScope, height: Float) {
        scope.item { Spacer(Modifier.height(height.dp)) }
    }

    /** Same as [spacer]; the name other lists use. */
    @JvmStatic
    fun addListSpacer(scope: LazyListScope, height: Float) = spacer(scope, height)
}
