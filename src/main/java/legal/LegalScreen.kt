/*
 * Shows a legal screen with three rows that open the privacy policy, terms and imprint pages in a
 * custom tab. legalRoute turns the navigation controller and the LegalUrls view model into plain
 * callbacks, so legalScreen depends only on lambdas. legalScreen places all rows in one LazyColumn
 * item inside NestedScrollPane, and legalLinkRow draws each row.
 */
package legal

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.browser.rememberCustomTabLauncher
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard
import app.ui.NestedScrollPane
import app.theme.ThemeUtils
import app.ui.components.TopBarOptions
import app.ui.util.rememberDebouncedAction
import de.syletec.ladeapp.R

/**
 * Draws text in the card component at full width with 16 dp side padding; expanded is passed on as
 * isFirst and enabled as isLast, and both are false unless set.
 */
@Composable
fun legalLinkRow(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    enabled: Boolean = false
) {
    ExpandableCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick = onClick,
        isFirst = expanded,
        isLast = enabled
    ){
        Text(text)
    }
}

/**
 * The view model is scoped to backStackEntry, so it is shared for as long as that destination
 * stays on the back stack.
 */
@Composable
fun legalRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: LegalUrls = hiltViewModel(backStackEntry)
) {
    val tabLauncher = rememberCustomTabLauncher()
    // Each URL is read only when its row is tapped, and up navigation goes through
    // rememberDebouncedAction.
    legalScreen(
        onNavigateUp = rememberDebouncedAction(navController::navigateUp),
        onPrivacyClick = { tabLauncher.openUrl(viewModel.privacyPolicyUrl) },
        onTermsClick = { tabLauncher.openUrl(viewModel.termsUrl) },
        onImprintClick = { tabLauncher.openUrl(viewModel.imprintUrl) }
    )
}

@Composable
fun legalScreen(
    onNavigateUp: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onImprintClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One color is used for both the top bar and the pane so their backgrounds match.
    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    // The LazyColumn consumes the pane's content padding as window insets, so its imePadding adds
    // only the keyboard space beyond that padding.
    NestedScrollPane(
        topBar = TopBarOptions(
            title = stringResource(R.string.legal),
            containerColor = containerColor,
            onNavigateUp = onNavigateUp),
        containerColor = containerColor,
        modifier = modifier
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(contentPadding)
                .imePadding(),
            state = rememberLazyListState(),
            contentPadding = contentPadding
        ) {
            // All three rows form a single list item, so they scroll as one unit.
            item {
                legalLinkRow(
                    text = stringResource(R.string.legal_privacy_policy),
                    onClick = onPrivacyClick,
                    expanded = true
                )
                legalLinkRow(
                    text = stringResource(R.string.legal_terms_and_conditions),
                    onClick = onTermsClick
                )
                legalLinkRow(
                    text = stringResource(R.string.legal_imprint),
                    onClick = onImprintClick,
                    enabled = true
                )
            }
        }
    }
}
