/*
 * Lays out the provider search screen as a nested scroll pane. Its top bar shows the step title, a
 * close button, and a search field with onboarding progress, and its body is the provider list.
 * The screen holds no state of its own: everything arrives through parameters, and every user
 * action goes straight to a callback.
 */
package app.ui2

import de.syletec.ladeapp.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.createcontract.registration.OnboardingProgress
import app.theme.LocalAppColors
import app.ui.NestedScrollPane
import app.ui.components.NavigationIcon as CloseButtonType
import app.ui.components.TopBarOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.paging.compose.LazyPagingItems
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProviderSearchScreen(
    onCloseClicked: () -> Unit,
    onQueryChange: (String) -> Unit,
    query: String,
    headline: String,
    registrationProgress: OnboardingProgress,
    onProviderSelected: (String) -> Unit,
    provider: LazyPagingItems<*>,
    modifier: Modifier = Modifier,
    selectedItem: ImmutableList<*>? = null
) {
    // The same surfaceContainerLow colour goes to both the pane and the top bar, so the two match.
    val backgroundColor = LocalAppColors.current.surfaceContainerLow
    NestedScrollPane(
        modifier     = modifier,
        containerColor = backgroundColor,
        topBar = TopBarOptions(
            title          = stringResource(
                R.string.select_operator_count,
                registrationProgress.index,
                registrationProgress.max
            ),
            headline       = headline,
            navigationIcon = CloseButtonType.Close,
            onNavigateUp   = onCloseClicked,
            containerColor = backgroundColor,
            content = topBarContent {
                // Progress is index divided by max as a float, so step 2 of 5 gives 0.4. With max
                // 0, the float division yields Infinity or NaN instead of throwing.
                SearchField(
                    registrationProgress.index.toFloat() / registrationProgress.max,
                    query,
                    onQueryChange
                )
            }
        ),
        content = {
            ListCard(query, selectedItem, onProviderSelected, provider)
        }
    )
}

private var icon: ImageVector? = null
