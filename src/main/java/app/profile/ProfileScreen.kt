package app.profile

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import app.ui.components.ListRow
import app.ui.components.SectionTitle
import app.ui.components.SelectableCard
import app.ui.components.TopBarOptions as TopBarConfig

import de.syletec.ladeapp.R
import de.syletec.ladeapp.apimodel.model.ProfileResponseDto
import de.syletec.ladeapp.model.CustomerType

import fetch.FetchIdle

import model.CustomerProfile

import app.ui.components.AppScaffold
import scaffold.ScrollingScaffold

import app.theme.LocalAppColors
import app.theme.background

@Composable
fun CustomerSection(
    profile: CustomerProfile,
    onPersonClick: () -> Unit,
    onCompanyClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        val company = profile.company
        val isCommercialCustomer = profile.customerType == CustomerType.COMMERCIAL

        SectionTitle(text = profile.person.displayName, bottomPadding = 16)

        // The company entry is only offered to commercial customers
        if (isCommercialCustomer) {
            SelectableCard(onClick = onCompanyClick, enabled = true) {
                CompanySummary(company)
            }
        }

        // Commercial customers see this card disabled, so only the company card responds to
        // clicks. The card is always drawn as selected.
        SelectableCard(onClick = onPersonClick, enabled = !isCommercialCustomer, selected = true) {
            CustomerSummary(profile)
        }
    }
}

@Composable
fun ProfileRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Recomposes whenever the view model emits a new profile fetch state.
    val profile by viewModel.profile.collectAsState()
    // Mobile and company-name edits use launchSingleTop, so a repeated tap does not stack a second
    // copy of the same edit page.
    ProfileScreen(
        onNavigateUp = { navController.navigateUp() },
        profile = profile,
        onRetry = viewModel::retry,
        onNameClick = { navController.navigate(route = EditNamePage.toSpec(backStackEntry = backStackEntry)) },
        onMobileClick = { email -> navController.navigate(route = EditMobilePage1.toSpec(email, backStackEntry) { launchSingleTop = true }) },
        onSalutationClick = { navController.navigate(route = EditSalutationPage.toSpec(backStackEntry = backStackEntry)) },
        onCompanyNameClick = { companyName -> navController.navigate(route = EditCompanyNamePage.toSpec(companyName, backStackEntry) { launchSingleTop = true }) },
        onDeleteAccountClick = {
            navController.navigate(
                route = notLoggedInDeleteAccount.toSpec(
                    extras = myAccountRoute.ExtraSpec(showUnsuccessfulDeletion = null),
                    backStackEntry = backStackEntry
                )
            )
        }
    )
}

@Composable
fun EditScaffold(
    title: String,
    onSave: () -> Unit,
    hasAnyError: Boolean,
    navigateUp: () -> Unit,
    topAppBarHasNoError: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val background = LocalAppColors.current.background
    // Remembered so scroll position survives recomposition. The same state feeds canScrollForward
    // and the LazyColumn below.
    val listState = rememberLazyListState()
    // Save is enabled only when neither the top bar nor the form reports an error. Both flags must
    // be false for errors.
    ScrollingScaffold(
        actions = {
            TextButton(
                onSave,
                enabled = topAppBarHasNoError && !hasAnyError
            ) {
                Text(text = stringResource(R.string.save))
            }
        },
        canScrollForward = listState::canScrollForward,
        modifier = modifier,
        backgroundColor = background,
        topBar = TopBarConfig(title = title, backgroundColor = background, onNavigateUp = navigateUp),
    ) {
        // The whole edit form is one lazy item, so listState measures scrolling of the entire
        // content.
        LazyColumn(state = listState) {
            item { content() }
        }
    }
}

@Composable
fun ProfileScreen(
    onNavigateUp: () -> Unit,
    profile: FetchIdle<ProfileResponseDto>,
    onRetry: () -> Unit,
    onNameClick: () -> Unit,
    onMobileClick: (String) -> Unit,
    onSalutationClick: () -> Unit,
    onCompanyNameClick: (companyName: String) -> Unit,
    onDeleteAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same background is used for the scaffold and the top bar, so they appear as one surface.
    val background = LocalAppColors.current.background
    val title = stringResource(R.string.my_data)
    AppScaffold(
        modifier = modifier,
        backgroundColor = background,
        topBar = TopBarConfig(title = title, backgroundColor = background, onNavigateUp = onNavigateUp),
    ) {
        ProfileContent(
            profile = profile,
            onRetry = onRetry,
            onSalutationClick = onSalutationClick,
            onNameClick = onNameClick,
            onMobileClick = onMobileClick,
            onCompanyNameClick = onCompanyNameClick,
            onDeleteAccountClick = onDeleteAccountClick,
        )
    }
}

@Composable
fun ProfileInfoRow(label: String, value: String, showChevron: Boolean) {
    // The label is the headline and the value the supporting text, wrapping to at most 8 lines.
    // The chevron has no content description, so accessibility services skip it as decorative.
    ListRow(
        trailingContent = if (showChevron) {
            { Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
        } else null,
        supportingContent = { Text(text = value) },
        showDivider = true,
        maxLines = 8,
        headlineContent = { Text(text = label) },
    )
}
