/*
 * Collects the app's basic composables on one object: text, list rows, messages, icons, buttons,
 * checkboxes, switches, fields, indicators, surfaces and lazy lists. Most entries use a
 * compiled-form signature, with arguments in caller order followed by a Composer and the changed
 * and default-mask ints. Such an entry resolves left-out arguments from mask bits, replaces null
 * modifiers and zero packed colours with Modifier or theme values, and runs a plain composable
 * through bridge with changed 0, so skipping is left to the inner Material composables. Several
 * names are aliases that forward their arguments unchanged, and some entries forward to
 * MaterialComponentsKt. Colours and type come from ThemeUtils composition locals, which are read
 * inside the bridged blocks.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.TextField
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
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
import app.theme.main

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
        // A null textAlign lets Text apply its own alignment default. Color.Unspecified makes Text
        // use the style's colour, or the content colour when the style sets none.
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
        // Only the colour changes: tint is passed as color, and overflow, line limits and the
        // layout callback keep the main overload's defaults.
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
        // Identical to the main overload apart from the parameter name: textStyle is passed on as
        // style, and overflow and line limits stay at their defaults.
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
        // The style comes before the modifier here, so callers can pass it positionally right
        // after the text.
        StyledText(text, modifier, color = color, style = typographyStyle)
    }

    /**
     * Compiled form of [StyledText]. The slots keep the names compiled Kotlin callers pass them
     * under; by position they are: text, modifier, color (packed), overflow (TextOverflow value),
     * maxLines, minLines, onTextLayout, style, textAlign. Bit i of [changed1] marks slot i as
     * left out. A null [text] draws an empty text.
     */
    @JvmStatic
    @JvmName("StyledText")
    fun StyledText(
        text: String?,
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
        // Bit i of changed1 marks slot i as left out. For example, changed1 = 0b11000 leaves out
        // overflow and maxLines, which gives Clip and unlimited lines whatever ints were passed.
        val defaults = changed1
        // The parameter named maxLines sits in the overflow slot (position 3) and carries the
        // TextOverflow value. For example, 2 resolves to Ellipsis through textOverflowOf.
        val textOverflow = if (defaults.isDefault(3)) TextOverflow.Clip else textOverflowOf(maxLines)
        // In the same way, the parameter named overflow carries maxLines (slot 4), and the one
        // named textAlign carries minLines (slot 5).
        val lines = if (defaults.isDefault(4)) Int.MAX_VALUE else overflow
        val minLines = if (defaults.isDefault(5)) 1 else textAlign
        // The line values above are resolved from the mask before composition. The style fallback
        // reads the typography composition local, so it has to be resolved inside the bridged
        // block.
        bridge(composer) {
            // The colour uses mask bit 2. A left-out colour becomes Unspecified; otherwise the
            // packed Long is turned back into a Color by reinterpreting its bits, which matches
            // how StyledTextColored packs color.value.
            StyledText(
                text = text.orEmpty(),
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

    /** The compiled [StyledText] with the colour given as a theme [Color]. */
    @JvmStatic
    @JvmName("StyledTextColored")
    fun StyledText(
        text: String?, modifier: Modifier?, color: Color, maxLines: Int, overflow: Int, textAlign: Int,
        textStyle: ((TextLayoutResult) -> Unit)?, style: TextStyle?, parentStyle: TextAlign?,
        composer: Composer, changed: Int, changed1: Int,
    ) = StyledText(text, modifier, color.value.toLong(), maxLines, overflow, textAlign, textStyle, style, parentStyle, composer, changed, changed1)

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

    /** [Text] with the colour given as a [Color]. */
    fun Text(
        text: String, modifier: Modifier?, color: Color, overflow: Int, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, textAlign: TextAlign?,
        composer: Composer, changed: Int, default: Int,
    ) = StyledText(text, modifier, color.value.toLong(), overflow, maxLines, minLines, onTextLayout, style, textAlign, composer, changed, default)

    /** Same as the compiled [StyledText]; the name some compiled callers use. */
    @JvmStatic
    @JvmName("styledText")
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
        // The composition-local reads happen between the start and end of a replace group keyed by
        // key. Both calls must stay paired on the same composer.
        composer.startReplaceGroup(key)
        // Reading the configuration, as stringResource does, recomposes the caller when it changes.
        stringComposer.consume(LocalConfiguration)
        // The string is read from the context's resources; getString throws if resId names no
        // string resource.
        val text = stringComposer.consume(LocalContext).resources.getString(resId)
        // The group is closed before the text is returned, so the caller's next group starts at
        // the level it began on.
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
        // fillWidth appends fillMaxWidth to the caller's modifier. The surface colour is always
        // the theme surface, whatever elevations are passed.
        Surface(
            modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
            color = ThemeUtils.colorLocal.current.surface,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
        ) {
            // The padding is applied inside the surface, so the surface colour covers it too. A
            // null contentPadding gives 16 dp horizontal and 8 dp vertical padding.
            Row(
                modifier = Modifier.padding(contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 16 dp end gap is added only when leading content exists, so rows without it
                // start flush at the row padding.
                if (leadingContent != null) {
                    Box(Modifier.padding(end = 16.dp)) { leadingContent() }
                }
                // weight(1f) gives the middle column all the width left by the leading and
                // trailing boxes, which pushes trailing content to the row's end.
                Column(Modifier.weight(1f)) {
                    content()
                    // Supporting content is stacked directly under the main content, with no
                    // spacing of its own.
                    if (supportingContent != null) supportingContent()
                }
                if (trailingContent != null) {
                    // Trailing content gets a 16 dp start gap only when present.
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
        // supported becomes fillWidth. The trailing and supporting slots stay empty, and padding
        // and elevations keep their defaults.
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
        // Only three mask bits are read: bit 4 for fillWidth (true when left out), and bits 6 and
        // 7 for the tonal and shadow elevations (0 dp when left out). The other slots fall back
        // only by being null.
        val defaults = changed1
        // Each compiled lambda is wrapped by asComposable, so it runs with the composer that is
        // current inside the row rather than the outer one.
        bridge(composer) {
            // Arguments are mapped by position, not by name. leftLabel fills trailing, rightLabel
            // fills leading, leftLabelStyle fills supporting, rightLabelColor fills
            // contentPadding, and leftFraction and rightFraction are the tonal and shadow
            // elevations in dp.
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

    /**
     * Another name for the compiled row. Every argument, including both masks, is forwarded to
     * WeightedRowWithSlot in the same order.
     */
    @JvmStatic
    fun card(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    /**
     * Another name for the compiled row; all arguments are forwarded unchanged.
     */
    @JvmStatic
    fun header(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    /**
     * Another name for the compiled row; all arguments are forwarded unchanged, so the bar has the
     * same slots and padding as any list row.
     */
    @JvmStatic
    fun topAppBar(
        modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any??,
        supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

    // Text variants

    /** [text] with spans, in the app's type; like the compiled [StyledText] without a mask. */
    @JvmStatic
    fun AnnotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, overflow: Int, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int,
    ) {
        // Unlike the masked entries, this one treats zero or negative ints as defaults: overflow 0
        // gives Clip, maxLines 0 gives unlimited lines, and minLines 0 gives 1. The colour is
        // always used as passed.
        bridge(composer) {
            Text(
                text,
                modifier ?: Modifier,
                color = Color(color.toULong()),
                overflow = if (overflow == 0) TextOverflow.Clip else textOverflowOf(overflow),
                maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
                minLines = if (minLines <= 0) 1 else minLines,
                style = style ?: ThemeUtils.typographyLocal.current.getBodyStyle(),
            )
        }
    }

    /** [text] after [icon], both in [color] (the secondary text colour when unset). */
    @JvmStatic
    fun ColoredLabel(text: String, color: Long, modifier: Modifier?, icon: ImageVector?, composer: Composer, changed: Int) {
        bridge(composer) {
            // A zero or unspecified packed colour falls back to onSurfaceVariant. The same tint
            // colours both the icon and the text.
            val tint = Color(color.toULong()).takeIf { color != 0L && it.isSpecified() } ?: ThemeUtils.colorLocal.current.onSurfaceVariant
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    // The 16 dp icon and its 4 dp gap are drawn only when an icon is given.
                    Icon(icon, null, Modifier.size(16.dp), tint)
                    Spacer(Modifier.width(4.dp))
                }
                // The label uses the theme's label style, not the body style.
                Text(text, color = tint, style = ThemeUtils.typographyLocal.current.getLabelStyle())
            }
        }
    }

    /** [prefix], the [url] as a link that opens in the browser, then [suffix]. */
    @JvmStatic
    fun HighlightedLinkText(prefix: String, url: String?, suffix: String, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // The link colour is the theme primary, and the link is also underlined.
            val linkColor = ThemeUtils.colorLocal.current.primary.main
            val text = buildAnnotatedString {
                append(prefix)
                // Both separating spaces are appended even when url is null. For example, prefix
                // "See" and suffix "here" with no url give "See  here", with two spaces.
                append(" ")
                if (url != null) {
                    // A LinkAnnotation.Url makes Text open the address through the platform URI
                    // handler when tapped. The visible text is the url itself.
                    withLink(LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)))) {
                        append(url)
                    }
                }
                append(" ")
                append(suffix)
            }
            // When style is null, the text uses the theme body style.
            Text(text, modifier ?: Modifier, style = style ?: ThemeUtils.typographyLocal.current.getBodyStyle())
        }
    }

    /** [html] as styled text, [size] sp in [color]. */
    @JvmStatic
    fun HtmlView(html: String, modifier: Modifier?, size: Float, color: Long, composer: Composer, changed: Int) {
        bridge(composer) {
            // Links inside the HTML are coloured with the theme primary. The packed colour is
            // applied without a zero check.
            Text(
                AnnotatedString.fromHtml(html, TextLinkStyles(SpanStyle(color = ThemeUtils.colorLocal.current.primary.main))),
                modifier ?: Modifier,
                color = Color(color.toULong()),
                fontSize = if (size > 0f) size.sp else TextUnit.Unspecified,
            )
        }
    }

    /** The app's version name, small and centred. */
    @JvmStatic
    fun VersionText(modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) {
            val context = LocalContext.current
            // remember is keyed on the context, so the package lookup runs once per context rather
            // than on every recomposition.
            val version = remember(context) {
                // A failed lookup, or a null versionName, becomes empty text instead of an error.
                runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
            }
            Text(
                version,
                modifier ?: Modifier,
                color = ThemeUtils.colorLocal.current.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = ThemeUtils.typographyLocal.current.getSmallStyle(),
            )
        }
    }

    /** [label] over [value], with [hint] under it in the secondary colour. */
    @JvmStatic
    fun labeledValue(label: String, value: String?, hint: String?, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            val typography = ThemeUtils.typographyLocal.current
            Column(modifier ?: Modifier) {
                // The label sits above the value, in the secondary colour and label style.
                Text(label, color = colors.onSurfaceVariant, style = typography.getLabelStyle())
                // A null value still draws an empty line, so the label and hint stay in their
                // places.
                Text(value.orEmpty(), style = style ?: typography.getBodyStyle())
                // The hint is drawn only when given, in the small style.
                if (hint != null) Text(hint, color = colors.onSurfaceVariant, style = typography.getSmallStyle())
            }
        }
    }

    // Messages

    /** A centred message: [title] over [message]. */
    @JvmStatic
    fun EmptyMessage(title: String, modifier: Modifier?, message: String?, icon: ImageVector?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            val typography = ThemeUtils.typographyLocal.current
            Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                // The 48 dp icon, in the secondary colour, appears only when an icon is given.
                if (icon != null) Icon(icon, null, Modifier.size(48.dp), colors.onSurfaceVariant)
                // The title is centred under the column's centred alignment and uses the headline
                // style.
                Text(title, style = typography.getHeadlineStyle(), textAlign = TextAlign.Center)
                if (message != null) {
                    // The message is drawn only when not null, centred and in the secondary
                    // colour.
                    Text(message, color = colors.onSurfaceVariant, style = typography.getBodyStyle(), textAlign = TextAlign.Center)
                }
            }
        }
    }

    /**
     * An error block: an error icon ([iconModifier] sizes it) over [title] and [message];
     * [compact] puts the icon beside the text.
     */
    @JvmStatic
    fun ErrorMessage(
        title: String, message: String?, iconModifier: Modifier?, compact: Boolean, color: Long, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            val typography = ThemeUtils.typographyLocal.current
            // Mask bit 4 marks the colour as left out, which makes it Unspecified, so takeIf fails
            // and the theme's error colour is used. A caller-passed unspecified colour falls back
            // the same way.
            val tint = packedColor(color, default.isDefault(4)).takeIf { it.isSpecified() } ?: colors.error.main
            // ErrorOutline is used when no icon is passed.
            val image = icon ?: Icons.Outlined.ErrorOutline
            // texts is shared by both layouts. textAlign is null in the compact layout, so the
            // text starts beside the icon; it is Center in the stacked layout.
            val texts: @Composable () -> Unit = {
                Text(title, style = typography.getHeadlineStyle(), textAlign = if (compact) null else TextAlign.Center)
                if (message != null) {
                    Text(message, color = colors.onSurfaceVariant, style = typography.getBodyStyle(), textAlign = if (compact) null else TextAlign.Center)
                }
            }
            if (compact) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // iconModifier replaces the 24 dp default entirely, so a modifier without a
                    // size leaves the icon at Icon's own default size.
                    Icon(image, null, iconModifier ?: Modifier.size(24.dp), tint)
                    // A 12 dp gap separates the icon from the text column in the compact layout.
                    Spacer(Modifier.width(12.dp))
                    Column { texts() }
                }
            } else {
                // The stacked layout places the icon, title and message 8 dp apart, centred.
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Without iconModifier, the stacked icon is 48 dp, twice the compact default.
                    Icon(image, null, iconModifier ?: Modifier.size(48.dp), tint)
                    texts()
                }
            }
        }
    }

    // Icons

    @JvmStatic
    fun TintedIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        MaterialComponentsKt.ImageIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /** [icon] tinted [tint] (the content colour when 0). */
    @JvmStatic
    fun IconImage(icon: ImageVector, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) {
        bridge(composer) {
            // A tint of 0 uses LocalContentColor, so the icon follows the surrounding content
            // colour.
            Icon(icon, null, modifier ?: Modifier, if (tint == 0L) LocalContentColor.current else Color(tint.toULong()))
        }
    }

    /** A check mark when [active], else an empty circle, tinted [tint] or the primary colour. */
    @JvmStatic
    fun statusIcon(active: Boolean, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) {
        bridge(composer) {
            // The icon is a filled check circle when active and an outlined circle when not. A
            // tint of 0 falls back to the theme primary.
            Icon(
                if (active) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
                null,
                modifier ?: Modifier,
                if (tint == 0L) ThemeUtils.colorLocal.current.primary.main else Color(tint.toULong()),
            )
        }
    }

    /** An icon that fades in and out with [visible], in [color]. */
    @JvmStatic
    fun AnimatedVectorIcon(visible: Boolean, modifier: Modifier?, color: Long, composer: Composer, changed: Int) {
        bridge(composer) {
            // Only fade transitions are used. The icon is always CheckCircle, and its packed
            // colour is applied without a zero check.
            AnimatedVisibility(visible, modifier ?: Modifier, enter = fadeIn(), exit = fadeOut()) {
                Icon(Icons.Filled.CheckCircle, null, tint = Color(color.toULong()))
            }
        }
    }

    /** [icon] on a round badge of [containerColor], in [contentColor]. */
    @JvmStatic
    fun TooltipBadge(containerColor: Long, icon: ImageVector, modifier: Modifier?, contentDescription: String?, contentColor: Long, composer: Composer, changed: Int) {
        bridge(composer) {
            // The background is drawn before the padding, so the container colour also fills the 4
            // dp padding. Without a size in the modifier, the badge is 16 + 4 + 4 = 24 dp across.
            Box(
                (modifier ?: Modifier).background(Color(containerColor.toULong()), CircleShape).padding(4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Both packed colours are used as passed, with no zero fallback.
                Icon(icon, contentDescription, Modifier.size(16.dp), Color(contentColor.toULong()))
            }
        }
    }

    /** A small round icon with [icon] on [background], then [name]. */
    @JvmStatic
    fun iconLabel(background: Long, icon: ImageVector, modifier: Modifier?, name: String, tint: Long, composer: Composer, changed: Int) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                // A 32 dp circle of the background colour holds an 18 dp icon. A tint of 0 uses
                // inverseOnSurface.
                Box(Modifier.size(32.dp).background(Color(background.toULong()), CircleShape), contentAlignment = Alignment.Center) {
                    Icon(icon, null, Modifier.size(18.dp), if (tint == 0L) colors.inverseOnSurface else Color(tint.toULong()))
                }
                // A 12 dp gap separates the circle from the name, which uses the body style.
                Spacer(Modifier.width(12.dp))
                Text(name, style = ThemeUtils.typographyLocal.current.getBodyStyle())
            }
        }
    }

    /** The image of [state], tinted with [colorFilter] when given. */
    @JvmStatic
    fun image(
        state: UrlState, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale?, colorFilter: ColorFilter?, placeholder: Painter?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // The placeholder painter also serves as the error image. onError and onSuccess write
            // the load outcome to state.failed.
            AsyncImage(
                model = state.url,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                error = placeholder,
                contentScale = contentScale ?: ContentScale.Fit,
                colorFilter = colorFilter,
                onError = { state.failed = true },
                onSuccess = { state.failed = false },
            )
        }
    }

    /** A [UrlState] for [url], remembered in [composer]. */
    @JvmStatic
    fun rememberUrlState(url: String?, composer: Composer, changed: Int): UrlState {
        // bridge returns Unit, so the same cast-and-run trick is done inline here to return the
        // remembered UrlState. It runs with changed 0.
        val block: @Composable () -> UrlState = { rememberUrlState(url) }
        // The cast holds because the Compose compiler turns a @Composable () -> T lambda into a
        // function taking a composer and changed int.
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> UrlState)(composer, 0)
    }

    // Buttons

    @JvmStatic
    fun ActionButton(
        icon: ImageVector, label: String?, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, contentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) = MaterialComponentsKt.ActionButton(icon, label, onClick, modifier, containerColor, contentColor, composer, changed, default)

    /**
     * Another name for ActionButton; it forwards to MaterialComponentsKt.ActionButton with every
     * argument in the same order.
     */
    @JvmStatic
    fun TextAction(
        icon: ImageVector, label: String?, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, contentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) = MaterialComponentsKt.ActionButton(icon, label, onClick, modifier, containerColor, contentColor, composer, changed, default)

    /** An icon button; composer and its flags come first, as in its compiled callers. */
    @JvmStatic
    fun TextButton(changed: Int, default: Int, composer: Composer, modifier: Modifier?, icon: ImageVector, contentDescription: String?, onClick: () -> Unit, enabled: Boolean) {
        bridge(composer) {
            // Mask bit 4 marks enabled as left out, which makes the button enabled regardless of
            // the passed flag.
            IconButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = if (default.isDefault(4)) true else enabled) {
                // contentDescription goes to the icon, which gives the button its accessible
                // label.
                Icon(icon, contentDescription)
            }
        }
    }

    /** A button with [text] and an optional leading [icon]. */
    @Composable
    @JvmStatic
    fun ButtonWithIcon(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, icon: ImageVector? = null) {
        // The button is an outlined Material button, and enabled disables both the click and the
        // content colour.
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            // The 18 dp icon and its 8 dp gap are drawn only when an icon is given.
            if (icon != null) {
                Icon(icon, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(text)
        }
    }

    /**
     * Compiled form of ButtonWithIcon, in which mask bit 3 resolves a left-out enabled to true.
     */
    @JvmStatic
    fun ButtonWithIcon(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, style: TextStyle?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // A null modifier becomes Modifier; the icon goes through unchanged, so null means no
        // icon.
        bridge(composer) { ButtonWithIcon(text, onClick, modifier ?: Modifier, if (default.isDefault(3)) true else enabled, icon) }
    }

    /** An outlined button with [text], a leading [icon] and [color] as content colour. */
    @JvmStatic
    fun outlinedButtonText(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, color: Long, iconSpacing: Float,
        style: TextStyle?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask bit 5 marks the colour as left out, which makes it Unspecified; the next step
            // then falls back to the default outlined colours.
            val tint = packedColor(color, default.isDefault(5))
            OutlinedButton(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = if (default.isDefault(3)) true else enabled,
                colors = if (tint.isSpecified()) ButtonDefaults.outlinedButtonColors(contentColor = tint) else ButtonDefaults.outlinedButtonColors(),
            ) {
                if (icon != null) {
                    Icon(icon, null, Modifier.size(18.dp))
                    // Mask bit 6 leaves out iconSpacing, which gives an 8 dp gap. Otherwise the
                    // float is taken as dp, so 4f gives 4 dp.
                    Spacer(Modifier.width(dpOr(iconSpacing, default.isDefault(6), 8.dp)))
                }
                // A null style falls back to the theme label style.
                Text(text, style = style ?: ThemeUtils.typographyLocal.current.getLabelStyle())
            }
        }
    }

    /** A text button with [text] and a trailing icon that turns between [icon] and [iconEnd]. */
    @JvmStatic
    fun ToggleIconButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, iconEnd: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // A text button in which mask bit 3 resolves a left-out enabled to true.
            androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = if (default.isDefault(3)) true else enabled) {
                // The leading icon, with an 8 dp gap after it, is drawn only when given.
                if (icon != null) {
                    Icon(icon, null, Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                }
                Text(text)
                // iconEnd follows the text after an 8 dp gap. Each icon appears independently,
                // only when non-null.
                if (iconEnd != null) {
                    Spacer(Modifier.width(8.dp))
                    Icon(iconEnd, null, Modifier.size(18.dp))
                }
            }
        }
    }

    /** An eye icon button that shows or hides a password; composer and flags come first. */
    @JvmStatic
    fun VisibilityToggleIcon(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, visible: Boolean) {
        bridge(composer) {
            IconButton(onClick = onClick, modifier = modifier ?: Modifier) {
                // While visible is true, the icon shows VisibilityOff, the state a click would
                // switch to.
                Icon(if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, null)
            }
        }
    }

    // Checkboxes and switches

    /** A row with a checkbox and [content]; a click on the row toggles it. */
    @JvmStatic
    fun CheckboxRow(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask bit 3 resolves a left-out enabled to true. The same value drives both the row's
            // toggle and the checkbox.
            val isEnabled = if (default.isDefault(3)) true else enabled
            // toggleable makes the whole full-width row a single checkbox-role click target. The
            // padding is applied after it, so the padded area is clickable too.
            Row(
                (modifier ?: Modifier).fillMaxWidth()
                    .toggleable(checked, enabled = isEnabled, role = Role.Checkbox, onValueChange = onCheckedChange)
                    .padding(contentPadding ?: PaddingValues(0.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox gets a null onCheckedChange, so it does not take clicks itself and
                // the row's toggleable receives them.
                Checkbox(checked, null, enabled = isEnabled, interactionSource = interactionSource)
                Spacer(Modifier.width(8.dp))
                // The compiled content lambda runs with the composer current inside the row.
                content.asComposable()()
            }
        }
    }

    /**
     * A nullable checked is narrowed with == true, so null shows as unchecked.
     */
    @JvmStatic
    fun checkboxRow(
        checked: Boolean?, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = CheckboxRow(checked == true, onCheckedChange, modifier, enabled, contentPadding, interactionSource, content, composer, changed, default)

    /** A checkbox row with the text [label]. */
    @JvmStatic
    fun CheckboxRow(label: String, checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, composer: Composer, changed: Int) {
        // The Any? callback is adapted to the Boolean callback the plain composable expects.
        bridge(composer) { CheckboxWithLabel(label, checked, { onCheckedChange(it) }, modifier ?: Modifier, icon, true) }
    }

    /** A row with a checkbox, an optional [icon] and [title]; a click on the row toggles it. */
    @Composable
    @JvmStatic
    fun CheckboxWithLabel(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        contentPadding: PaddingValues = PaddingValues(0.dp),
    ) {
        // The whole row is one checkbox-role toggle, with the padding inside the clickable area.
        Row(
            modifier.fillMaxWidth()
                .toggleable(checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null callback keeps the checkbox passive; the row's toggleable changes the value.
            Checkbox(checked, null, enabled = enabled)
            Spacer(Modifier.width(8.dp))
            if (icon != null) {
                // The optional 20 dp icon and its 8 dp gap sit between the checkbox and the title.
                Icon(icon, null, Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(title, style = ThemeUtils.typographyLocal.current.getBodyStyle())
        }
    }

    /**
     * Compiled form of CheckboxWithLabel.
     */
    @JvmStatic
    fun CheckboxWithLabel(
        title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, icon: ImageVector?, enabled: Boolean,
        contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask bit 5 resolves a left-out enabled to true. A null contentPadding becomes zero
            // padding, matching the plain default.
            CheckboxWithLabel(title, checked, onCheckedChange, modifier ?: Modifier, icon, if (default.isDefault(5)) true else enabled, contentPadding ?: PaddingValues(0.dp))
        }
    }

    /** A switch; [style] is not drawn differently here. */
    @JvmStatic
    fun ToggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, style: Any?, composer: Composer, changed: Int) {
        // A Material switch whose checked value and callback are passed through unchanged.
        bridge(composer) { Switch(checked, onCheckedChange, modifier ?: Modifier, enabled = enabled) }
    }

    /**
     * Same switch, with the caller's interaction source passed on.
     */
    @JvmStatic
    fun toggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) {
        bridge(composer) { Switch(checked, onCheckedChange, modifier ?: Modifier, enabled = enabled, interactionSource = interactionSource) }
    }

    // Fields

    /** A single-line text field with [value], [placeholder] while empty, shown through [visualTransformation]. */
    @JvmStatic
    fun PlainTextField(
        value: String, onValueChange: (String) -> Unit, placeholder: String?, visualTransformation: VisualTransformation,
        modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        // The transformation only changes how the text is shown; onValueChange still receives the
        // raw text.
        bridge(composer) { PlainField(value, onValueChange, placeholder, modifier, visualTransformation = visualTransformation) }
    }

    /** A text field with [value], [placeholder] while empty and an optional [icon] at its start. */
    @JvmStatic
    fun PlainTextField(value: String, onValueChange: (String) -> Unit, placeholder: String?, icon: ImageVector?, modifier: Modifier?, composer: Composer, changed: Int) {
        // This variant shows the optional icon at the field's start and uses no visual
        // transformation.
        bridge(composer) { PlainField(value, onValueChange, placeholder, modifier, icon = icon) }
    }

    /**
     * Shared body of both PlainTextField entries, which keeps each field single-line with an
     * optional placeholder and leading icon.
     */
    @Composable
    private fun PlainField(
        value: String, onValueChange: (String) -> Unit, placeholder: String?, modifier: Modifier?,
        visualTransformation: VisualTransformation = VisualTransformation.None, icon: ImageVector? = null,
    ) {
        // The field is a filled TextField, unlike the outlined fields below.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
            leadingIcon = if (icon != null) ({ Icon(icon, null) }) else null,
            visualTransformation = visualTransformation,
            singleLine = true,
        )
    }

    /**
     * A text field bound to [state] with [label], [hint] as placeholder, keyboard options and
     * actions, and [trailing] content.
     */
    @JvmStatic
    fun ValidatedInputField(
        state: FormInput<*>, modifier: Modifier?, label: String?, enabled: Boolean, hint: String?, readOnly: Boolean, singleLine: Boolean,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, trailing: ((Composer, Int) -> Any?)?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Precondition: state must hold String values, because its value and callback are used as
        // text.
        @Suppress("UNCHECKED_CAST")
        val input = state as FormInput<String>
        bridge(composer) {
            // input.value() is read on each recomposition of this block, and edits go straight to
            // the state's onValueChange.
            OutlinedTextField(
                value = input.value(),
                onValueChange = input.onValueChange,
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                enabled = if (default.isDefault(3)) true else enabled,
                readOnly = readOnly,
                label = if (label != null) ({ Text(label) }) else null,
                placeholder = if (hint != null) ({ Text(hint) }) else null,
                trailingIcon = trailing?.asComposable(),
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = if (default.isDefault(6)) true else singleLine,
            )
        }
    }

    /**
     * Another name for ValidatedInputField; every argument is forwarded in the same order.
     */
    @JvmStatic
    fun formInputField(
        state: FormInput<*>, modifier: Modifier?, label: String?, enabled: Boolean, hint: String?, readOnly: Boolean, singleLine: Boolean,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, trailing: ((Composer, Int) -> Any?)?,
        composer: Composer, changed: Int, default: Int,
    ) = ValidatedInputField(state, modifier, label, enabled, hint, readOnly, singleLine, keyboardOptions, keyboardActions, trailing, composer, changed, default)

    /** A dropdown field for [input]: its value, a menu of its items. */
    @JvmStatic
    fun LabeledSelectField(input: DropdownInput, modifier: Modifier?, enabled: Boolean, error: Boolean, composer: Composer, changed: Int, default: Int) {
        // This entry is not bridged. The composer and changed go straight to DropdownSelector with
        // a default mask of 0, so every positional argument there counts as passed. Mask bit 2
        // resolves a left-out enabled to true.
        MaterialComponentsKt.DropdownSelector(
            null,
            { input.onValueChange(it) },
            input.items(),
            input.itemToString,
            input.itemToString(input.value()),
            modifier,
            if (default.isDefault(2)) true else enabled,
            null,
            composer, changed, 0,
        )
    }

    /**
     * An outlined text field. By position: onFocusLost, onValueChange, modifier, value, label,
     * enabled, placeholder, errorText, singleLine, readOnly, keyboard options and actions,
     * leading, trailing and supporting content, interaction source, shape, visual
     * transformation and isError.
     */
    @JvmStatic
    fun OutlinedTextInput(
        onFocusLost: (() -> Unit)?, onValueChange: (String) -> Unit, modifier: Modifier?, value: String, label: String?, enabled: Boolean,
        placeholder: String?, errorText: String?, singleLine: Boolean, readOnly: Boolean, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, leading: ((Composer, Int) -> Any?)?, trailing: ((Composer, Int) -> Any?)?,
        supporting: ((Composer, Int) -> Any?)?, interactionSource: MutableInteractionSource?, shape: Shape?,
        visualTransformation: VisualTransformation?, isError: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The composer passed into the bridge is where the focus flag below is remembered.
        bridge(composer) {
            // The field is reported unfocused when first attached; only a focus it had is lost.
            val hadFocus = remember { mutableStateOf(false) }
            // Mask bit 5 resolves a left-out enabled to true. Other nulls fall back to the
            // Material or Compose defaults.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = (modifier ?: Modifier).onFocusChanged {
                    // The sequence unfocused at attach, then focused, then unfocused calls
                    // onFocusLost once, at the last event. An unfocused event with no earlier
                    // focus does nothing.
                    if (it.isFocused) hadFocus.value = true else if (hadFocus.value) onFocusLost?.invoke()
                },
                enabled = if (default.isDefault(5)) true else enabled,
                readOnly = readOnly,
                label = if (label != null) ({ Text(label) }) else null,
                placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
                leadingIcon = leading?.asComposable(),
                trailingIcon = trailing?.asComposable(),
                supportingText = when {
                    // errorText takes precedence over the supporting slot and also forces isError
                    // on.
                    errorText != null -> ({ Text(errorText) })
                    // Supporting content is shown only when there is no errorText.
                    supporting != null -> supporting.asComposable()
                    else -> null
                },
                isError = isError || errorText != null,
                visualTransformation = visualTransformation ?: VisualTransformation.None,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = singleLine,
                interactionSource = interactionSource,
                shape = shape ?: OutlinedTextFieldDefaults.shape,
            )
        }
    }

    // Progress and pages

    /** A linear progress bar; [progress] gives the fraction done. */
    @JvmStatic
    fun ProgressIndicator(progress: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // The progress fraction is read through a lambda, so a changing value does not require a
        // new call of this entry.
        bridge(composer) {
            // A Number result is converted to a float. A null or non-number result draws 0
            // progress.
            LinearProgressIndicator(progress = { (progress() as? Number)?.toFloat() ?: 0f }, modifier = modifier ?: Modifier)
        }
    }

    /**
     * A row of [count] dots, the one at [current] in [activeColor] (primary when 0) and the
     * others in [inactiveColor] (outline variant when 0); [dotSize] and [spacing] in dp.
     */
    @JvmStatic
    fun PageIndicator(
        count: Int, current: Int, modifier: Modifier?, activeColor: Long, dotSize: Int, shape: Shape?, spacing: Float,
        inactiveColor: Long, borderColor: Long, composer: Composer, changed: Int,
    ) {
        // Zero values mean theme defaults here: 8 dp dots and spacing, the primary colour for the
        // current dot, and the outline variant for the others.
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            // A dotSize of zero or less gives 8 dp. For example, 6 gives 6 dp dots.
            val size = if (dotSize > 0) dotSize.dp else 8.dp
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(if (spacing > 0f) spacing.dp else 8.dp)) {
                // A count of 0 draws an empty row. A current outside 0 until count leaves every
                // dot in the inactive colour. For example, count 3 and current 1 make only the
                // middle dot active.
                repeat(count) { index ->
                    val color = if (index == current) {
                        if (activeColor != 0L) Color(activeColor.toULong()) else colors.primary.main
                    } else {
                        if (inactiveColor != 0L) Color(inactiveColor.toULong()) else colors.outlineVariant
                    }
                    // A null shape gives circular dots.
                    var dot = Modifier.size(size).background(color, shape ?: CircleShape)
                    // A 1 dp border is drawn only when borderColor is non-zero, using the same
                    // shape as the dot.
                    if (borderColor != 0L) dot = dot.border(1.dp, Color(borderColor.toULong()), shape ?: CircleShape)
                    Box(dot)
                }
            }
        }
    }

    /**
     * Another name for PageIndicator; all arguments are forwarded unchanged.
     */
    @JvmStatic
    fun IndicatorRow(
        count: Int, current: Int, modifier: Modifier?, activeColor: Long, dotSize: Int, shape: Shape?, spacing: Float,
        inactiveColor: Long, borderColor: Long, composer: Composer, changed: Int,
    ) = PageIndicator(count, current, modifier, activeColor, dotSize, shape, spacing, inactiveColor, borderColor, composer, changed)

    // Surfaces and lists

    /** A surface of the theme's surface colour, [elevation] dp up, around [content]. */
    @JvmStatic
    fun ThemedSurface(content: (Composer, Int) -> Any?, modifier: Modifier?, elevation: Float, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // Mask bit 2 leaves out the elevation, which gives 0 dp. Otherwise the float is taken
            // as dp.
            Surface(
                modifier = modifier ?: Modifier,
                color = ThemeUtils.colorLocal.current.surface,
                tonalElevation = dpOr(elevation, default.isDefault(2), 0.dp),
            ) { content.asComposable()() }
        }
    }

    /** [content] on a surface of [color] that slides in and out with [visible]. */
    @JvmStatic
    fun animatedSurface(visible: Boolean, modifier: Modifier?, color: Long, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        bridge(composer) {
            // Content expands and fades in when visible turns true, and shrinks and fades out when
            // it turns false.
            AnimatedVisibility(visible, modifier ?: Modifier, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                // The packed colour is applied as passed, with no zero fallback.
                Surface(color = Color(color.toULong())) { content.asComposable()() }
            }
        }
    }

    /** A small status badge: [icon] and [text] on [color], [elevation] (packed Dp) up. */
    @JvmStatic
    fun StatusBadge(color: Long, modifier: Modifier?, text: String?, enabled: Boolean, icon: ImageVector?, elevation: Long, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // Mask bit 0 marks the colour as left out. An unspecified colour falls back to
            // surfaceContainerHigh.
            val container = packedColor(color, default.isDefault(0))
            val colors = ThemeUtils.colorLocal.current
            // RoundedCornerShape(50) rounds the corners by 50 percent, which gives pill ends.
            Surface(
                modifier = modifier ?: Modifier,
                shape = RoundedCornerShape(50),
                color = if (container.isSpecified()) container else colors.surfaceContainerHigh,
                shadowElevation = if (default.isDefault(5)) 0.dp else Dp(Float.fromBits(elevation.toInt())),
            ) {
                Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) Icon(icon, null, Modifier.size(14.dp))
                    // The 4 dp gap appears only when both the icon and the text are present.
                    if (icon != null && text != null) Spacer(Modifier.width(4.dp))
                    if (text != null) {
                        // Enabled badges use the content colour; disabled ones use
                        // onSurfaceVariant.
                        Text(text, style = ThemeUtils.typographyLocal.current.getSmallStyle(), color = if (enabled) Color.Unspecified else colors.onSurfaceVariant)
                    }
                }
            }
        }
    }

    /**
     * A lazy column: [modifier], [state], [contentPadding], [verticalArrangement],
     * [horizontalAlignment], [flingBehavior], [reverseLayout], then [content] for its items.
     */
    @JvmStatic
    fun ContentBox(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?,
        content: (Any?) -> Unit, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // With no state passed, a list state is remembered in this composition.
            val listState = state ?: rememberLazyListState()
            LazyColumn(
                modifier = modifier ?: Modifier,
                state = listState,
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
                horizontalAlignment = horizontalAlignment ?: Alignment.Start,
                flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            ) { content(this) }
        }
    }

    /** The app's top bar for [options] ([TopBar]), with the options' content under it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun AppTopBar(options: TopBarOptions, modifier: Modifier = Modifier) = TopBar(options, modifier = modifier)

    /** Compiled [AppTopBar], with [content] under the bar. */
    @JvmStatic
    fun AppTopBar(options: TopBarOptions, modifier: Modifier?, content: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // The modifier applies to the column holding the bar and content, not to the bar
            // itself.
            Column(modifier ?: Modifier) {
                AppTopBar(options)
                // Null content leaves only the bar. Otherwise content runs with the composer
                // current inside the column.
                content?.asComposable()?.invoke()
            }
        }
    }

    /** Adds a blank item of [height] dp to a lazy list. */
    @JvmStatic
    fun spacer(scope: LazyListScope, height: Float) {
        // Each call adds one unkeyed item, so calling twice adds two spacers. For example, a
        // height of 12f gives a 12 dp gap.
        scope.item { Spacer(Modifier.height(height.dp)) }
    }

    /** Same as [spacer]; the name other lists use. */
    @JvmStatic
    fun addListSpacer(scope: LazyListScope, height: Float) = spacer(scope, height)
}
