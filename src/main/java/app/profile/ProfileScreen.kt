/*
 * Shows the "my data" profile screen and provides building blocks that the profile edit screens
 * share. ProfileRoute collects the view model's profile state and turns each row tap into a
 * navigation call. ProfileScreen then places ProfileContent in the app scaffold, and
 * ProfileContent shows the loaded profile, an error with retry or a progress indicator depending
 * on that state. Each customer gets a CustomerSection whose card callbacks carry that customer's
 * id. EditScaffold wraps an edit form in a scrolling scaffold whose save action is enabled only
 * when neither error flag blocks it.
 */
package app.profile

import androidx.navigation.NavBackStackEntry
import app.ui.components.asComposableOf
import androidx.navigation.NavController

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.charging4.CompanyInfo
import app.navigation.routes.ErrorMessage
import app.ui.components.bridge
import app.ui2.labelRes
import work.result.ErrorWithValue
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

import app.ui.components.SectionTitle
import app.ui.components.TopBarOptions

import de.syletec.ladeapp.R
import app.charging4.Profile as ProfileResponseDto
import de.syletec.ladeapp.model.CustomerType

import work.result.ScreenState as FetchIdle

import app.charging4.Customer as CustomerProfile

import app.ui.components.AppScaffold
import app.navigation.routes.LifecycleNavigationAction
import app.navigation.routes.NavRouteEditCompanyName
import app.navigation.routes.NavRouteEditPhone

import app.theme.LocalAppColors
import app.theme.background

/**
 * Renders one customer: the provider name as heading, a company card for commercial customers
 * only, then the person card with the phone number.
 */
@Composable
fun CustomerSection(
    profile: CustomerProfile,
    onPersonClick: () -> Unit,
    onCompanyClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        val company = profile.company
        // For a commercial customer the company card is passed enabled = true and the person card
        // enabled = false, while for any other type only the person card appears and it is
        // enabled.
        val isCommercialCustomer = profile.type == CustomerType.COMMERCIAL

        SectionTitle(text = profile.provider.name, bottomPadding = 16)

        // The company entry is only offered to commercial customers
        if (isCommercialCustomer) {
            SelectableCard(onClick = onCompanyClick, enabled = true) {
                CompanySummary(company)
            }
        }

        // The person card is always passed selected = true, so only the enabled flag differs
        // between customer types.
        SelectableCard(onClick = onPersonClick, enabled = !isCommercialCustomer, selected = true) {
            CustomerSummary(profile)
        }
    }
}

/**
 * The phone and company-name edits navigate with launchSingleTop, so a repeated tap while that
 * destination is already on top does not push a second copy. Both lambdas receive the customer id
 * that ProfileContent passes, even where the parameter is named companyName.
 */
@Composable
fun ProfileRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val profile by viewModel.profile.collectAsState()
    ProfileScreen(
        onNavigateUp = { navController.navigateUp() },
        profile = profile,
        onRetry = viewModel::retry,
        onNameClick = LifecycleNavigationAction(backStackEntry, navController, 14),
        onMobileClick = { customerId -> navController.navigate(NavRouteEditPhone(customerId)) { launchSingleTop = true } },
        onSalutationClick = LifecycleNavigationAction(backStackEntry, navController, 15),
        onCompanyNameClick = { customerId -> navController.navigate(NavRouteEditCompanyName(customerId)) { launchSingleTop = true } },
        onDeleteAccountClick = LifecycleNavigationAction(backStackEntry, navController, 16)
    )
}

/**
 * Frame for an edit form, with a save button in the top bar and the content scrolling below it.
 */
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
    // The same list state drives the LazyColumn and the scaffold's canScrollForward, so the
    // scaffold reads how far the form is actually scrolled.
    val listState = rememberLazyListState()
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
        LazyColumn(state = listState) {
            // The whole form is a single item, so it scrolls as one block instead of being split
            // into lazy rows.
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
    // The same theme background is used for both the scaffold and its top bar, so the two appear
    // as one surface.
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
    // The chevron appears only when showChevron is set, a divider is always drawn, and the value
    // text is capped at 8 lines' worth of height.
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

/**
 * The rows of "my data": salutation, name and e-mail of the account, then each customer's
 * section (phone, company) and the account deletion; the error with a retry or a progress
 * indicator while nothing is loaded.
 */
@Composable
fun ProfileContent(
    profile: FetchIdle<ProfileResponseDto>,
    onRetry: () -> Unit,
    onSalutationClick: () -> Unit,
    onNameClick: () -> Unit,
    onMobileClick: (String) -> Unit,
    onCompanyNameClick: (customerId: String) -> Unit,
    onDeleteAccountClick: () -> Unit,
) {
    val data = profile.value
    // The order of the branches matters. A state that carries a value is shown even if it is also
    // an ErrorWithValue, so the error message appears only when no value is present.
    when {
        data != null -> LazyColumn {
            item {
                // Only the salutation and name rows are wrapped as clickable. The e-mail row below
                // has no click handler and no chevron.
                Box(Modifier.clickable(onClick = onSalutationClick)) {
                    ProfileInfoRow(stringResource(R.string.form_salutation), stringResource(data.salutation.labelRes), showChevron = true)
                }
                Box(Modifier.clickable(onClick = onNameClick)) {
                    ProfileInfoRow(stringResource(R.string.details_label), "${data.firstName} ${data.lastName}", showChevron = true)
                }
                ProfileInfoRow(stringResource(R.string.account_email), data.email, showChevron = false)
            }
            // Each customer id is used as the item key, so a section keeps its state when the list
            // changes. Because LazyColumn rejects duplicate keys, two customers with the same id
            // would fail here.
            items(data.customers.size, key = { data.customers[it].id }) { index ->
                val customer = data.customers[index]
                CustomerSection(
                    profile = customer,
                    onPersonClick = { onMobileClick(customer.id) },
                    onCompanyClick = { onCompanyNameClick(customer.id) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            item {
                TextButton(onClick = onDeleteAccountClick, modifier = Modifier.padding(16.dp)) {
                    // The label is drawn in the theme's error color.
                    Text(stringResource(R.string.login_header1), color = LocalAppColors.current.error.color)
                }
            }
        }
        profile is ErrorWithValue<*> -> ErrorMessage(profile, onRetry)
        else -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** The person part of a customer's section: the phone number stored with the provider. */
@Composable
fun CustomerSummary(customer: CustomerProfile) {
    // A missing phone number is shown as an empty value rather than hiding the row.
    ProfileInfoRow(stringResource(R.string.checkout_phone), customer.phoneNumber.orEmpty(), showChevron = true)
}

/** The company part of a commercial customer's section. */
@Composable
fun CompanySummary(company: CompanyInfo?) {
    // An empty value is shown when either the company or its name is null.
    ProfileInfoRow(stringResource(R.string.form_company_name), company?.name.orEmpty(), showChevron = true)
}

/** A card of a customer's section; [selected] draws it marked. */
@Composable
fun SelectableCard(onClick: () -> Unit, enabled: Boolean, selected: Boolean = false, content: @Composable () -> Unit) {
    // The Boolean passed to onSelectedChange is ignored, so every change of selection simply calls
    // onClick.
    app.ui.components.SelectableCard(selected = selected, onSelectedChange = { onClick() }, enabled = enabled, content = content)
}

/**
 * A row of "my data": [headlineContent] over [supportingContent] (at most [maxLines] lines),
 * [trailingContent] at the end and a divider below when [showDivider] is set.
 */
@Composable
fun ListRow(
    trailingContent: (@Composable () -> Unit)?,
    supportingContent: @Composable () -> Unit,
    showDivider: Boolean,
    maxLines: Int,
    headlineContent: @Composable () -> Unit,
) {
    Column {
        app.ui.components.ListRow(headlineContent = headlineContent, trailingContent = trailingContent) {
            // Only the color of the current text style is replaced, so the supporting text keeps
            // its size and weight but uses onSurfaceVariant.
            ProvideTextStyle(LocalTextStyle.current.copy(color = LocalAppColors.current.onSurfaceVariant)) {
                // Height is capped at maxLines × 24 dp instead of counting lines. With the 8 used
                // by ProfileInfoRow, that gives 192 dp.
                Box(Modifier.heightIn(max = (maxLines * 24).dp)) { supportingContent() }
            }
        }
        // The divider sits below the whole row, outside the inner ListRow.
        if (showDivider) HorizontalDivider()
    }
}

/** The top bar of the profile screens: [title] on [backgroundColor] with a back arrow. */
fun TopBarConfig(title: String, backgroundColor: Color, onNavigateUp: () -> Unit): TopBarOptions =
    TopBarOptions(title, backgroundColor, onNavigateUp = onNavigateUp)

/** [AppScaffold] whose top bar also carries [actions] (the save button of the edit screens). */
@Composable
fun ScrollingScaffold(
    actions: @Composable RowScope.() -> Unit,
    canScrollForward: () -> Boolean,
    modifier: Modifier,
    backgroundColor: Color,
    topBar: TopBarOptions,
    content: @Composable () -> Unit,
) {
    // The given top bar is copied with only its actions replaced, so the title, color and back
    // action stay as the caller built them.
    AppScaffold(
        backgroundColor = backgroundColor,
        modifier = modifier,
        topBar = topBar.copy(actions = actions.asComposableOf<Function3<*, *, *, *>>()),
        canScrollForward = canScrollForward,
        content = content,
    )
}

/** Compiled entry of [ProfileRoute] for ComposableDispatcher (NavRouteEditProfileRoute). */
fun ProfileRoute(navController: NavController, backStackEntry: NavBackStackEntry, viewModel: ProfileViewModel?, composer: Composer, changed: Int) =
    bridge(composer) { ProfileRoute(navController, backStackEntry, viewModel ?: hiltViewModel()) }
