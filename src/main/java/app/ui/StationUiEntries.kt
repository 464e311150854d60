@file:JvmName("StationUiKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import app.theme.LocalAppColors
import app.theme.background
import app.ui.components.TopBarOptions
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui.components.packedColor

/*
 * Compiled-form entries of StationUiKt.kt for the Java restart lambdas of this package. The
 * composables take colours, so their own JVM names are mangled; these carry the plain names:
 * arguments in the order the compiled callers pass them, then composer, changed flags and the
 * default mask.
 */

/** A compiled content slot taking the scaffold's inner padding, as a plain composable one. */
private fun ((PaddingValues, Composer, Int) -> Any?).asPaddingContent(): @Composable (PaddingValues) -> Unit =
    { padding -> this(padding, currentComposer, 0) }

/** [NestedScrollPane]; bits of [default]: modifier 0, colour 1, top bar 2, snackbar host 3, bottom bar 4, button 5. */
@JvmName("NestedScrollPane")
fun nestedScrollPaneEntry(
    modifier: Modifier?,
    containerColor: Long,
    topBar: TopBarOptions?,
    snackbarHost: ((Composer, Int) -> Any?)?,
    bottomBar: ((Composer, Int) -> Any?)?,
    floatingActionButton: ((Composer, Int) -> Any?)?,
    content: (PaddingValues, Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    bridge(composer) {
        NestedScrollPane(
            modifier ?: Modifier,
            if (default.isDefault(1)) LocalAppColors.current.background else Color(containerColor.toULong()),
            if (default.isDefault(2)) null else topBar,
            if (default.isDefault(3) || snackbarHost == null) ({}) else snackbarHost.asComposable(),
            if (default.isDefault(4) || bottomBar == null) ({}) else bottomBar.asComposable(),
            if (default.isDefault(5) || floatingActionButton == null) ({}) else floatingActionButton.asComposable(),
            content.asPaddingContent(),
        )
    }
}

/** [ScrollContainer]; bits of [default]: colour 3, top bar 4, window insets 5. */
@JvmName("ScrollContainer")
fun scrollContainerEntry(
    bottomBar: (Composer, Int) -> Any?,
    canScroll: () -> Boolean,
    modifier: Modifier?,
    containerColor: Long,
    topBar: TopBarOptions?,
    contentWindowInsets: WindowInsets?,
    content: (PaddingValues, Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    bridge(composer) {
        ScrollContainer(
            bottomBar.asComposable(),
            canScroll,
            modifier ?: Modifier,
            if (default.isDefault(3)) LocalAppColors.current.background else Color(containerColor.toULong()),
            if (default.isDefault(4)) null else topBar,
            if (default.isDefault(5) || contentWindowInsets == null) WindowInsets.systemBars else contentWindowInsets,
            content.asPaddingContent(),
        )
    }
}

/**
 * [ElevatedSurface] following a [NestedScrollHandler]: the surface takes [elevatedColor] while the
 * handler reports the content under the bar, else [color].
 */
@JvmName("ElevatedSurface")
fun elevatedSurfaceEntry(
    content: (Composer, Int) -> Any?,
    color: Long,
    elevatedColor: Long,
    scrollHandler: NestedScrollHandler,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    bridge(composer) {
        ScrollElevatedSurface(
            content.asComposable(), packedColor(color, false), packedColor(elevatedColor, false), scrollHandler, modifier ?: Modifier,
        )
    }
}

/** The surface of [elevatedSurfaceEntry], coloured like [ElevatedSurface] from the handler's fraction. */
@Composable
private fun ScrollElevatedSurface(
    content: @Composable () -> Unit,
    color: Color,
    elevatedColor: Color,
    scrollHandler: NestedScrollHandler,
    modifier: Modifier,
) {
    val fraction by remember(scrollHandler) { derivedStateOf(VisibilityFractionSupplier(scrollHandler, 1)) }
    val backgroundColor by animateColorAsState(
        targetValue = lerp(color, elevatedColor, FastOutLinearInEasing.transform(fraction as Float)),
        animationSpec = spring(),
        label = "elevationColor",
    )
    Box(modifier = modifier.background(backgroundColor, RectangleShape).fillMaxWidth().statusBarsPadding()) {
        content()
    }
}
