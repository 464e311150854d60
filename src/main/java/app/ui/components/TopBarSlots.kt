package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * [TopBarOptions] for plain composable callers: [actions] go to the end of the bar,
 * [bottomContent] under it (e.g. a progress bar). The options keep both in their compiled form.
 */
@Suppress("UNCHECKED_CAST")
fun TopBarOptions(
    title: String,
    containerColor: Color,
    headline: String? = null,
    navigationIcon: NavigationIcon = NavigationIcon.Back,
    onNavigateUp: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit = {},
): TopBarOptions = TopBarOptions(
    title, containerColor, headline, navigationIcon, onNavigateUp,
    actions.asComposableOf<Function3<*, *, *, *>>(), bottomContent.asComposableOf<Function3<*, *, *, *>>(),
)

/** [TopBarOptions] for plain callers that give the bar's [content] (shown under it) as a composable. */
@Suppress("UNCHECKED_CAST")
fun TopBarOptions(
    title: String,
    containerColor: Color,
    headline: String? = null,
    navigationIcon: NavigationIcon = NavigationIcon.Back,
    onNavigateUp: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
): TopBarOptions = TopBarOptions(
    title, containerColor, headline, navigationIcon, onNavigateUp,
    content = content.asComposableOf<Function3<*, *, *, *>>(),
)
