package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppColorRoles
import app.theme.ThemeUtils
import app.theme.container
import app.theme.main
import app.theme.onContainer
import app.ui.ElevationScrollConnection

/**
 * The app's top bar for [options]: its title (and headline above it), a back or close button when it
 * has an up action, its actions and its content under the bar; coloured by [scrollBehavior] while
 * content is under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(options: TopBarOptions, scrollBehavior: TopAppBarScrollBehavior? = null, modifier: Modifier = Modifier) = Column {
    TopAppBar(
        title = {
            Column {
                if (options.headline != null) {
                    Text(options.headline, style = ThemeUtils.typographyLocal.current.getSmallStyle())
                }
                Text(options.title)
            }
        },
        modifier = modifier,
        // The first commit's up button (OptionalButtonLambda kind 0): shown with an up action, described as navigating up.
        navigationIcon = OptionalButtonLambda(options, 0).asComposable(),
        actions = {
            @Suppress("UNCHECKED_CAST")
            (options.actions.asComposableOf<Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Any?>>())(this, currentComposer, 0)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (options.containerColor.isSpecified()) options.containerColor else ThemeUtils.colorLocal.current.surface,
        ),
        scrollBehavior = scrollBehavior,
    )
    // The options' content (a card picker, filters, tabs) stands under the bar.
    @Suppress("UNCHECKED_CAST")
    (options.content.asComposableOf<Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Any?>>())(this, currentComposer, 0)
}

/** A screen's bottom bar on [containerColor], raised while [connection] says content goes on below. */
@Composable
fun ElevatedBottomBar(bottomBar: @Composable () -> Unit, containerColor: Color, connection: ElevationScrollConnection) {
    Surface(color = containerColor, shadowElevation = if (connection.elevated) 8.dp else 0.dp) { bottomBar() }
}

/** A dialog action: [text] as a text button, in the error colour when [destructive]. */
@Composable
fun DialogButton(text: String, onClick: () -> Unit, enabled: Boolean = true, destructive: Boolean = false) {
    androidx.compose.material3.TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = if (destructive) ButtonDefaults.textButtonColors(contentColor = ThemeUtils.colorLocal.current.error.main)
        else ButtonDefaults.textButtonColors(),
    ) { Text(text) }
}

/**
 * A message block in the colours of [roles]: [icon], [message] and [details] under it, and an
 * action button [actionLabel] when [onAction] is given.
 */
@Composable
private fun Banner(
    roles: AppColorRoles,
    message: String,
    modifier: Modifier,
    details: String?,
    icon: ImageVector?,
    onAction: (() -> Unit)?,
    actionLabel: String?,
) {
    Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = roles.container, contentColor = roles.onContainer) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            if (icon != null) {
                Icon(icon, null)
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(message, style = ThemeUtils.typographyLocal.current.getHeadlineStyle())
                if (details != null) Text(details, style = ThemeUtils.typographyLocal.current.getBodyStyle())
                if (onAction != null && actionLabel != null) {
                    androidx.compose.material3.TextButton(onClick = onAction) { Text(actionLabel) }
                }
            }
        }
    }
}

/** An information message; see [Banner]. */
@Composable
fun InfoBanner(message: String, modifier: Modifier = Modifier, details: String? = null, icon: ImageVector? = null) {
    Banner(ThemeUtils.colorLocal.current.systemBlue, message, modifier, details, icon, null, null)
}

/** A warning with an action, e.g. contacting support; see [Banner]. */
@Composable
fun WarningBanner(
    message: String,
    modifier: Modifier = Modifier,
    onAction: (() -> Unit)? = null,
    actionLabel: String? = null,
    details: String? = null,
    icon: ImageVector? = null,
) {
    Banner(ThemeUtils.colorLocal.current.warning, message, modifier, details, icon, onAction, actionLabel)
}

/** An error message; see [Banner]. */
@Composable
fun ErrorBanner(message: String, modifier: Modifier = Modifier, details: String? = null, icon: ImageVector? = null) {
    Banner(ThemeUtils.colorLocal.current.error, message, modifier, details, icon, null, null)
}

/**
 * A card in the colours of [colors]: [title], [text] with [icon], and an action button
 * [actionLabel] that calls [onClick].
 */
@Composable
fun MessageCard(
    title: @Composable () -> Unit,
    colors: AppColorRoles,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    actionLabel: String? = null,
) {
    Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = colors.container, contentColor = colors.onContainer) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, null)
                    Spacer(Modifier.width(12.dp))
                }
                title()
            }
            if (text != null) Text(text, style = ThemeUtils.typographyLocal.current.getBodyStyle())
            if (onClick != null && actionLabel != null) {
                androidx.compose.material3.TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) { Text(actionLabel) }
            }
        }
    }
}

/** A close (x) icon button. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) { Icon(Icons.Filled.Close, null) }
}

/** [label] with a badge showing [count]. */
@Composable
fun CountBadge(count: Int, label: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(label, style = ThemeUtils.typographyLocal.current.getBodyStyle())
        Spacer(Modifier.width(8.dp))
        Badge { Text(count.toString()) }
    }
}

/** [title] over the lines of [options]. */
@Composable
fun OptionList(title: String, options: List<String>, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = ThemeUtils.typographyLocal.current.getHeadlineStyle())
        options.forEach { Text(it, style = ThemeUtils.typographyLocal.current.getBodyStyle(), color = ThemeUtils.colorLocal.current.onSurfaceVariant) }
    }
}

/** An outlined field showing [value]; read only by default, e.g. for a value picked in a dialog. */
@Composable
fun ValueTextField(
    value: () -> String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    interactionSource: MutableInteractionSource? = null,
    readOnly: Boolean = true,
) {
    OutlinedTextField(
        value = value(),
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        label = if (label != null) ({ Text(label) }) else null,
        interactionSource = interactionSource,
        singleLine = true,
    )
}
