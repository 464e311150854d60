package app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Options for customizing the top bar.
 */
data class TopBarOptions(
    val title: String,
    val containerColor: Color,
    val headline: String? = null,
    @JvmField
    val navigationIcon: NavigationIcon = NavigationIcon.Back,
    @JvmField
    val onNavigateUp: (() -> Unit)? = null,
    val actions: Function3<*, *, *, *> = Components.defaultActions,
    val content: Function3<*, *, *, *> = Components.defaultContent
)
