package app.navigation.routes

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.navigation.branding.NavRouteBrandingGraph
import app.theme.LocalAppColors
import app.ui.components.AppScaffold
import app.ui.components.ListRow
import app.ui.components.TopBarOptions as TopBarConfig
import de.syletec.ladeapp.R

/**
 * The debug settings (NavRouteDebugSettingsRoute): entries to the developer screens; the one the
 * app has is the branding screen with the theme colour swatches (NavRouteBrandingGraph; its start
 * BrandingRoute is also the start of the charging cards' branding graph, which a BrandingRoute opens).
 */
@Composable
fun DebugSettingsScreen(navController: NavController) {
    val background = LocalAppColors.current.surface
    AppScaffold(
        containerColor = background,
        topBar = TopBarConfig(
            title = stringResource(R.string.debug_settings),
            containerColor = background,
            onNavigateUp = { navController.navigateUp() },
        ),
    ) {
        LazyColumn {
            item {
                // The branding screen names itself "Branding" in its top bar.
                ListRow(
                    headlineContent = { Text("Branding") },
                    trailingContent = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                    onClick = { navController.navigate(NavRouteBrandingGraph.INSTANCE) },
                )
            }
        }
    }
}
