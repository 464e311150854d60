package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeUtils
import app.theme.main

/*
 * Plain composables of the app's screens (Kotlin callers); compiled callers reach the same
 * controls through the entries next to them or in ComposeComponents and MaterialComponentsKt.
 */

/** A checkbox's state as a screen hands it down: the current value and the change callback. */
class CheckboxState(
    val checked: () -> Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)

/**
 * A checkbox row in a grouped list: the checkbox of [state], then [content]; the whole row toggles
 * it. [isFirst] and [isLast] round the group's outer corners.
 */
@Composable
fun CheckboxRow(
    state: CheckboxState,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    content: @Composable () -> Unit,
) {
    val checked = state.checked()
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = groupShape(isFirst, isLast),
        color = ThemeUtils.colorLocal.current.surfaceContainerLow,
    ) {
        Row(
            Modifier
                .toggleable(checked, role = Role.Checkbox, onValueChange = state.onCheckedChange)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked, null)
            Spacer(Modifier.width(12.dp))
            Box(Modifier.weight(1f)) { content() }
        }
    }
}

/** A checkbox row with the text [label]; [compact] uses less vertical space. */
@Composable
fun CheckboxRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    icon: ImageVector? = null,
) {
    ComposeComponents.CheckboxWithLabel(
        label, checked, onCheckedChange, modifier, icon,
        contentPadding = PaddingValues(vertical = if (compact) 0.dp else 8.dp),
    )
}

/** Compiled form: a selectable card (see MaterialComponentsKt.CheckboxRow); slot names as its callers use them. */
fun CheckboxRow(
    checked: Boolean, modifier: Modifier?, checkboxColor: Long, textStyle: Any?, onCheckedChange: (Composer, Int) -> Any?,
    composer: Composer, changed: Int, changed1: Int,
) = MaterialComponentsKt.CheckboxRow(checked, modifier, checkboxColor, textStyle as? String, onCheckedChange, composer, changed, changed1)

/**
 * A card that shows whether it is [selected], outlined in the primary colour while selected; a
 * click reports the opposite state. An optional [icon] goes before [content].
 */
@Composable
fun SelectableCard(
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colors = ThemeUtils.colorLocal.current
    androidx.compose.material3.Card(
        onClick = { onSelectedChange(!selected) },
        modifier = modifier,
        enabled = enabled,
        colors = CardDefaults.cardColors(containerColor = colors.surfaceContainerLow),
        border = if (selected) BorderStroke(2.dp, colors.primary.main) else BorderStroke(1.dp, colors.outlineVariant),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                androidx.compose.material3.Icon(icon, null)
                Spacer(Modifier.width(8.dp))
            }
            content()
        }
    }
}

/** A clickable card without a selected state, around [content]. */
@Composable
fun SelectableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.Card(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = CardDefaults.cardColors(containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow),
    ) {
        Box(Modifier.padding(12.dp)) { content() }
    }
}

/** The corners of a card in a grouped list: outer corners round, inner ones square. */
fun groupShape(isFirst: Boolean, isLast: Boolean): Shape {
    val radius = 12.dp
    return RoundedCornerShape(
        topStart = if (isFirst) radius else 0.dp,
        topEnd = if (isFirst) radius else 0.dp,
        bottomStart = if (isLast) radius else 0.dp,
        bottomEnd = if (isLast) radius else 0.dp,
    )
}

/** A clickable card in a grouped list of cards; see [groupShape]. */
@Composable
fun ListCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = groupShape(isFirst, isLast),
        color = ThemeUtils.colorLocal.current.surfaceContainerLow,
    ) {
        Box(Modifier.padding(16.dp)) { content() }
    }
}

/**
 * A list row: [leadingContent], then [headlineContent] and [content] in a column, then
 * [trailingContent]; clickable when [onClick] is given.
 */
@Composable
fun ListRow(
    modifier: Modifier = Modifier,
    headlineContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    content: @Composable () -> Unit = {},
) {
    Row(
        modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(enabled = enabled, onClick = onClick) else it }
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingContent != null) {
            leadingContent()
            Spacer(Modifier.width(16.dp))
        }
        Column(Modifier.weight(1f)) {
            headlineContent?.invoke()
            content()
        }
        if (trailingContent != null) {
            Spacer(Modifier.width(16.dp))
            trailingContent()
        }
    }
}

/**
 * A rounded surface with a 1 dp border in [borderColor] (the outline colour when unset) on
 * [containerColor]; clickable when [onClick] is given.
 */
@Composable
fun OutlinedSurface(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    borderColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    content: @Composable () -> Unit = {},
) {
    val colors = ThemeUtils.colorLocal.current
    val border = BorderStroke(1.dp, if (borderColor.isSpecified()) borderColor else colors.outlineVariant)
    val color = if (containerColor.isSpecified()) containerColor else colors.surface
    if (onClick != null) {
        Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(12.dp), color = color, border = border) { content() }
    } else {
        Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = color, border = border) { content() }
    }
}

/** [content] on the theme's surface colour. */
@Composable
fun ThemedSurface(content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Surface(modifier = modifier, color = ThemeUtils.colorLocal.current.surface) { content() }
}

/** Compiled form: a list row, see ComposeComponents.WeightedRowWithSlot. */
fun ThemedSurface(
    modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: ((Composer, Int) -> Any?)?, supporting: ((Composer, Int) -> Any?)?,
    fillWidth: Boolean, contentPadding: PaddingValues?, tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = ComposeComponents.WeightedRowWithSlot(modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation, content, composer, changed, default)

/** A card on the lowest surface container colour. */
@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    androidx.compose.material3.Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow),
        content = content,
    )
}

/** A progress indicator centred in the space it gets. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * The title of a section: [title] in the title style, [topPadding] dp above it;
 * [titleTextSize] (sp) overrides the style's size.
 */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier, titleTextSize: Int? = null, topPadding: Int = 24) {
    val style = ThemeUtils.typographyLocal.current.getTitleStyle()
    Text(
        title,
        modifier.fillMaxWidth().padding(start = 16.dp, top = topPadding.dp, end = 16.dp, bottom = 8.dp),
        style = if (titleTextSize != null) style.copy(fontSize = titleTextSize.sp) else style,
    )
}

/** Result of checking a required input. */
enum class ValidationResult {
    Valid,
    Required,
}

/**
 * The app's screen frame: the top bar of [topBar], [content] on [containerColor] and an optional
 * [bottomBar], which is raised while [canScrollForward] says the content goes on below it.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    topBar: TopBarOptions? = null,
    toolbar: TopBarOptions? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    canScrollForward: () -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    val bar = topBar ?: toolbar
    Scaffold(
        modifier = modifier,
        topBar = { if (bar != null) ComposeComponents.AppTopBar(bar) },
        bottomBar = {
            if (bottomBar != null) {
                Surface(
                    color = if (containerColor.isSpecified()) containerColor else ThemeUtils.colorLocal.current.surface,
                    shadowElevation = if (canScrollForward()) 8.dp else 0.dp,
                ) { bottomBar() }
            }
        },
        containerColor = if (containerColor.isSpecified()) containerColor else ThemeUtils.colorLocal.current.surface,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}

/** [AppScaffold] for the screens that name the colour `backgroundColor`. */
@Composable
fun AppScaffold(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    topBar: TopBarOptions? = null,
    topBarOptions: TopBarOptions? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    canScrollForward: () -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    AppScaffold(modifier, backgroundColor, topBar ?: topBarOptions, null, bottomBar, canScrollForward, content)
}

/**
 * A text button: [text], a progress indicator in its place while [loading], an optional leading
 * [icon]. [variant] 4 draws it as an outlined button, any other value as a plain text button.
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    variant: Int = 0,
    icon: ImageVector? = null,
) {
    if (variant == 4) {
        androidx.compose.material3.OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled && !loading) {
            TextButtonLabel(text, loading, icon)
        }
    } else {
        androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled && !loading) {
            TextButtonLabel(text, loading, icon)
        }
    }
}

@Composable
private fun TextButtonLabel(text: String, loading: Boolean, icon: ImageVector?) {
    if (loading) {
        CircularProgressIndicator(Modifier.padding(2.dp), strokeWidth = 2.dp)
    } else {
        if (icon != null) {
            androidx.compose.material3.Icon(icon, null)
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
}

/** Compiled form of [TextButton]; see MaterialComponentsKt.TextButton. */
fun TextButton(
    changed: Int, default: Int, composer: Composer, modifier: Modifier?, icon: ImageVector?, title: String?,
    onClick: (() -> Unit)?, enabled: Boolean, loading: Boolean,
) = MaterialComponentsKt.TextButton(changed, default, composer, modifier, icon, title ?: "", onClick ?: {}, enabled, loading)

/**
 * The title of a section in the title style, with [topPadding] above, [bottomPadding] dp below
 * and [horizontalPadding] at the sides.
 */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    topPadding: androidx.compose.ui.unit.Dp = 24.dp,
    bottomPadding: Int = 8,
    horizontalPadding: androidx.compose.ui.unit.Dp = 16.dp,
) {
    Text(
        text,
        modifier.fillMaxWidth().padding(start = horizontalPadding, top = topPadding, end = horizontalPadding, bottom = bottomPadding.dp),
        style = ThemeUtils.typographyLocal.current.getTitleStyle(),
    )
}
