@file:JvmName("NavDrawerKt")

package app.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * Top app bar of a screen opened from the navigation drawer: the title read from [title] and, while
 * [showMenuIcon] says so, a menu button that opens the drawer through [onMenuClick] when [enabled].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    onMenuClick: () -> Unit,
    title: State<String?>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    showMenuIcon: () -> Boolean = { true },
) {
    TopAppBar(
        title = { Text(title.value.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = {
            if (showMenuIcon()) {
                IconButton(onClick = onMenuClick, enabled = enabled) {
                    Icon(Icons.Filled.Menu, contentDescription = null)
                }
            }
        },
    )
}
