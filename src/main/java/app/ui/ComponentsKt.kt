/*
 * Shared Compose building blocks: surfaces whose colours animate, a titled column with a card
 * body, a top bar that blends between two container colours, a transaction card, and a guard for
 * unsaved edits on back navigation. In animatedSurface and topBar, colours come from
 * ThemeUtils.colorLocal, and the content colour is worked out from a container colour through
 * ContentColors instead of being passed in. The overloads that take a Composer and Int flags wrap
 * their lambdas with asComposable and call the composable versions inside bridge.
 * rememberDiscardGuard connects a discard dialog to the system back button and to the
 * NavController.
 */
@file:JvmName("ComponentsKt")
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.ThemeUtils
import app.ui3.RegistrationPrompts as ContentColors
import app.transactions.TransactionItem
import app.ui.components.ComposeComponents
import app.ui.components.ComposeComponents2
import app.ui.components.MaterialComponentsKt
import app.theme.contentColorFor
import app.ui.components.rememberDiscardDialog
import app.theme.cardBackground
import app.ui.components.DateLabel
import app.ui.components.ShapedContainer
import app.ui.components.ExpandableCard
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault
import androidx.compose.runtime.Composer

/**
 * Puts content and then leading into the same ClickableCard slot, on the theme's cardBackground
 * colour, so leading is emitted after content.
 */
@Composable
fun themedSurface(
    content: @Composable () -> Unit,
    modifier: Modifier,
    leading: @Composable () -> Unit,
) {
    MaterialComponentsKt.ClickableCard(
        modifier = modifier,
        containerColor = ThemeUtils.colorLocal.current.cardBackground,
        content = {
            content()
            leading()
        }
    )
}

/**
 * Both colours animate toward their targets. The content colour target is computed from the new
 * containerColor, not from the animated one, so text heads for its final pairing from the first
 * frame. The containerColor default is read from the theme each time the caller composes.
 */
@Composable
fun animatedSurface(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    containerColor: Color = ThemeUtils.colorLocal.current.surface,
    shape: Shape = RectangleShape,
    content: @Composable () -> Unit,
) {
    val animatedContainer = animateColorAsState(containerColor, label = "Surface.containerColorAnimated")
    val colors = ThemeUtils.colorLocal.current
    val contentColor = ContentColors.contentColorFor(colors, containerColor)
    val animatedContent = animateColorAsState(contentColor, label = "Surface.contentColorAnimated")
    // A non-null onClick selects the clickable Surface overload. With null the plain overload is
    // used, so the surface takes no clicks at all.
    if (onClick != null) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            color = animatedContainer.value,
            contentColor = animatedContent.value,
            content = { content() }
        )
    } else {
        Surface(
            modifier = modifier,
            shape = shape,
            color = animatedContainer.value,
            contentColor = animatedContent.value,
            content = { content() }
        )
    }
}

/**
 * Compiled [animatedSurface], for Java callers: the container colour comes packed, and the
 * arguments whose bit is set in [default] (modifier, onClick, containerColor, shape) take their
 * defaults.
 */
fun animatedSurface(
    modifier: Modifier?,
    onClick: (() -> Unit)?,
    containerColor: Long,
    shape: Shape?,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    bridge(composer) {
        // A set default bit wins over any passed value. A null modifier or shape with its bit
        // clear still falls back to Modifier or RectangleShape. The packed Long is reinterpreted
        // bit for bit as a Color through toULong.
        animatedSurface(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            onClick = if (default.isDefault(1)) null else onClick,
            containerColor = if (default.isDefault(2)) ThemeUtils.colorLocal.current.surface else Color(containerColor.toULong()),
            shape = if (default.isDefault(3)) RectangleShape else shape ?: RectangleShape,
            content = content.asComposable(),
        )
    }
}

/** Compiled [themedSurface] (Java restart lambdas): flags and composer first. */
fun themedSurface(changed: Int, composer: Composer, content: (Composer, Int) -> Any?, leading: (Composer, Int) -> Any?, modifier: Modifier) {
    bridge(composer) { themedSurface(content.asComposable(), modifier, leading.asComposable()) }
}

/** Compiled [contentColumn] (Java restart lambdas): flags and composer first. */
fun contentColumn(changed: Int, composer: Composer, title: (Composer, Int) -> Any?, content: (Composer, Int) -> Any?, modifier: Modifier) {
    bridge(composer) { contentColumn(title.asComposable(), modifier, content.asComposable()) }
}

/** Compiled [topBar] (Java restart lambdas): the colour comes packed. */
fun topBar(windowAnimation: Boolean, modifier: Modifier, elevation: Long, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    // The elevation Long is unpacked into a Color the same bit-for-bit way before forwarding.
    bridge(composer) { topBar(windowAnimation, modifier, Color(elevation.toULong()), content.asComposable()) }
}

@Composable
fun contentColumn(
    title: @Composable () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
    ) {
    Column(modifier = modifier) {
        // Only the title gets the theme's titleStyle as its default text style. The content sits
        // 12dp below it in a ClickableCard that keeps that component's own defaults.
        ProvideTextStyle(ThemeUtils.typographyLocal.current.titleStyle, title)
        Spacer(Modifier.height(12.dp))
        MaterialComponentsKt.ClickableCard(content = { content() })
    }
}

/**
 * Wraps a plain string title in StyledText and otherwise delegates unchanged to contentColumn.
 */
@Composable
fun titledSection(
    title: String,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    contentColumn(
        title = { ComposeComponents.StyledText(title) },
        modifier = modifier,
        content = content,
    )
}

@Composable
fun topBar(
    windowAnimation: Boolean,
    modifier: Modifier,
    elevation: Color,
    content: @Composable () -> Unit,
) {
    val currentTheme = ThemeUtils.colorLocal.current
    val surfaceColor = ContentColors.elevatedSurfaceColorFor(currentTheme, elevation)
    // With windowAnimation off, the content colour is chosen against elevation itself. With it on,
    // it is chosen against the elevated surface colour. Either way it matches the container colour
    // the lerp below selects.
    val contentColor = if (!windowAnimation){
        ContentColors.contentColorFor(currentTheme, elevation)
    } else {
        ContentColors.contentColorFor(currentTheme, surfaceColor)
    }
    val animatedContentColor = animateColorAsState(contentColor, label = "TopBarSurface.contentColor")
    // The fraction is only ever 0 or 1, and the easing maps those endpoints to themselves. So the
    // lerp yields exactly elevation (false) or surfaceColor (true), and the visible transition
    // comes from animateColorAsState.
    val containerColorFraction =  if (windowAnimation) 1F else 0F
    val animatedAppBarContainerColor =
        animateColorAsState(
            lerp(
                elevation,
                surfaceColor,
                FastOutLinearInEasing.transform(containerColorFraction),
            ),
            label = "TopBarSurface.appBarContainerColor",
        )

    Surface(
        modifier = modifier,
        color = animatedAppBarContainerColor.value,
        contentColor = animatedContentColor.value,
        content = { content() }
    )
}

@Composable
fun transactionButtons(
    requestSingleTransactionRemoval: Boolean,
    appViewState: Boolean,
    onClick: () -> Unit,
    transactionUi: TransactionItem,
    modifier: Modifier,
){
    // Two StatusLabelLambda instances built with indices 0 and 1 fill the leading and trailing
    // slots of the shaped container for this transaction.
    val transaction = transactionUi.transaction
    val leading = StatusLabelLambda(transaction, 0).asComposable()
    val trailing = StatusLabelLambda(transaction, 1).asComposable()
    val content = @Composable {
        ComposeComponents2.ShapedContainer(
            leading = leading,
            trailing = trailing,
            transaction = transaction,
            transactionUi = transactionUi,
        )
    }
    // The expanded state is driven only by requestSingleTransactionRemoval, and a change request
    // just invokes onClick. The caller must flip that flag for the card to change.
    ComposeComponents2.ExpandableCard(
        modifier = modifier,
        onExpandedChange = onClick,
        expanded = requestSingleTransactionRemoval,
        backStack = appViewState,
        content = content
    )
}

@Composable
fun rememberDiscardGuard(
    navController: NavController,
    hasChanges: State<Boolean>,
    title: String,
    text: String,
    discardText: String,
): UnsavedChangesGuard {

    // Choosing discard in the dialog navigates up. The negative button uses the platform's cancel
    // string.
    val guard = rememberDiscardDialog(
        title = title,
        text = text,
        onDiscard = navController::navigateUp,
        positiveText = discardText,
        negativeText = stringResource(android.R.string.cancel),
    )

    // The handler is enabled only while hasChanges is true, so back navigation proceeds normally
    // when nothing is pending. Reading value here makes this function recompose when the flag
    // changes, which enables or disables the handler.
    BackHandler(enabled = hasChanges.value, onBack = guard::show)

    // The returned UnsavedChangesGuard survives recomposition. It is rebuilt only when the guard,
    // the controller or the state object itself changes, not when the state's value changes.
    return remember(guard, navController, hasChanges) {
        UnsavedChangesGuard(guard, navController, hasChanges)
    }
}
