/*
 * Builds the profile screen in Compose. ProfileRoute collects the login state, profile, charging
 * cards, selected card id and unaccepted documents from ChargeCardViewModel, wires every click to
 * navigation or view-model calls, and passes both to ProfileScaffold. The scaffold lays out a
 * two-item LazyColumn: the first item depends on the session (header, document warnings and
 * charging-card section, or a login button), and the second is ProfileMenu. The menu is built from
 * MenuItem rows grouped under section headers, with isFirst and isLast chosen per login state so
 * that each group marks its first and last row. Charging cards pass through ChargingCardsContent,
 * which picks an empty state, a pager of ProfileCard tiles, a spinner or an error.
 */
package app.navigation.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.address.NavRouteAddressListAuth
import app.favorites.NavRouteFavoritesGraph
import app.login.NavRouteLogin
import app.support.NavRouteProfileSupportGraph
import app.transactions.NavRouteTransactionsUnauthGraph
import navroutes.AddressGraphRoute
import de.syletec.ladeapp.R
import app.browser.rememberCustomTabLauncher
import app.charging.provider.ProviderChargeCard
import app.charging.provider.activeCards
import app.charging4.DocumentToAccept
import app.charging4.ExpiringCard
import app.charging4.Profile
import app.charging4.Provider
import work.result.ScreenState
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.navigation.routes.InfoNoticeCard as InfoCard
import app.ui.components.MaterialComponentsKt.InitialsAvatar
import app.ui.components.OutlinedSurface
import app.ui.components.SectionHeader
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.TextButton as TextActionButton
import app.ui.components.TopBarOptions as TopBarConfig
import androidx.compose.foundation.layout.RowScope
import app.ui.components.rememberComposableLambda
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success
import app.ui.icons.Description
import app.ui.icons.Favorite
import app.ui.icons.Info
import app.ui.icons.Location
import app.ui.icons.Palette
import app.ui.icons.Person
import app.ui.icons.ReceiptLong
import app.ui.icons.Support
import app.ui.icons.Transactions
import app.ui.icons.VerifiedUser
import app.ui.icons.Warning
import app.ui.components.AppScaffold
import app.ui.components.rememberConfirmDialogState as rememberConfirmDialog
import java.time.LocalDate
import app.theme.isDark

/**
 * Lists the documents that still have to be accepted, one warning card per document.
 */
@Composable
fun ItemsList(
    items: List<DocumentToAccept>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each document gets its own warning card. All cards share the same body text and differ
        // only in the label built from the document's category name. An empty list emits no cards,
        // but the column still takes up its 16 dp padding on every side.
        items.forEach { docAccept ->
            val documentTitle = docAccept.category.name
            val formattedTitle = stringResource(R.string.not_yet_accepted, documentTitle)

            WarningCard(
                text = stringResource(R.string.new_documents_acceptance),
                modifier = Modifier.fillMaxWidth(),
                label = formattedTitle,
                icon = Warning
            )
        }
    }
}

/**
 * Section with a header and a single menu entry.
 */
@Composable
fun SupportSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column {
        // ProfileMenu shows this section only to guests, after the favourites group, and passes
        // transactionsClick here. For a guest that action opens the unauthenticated transactions
        // graph. The single entry is both first and last of its group.
        SectionHeader(stringResource(2131952819))
        MenuItem(
            onClick = onClick,
            icon = Transactions,
            title = stringResource(2131952797),
            isFirst = true,
            isLast = true
        )
    }
}

/**
 * Tile for one charging card: provider logo framed in the provider's brand colour,
 * the card's alias (or uid) and a label when it is the selected card.
 */
@Composable
fun ProfileCard(
    card: ProviderChargeCard,
    selectedCardId: String?,
    onClick: (ProviderChargeCard) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shape = LocalAppShapes.current.medium
        val colorScheme = LocalAppColors.current
        val typography = LocalAppTypography.current

        // Brand colour of the provider for the current theme, primary colour as fallback
        val brandColor = if (colorScheme.isDark) {
            card.provider?.brandColors?.dark
        } else {
            card.provider?.brandColors?.light
        }
        // The safe-call chain makes brandColor null when the card has no provider, the provider
        // has no brand colours, or the colour set has no entry for the current theme. Any of these
        // cases gives the theme's primary colour instead of a provider colour.
        val borderColor = brandColor?.let { Color(it.argb) } ?: colorScheme.primary.color

        // The fixed 100 dp width matches PageSize.Fixed(100.dp) in ScrollableList, so one tile
        // fills one pager page exactly. clip comes before clickable so the press indication is
        // drawn inside the rounded shape.
        Box(
            modifier = Modifier
                .background(colorScheme.surface, shape)
                .border(2.dp, borderColor, shape)
                .clip(shape)
                .clickable { onClick(card) }
                .width(100.dp)
                .height(IntrinsicSize.Min)
        ) {
            // A missing provider or logo passes an empty URL here. The fallback lambda renders the
            // provider name, which is itself empty when there is no provider.
            val painter = rememberUrlPainter(card.provider?.logo?.url ?: "")
            RemoteImage(
                painter = painter,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp)
                    .fillMaxWidth()
                    .height(40.dp),
                fallback = { Text(text = card.provider?.name.orEmpty()) }
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        val chargingCard = card.chargingCard
        // MiddleEllipsis keeps both the start and the end of a long alias or uid visible. The uid
        // is shown only when alias is null.
        StyledText(
            text = chargingCard.alias ?: chargingCard.uid,
            overflow = TextOverflow.MiddleEllipsis,
            maxLines = 1,
            style = typography.labelMedium
        )
        // Selection is decided by comparing the card's uid with selectedCardId. Non-selected tiles
        // still render an empty one-line label rather than skipping the Text, so tiles in the
        // pager keep the same height.
        val selectedLabel = if (chargingCard.uid == selectedCardId) {
            stringResource(2131952655)
        } else {
            ""
        }
        StyledText(
            text = selectedLabel,
            modifier = Modifier.padding(top = 2.dp),
            color = colorScheme.secondary.color,
            maxLines = 1,
            style = typography.labelSmall
        )
    }
}

/**
 * Tappable card wrapping the charging card section.
 */
@Composable
fun ContentCard(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Forwards the caller's column content into ActionCard unchanged, so a tap anywhere on the
    // card runs onClick.
    ActionCard(modifier = modifier, onClick = onClick, content = { content() })
}

/**
 * Charging card section: empty state, card pager, loading or error state.
 */
@Composable
fun ChargingCardsContent(
    chargingCardsRes: ScreenState<List<ProviderChargeCard>>,
    selectedCardId: String?,
    providers: List<Provider>?,
    actions: ChargingCardActions,
    modifier: Modifier = Modifier
) {
    // Data is checked before the state type, so any state that carries a card list shows either
    // the cards or the empty state, whatever kind of state it is. Only states without data reach
    // the when below.
    val cards = chargingCardsRes.data
    if (cards != null) {
        // The empty state is chosen from activeCards(cards), while the pager below receives the
        // full cards list.
        if (activeCards(cards).isEmpty()) {
            EmptyChargingCards(actions.orderCards, providers, modifier)
        } else {
            // Tapping the card itself opens the card list. The tiles inside the pager have their
            // own click for opening a charging card.
            ContentCard(actions.onChargingCardsClick, modifier) {
                // ScrollableList is an extension on ColumnScope, so it can only be called inside
                // ContentCard's column content.
                ScrollableList(cards, selectedCardId, actions.onChargingCardClick)
            }
        }
        // Returning here keeps the when from running for a state that has already been rendered.
        return
    }
    // In the loading and error states, tapping the surrounding card calls onRefresh instead of
    // opening the card list. A Success reaching this when can only be one whose data is null, and
    // that branch throws IllegalStateException.
    when (chargingCardsRes) {
        is Loading -> ContentCard(actions.onRefresh, modifier) {
            CircularProgressIndicator()
        }
        is ErrorWithValue -> ContentCard(actions.onRefresh, modifier) {
            ErrorMessage(chargingCardsRes, actions.onRefresh)
        }
        is Success -> error("handled before")
    }
}

/**
 * Horizontal pager of fixed-width charging card tiles.
 */
@Composable
fun ColumnScope.ScrollableList(
    items: List<ProviderChargeCard>,
    selectedCardId: String?,
    onClick: (ProviderChargeCard) -> Unit
) {
    // The page count is passed as a lambda over items.size. Pages are fixed at the 100 dp tile
    // width with 16 dp spacing and 16 dp horizontal content padding, so on a wide screen several
    // tiles show side by side instead of one full-width page.
    val pagerState = rememberPagerState { items.size }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.padding(bottom = 8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSize = PageSize.Fixed(100.dp),
        pageSpacing = 16.dp
    ) { page ->
        ProfileCard(items[page], selectedCardId, onClick, Modifier)
    }
}

/**
 * Shown when the user has no charging card yet.
 */
@Composable
fun EmptyChargingCards(
    orderCards: (Provider) -> Unit,
    providers: List<Provider>?,
    modifier: Modifier
) {
    OutlinedSurface(
        modifier = modifier,
        borderColor = LocalAppColors.current.primary.color
    ) {
        // A null providers list skips the loop and leaves the outlined surface without buttons;
        // ProfileScaffold always passes null here. Each button hands its own provider to
        // orderCards.
        providers?.forEach { provider ->
            TextActionButton(text = provider.name, onClick = { orderCards(provider) })
        }
    }
}

/**
 * Section with the optional verification entry followed by the info entry.
 */
@Composable
fun VerifiedStatusSection(
    isVerified: Boolean,
    onVerifiedClick: () -> Unit,
    onSupportClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column {
        SectionHeader(stringResource(2131952820))
        // ProfileMenu passes its loggedIn flag as isVerified. When the verification row is absent,
        // the info row below becomes the group's first row, and it is always the group's last.
        if (isVerified) {
            MenuItem(
                onClick = onVerifiedClick,
                icon = VerifiedUser,
                title = stringResource(2131952805),
                isFirst = true
            )
        }
        MenuItem(
            onClick = onSupportClick,
            icon = Info,
            title = stringResource(2131952795),
            isFirst = !isVerified,
            isLast = true
        )
    }
}

/**
 * Profile menu; the entries shown depend on whether a user is logged in.
 */
@Composable
fun ProfileMenu(
    loggedIn: Boolean,
    actions: ProfileListActions,
    modifier: Modifier = Modifier
) {
    Column {
        SectionHeader(stringResource(2131952821))
        // When logged in, the first group runs profile data (first), billing and shipping,
        // presentation and support (last). A guest gets addresses (first) and presentation (last),
        // which is why presentation's isLast follows !loggedIn.
        if (loggedIn) {
            MenuItem(
                onClick = actions.profileDataClick,
                icon = Person,
                title = stringResource(2131952836),
                isFirst = true
            )
            MenuItem(
                onClick = actions.billingAndShippingClick,
                icon = Location,
                title = stringResource(2131952796),
                isLast = false
            )
        } else {
            MenuItem(
                onClick = actions.addressesClick,
                icon = Location,
                title = stringResource(2131952794),
                isFirst = true,
                isLast = false
            )
        }
        MenuItem(
            onClick = actions.presentationClick,
            icon = Palette,
            title = stringResource(2131952798),
            isFirst = false,
            isLast = !loggedIn
        )
        if (loggedIn) {
            MenuItem(
                onClick = actions.supportClick,
                icon = Support,
                title = stringResource(2131952806),
                isLast = true
            )
        }

        // Favourites closes its group only for guests. For logged-in users, ContractsSection adds
        // three more rows under this same header, and the last of those is marked isLast.
        SectionHeader(stringResource(2131952818))
        MenuItem(
            onClick = actions.favoritesClick,
            icon = Favorite,
            title = stringResource(2131952803),
            isFirst = true,
            isLast = !loggedIn
        )
        if (loggedIn) {
            ContractsSection(actions.contractsClick, actions.transactionsClick, actions.invoicesClick)
        } else {
            SupportSection(actions.transactionsClick)
        }
        // Logged-in users also get the verification row, which is wired to providerClick. Guests
        // see only the info row, which is wired to appInfoClick.
        VerifiedStatusSection(loggedIn, actions.providerClick, actions.appInfoClick)
    }
}

/**
 * Login call-to-action shown when no session is available.
 */
@Composable
fun LoginButton(
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole outlined surface is the tap target and uses the theme's primary colour as its
    // container.
    OutlinedSurface(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        onClick = onLoginClick,
        containerColor = LocalAppColors.current.primary.color
    ) {
        Icon(imageVector = Person, contentDescription = null)
    }
}

/**
 * Summary header with the user's initials avatar, full name and e-mail.
 */
@Composable
fun ProfileHeader(
    profileData: Profile,
    modifier: Modifier
) {
    // The name is built by the formatter from LocalFormatters, so the order and joining of first
    // and last name are decided there rather than here.
    val fullName = LocalFormatters.current.nameFormatter.formatFullName(
        profileData.firstName,
        profileData.lastName
    )
    val email = profileData.email

    Box(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The avatar is given only a 56 dp minimum size, so it may grow larger than that.
            InitialsAvatar(
                firstName = profileData.firstName,
                lastName = profileData.lastName,
                modifier = Modifier.sizeIn(minWidth = 56.dp, minHeight = 56.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
            Column {
                // The 6 dp top padding on the name and the 6 dp bottom padding on the e-mail pad
                // the two lines as a block; no space is added between them.
                StyledText(
                    text = fullName,
                    modifier = Modifier.padding(top = 6.dp),
                    style = LocalAppTypography.current.titleMedium
                )
                StyledText(
                    text = email,
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = LocalAppColors.current.onSurfaceVariant,
                    style = LocalAppTypography.current.bodyMedium
                )
            }
        }
    }
}

/**
 * One entry of the profile menu. [isFirst] and [isLast] tell the row its
 * position inside its group.
 */
@Composable
fun MenuItem(
    onClick: () -> Unit,
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false
) {
    // Every row gets full width and 16 dp horizontal padding. isFirst, isLast and onClick are
    // passed straight to MenuRow, and the icon and title form the row's content.
    MenuRow(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick,
        isFirst,
        isLast
    ) {
        Icon(imageVector = icon, contentDescription = null)
        Text(text = title)
    }
}

/**
 * Route Composable expected by the navigation host.
 */
@Composable
fun ProfileRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: ChargeCardViewModel = hiltViewModel()
) {
    // Keyed on Unit, so refresh runs once each time the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. loggedIn
    // is read as a plain value so the action wiring below can branch on it during this
    // composition.
    val currentSession = viewModel.loggedIn.collectAsStateWithLifecycle().value
    val unacceptedDocuments = viewModel.unacceptedDocuments.collectAsStateWithLifecycle()
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val chargingCards by viewModel.chargingCards.collectAsStateWithLifecycle()
    val selectedCardId by viewModel.selectedCardId.collectAsStateWithLifecycle()

    // The confirm action calls logout only after the user confirms. The top-bar logout button just
    // calls show() through onLogoutClick.
    val logoutDialog = rememberConfirmDialog(
        stringResource(2131952811),
        stringResource(2131952744),
        null,
        stringResource(2131952743),
        stringResource(android.R.string.cancel)
    ) {
        viewModel.logout()
    }
    val customTabLauncher = rememberCustomTabLauncher()

    // All actions are created during composition. transactionsClick is chosen from currentSession,
    // so a login or logout recomposes the route and swaps its destination. A tile click builds a
    // new LifecycleValueAction on each tap and calls it with the card's chargingCard.id.
    ProfileScaffold(
        loggedIn = currentSession,
        onNavigateUp = { navController.popBackStack() },
        profileRes = profile,
        chargingCardsRes = chargingCards,
        selectedCardId = selectedCardId,
        unacceptedDocuments = unacceptedDocuments.value,
        actions = ProfileScreenActions(
            sessionActions = ProfileSessionActions(
                onLoginClick = { navController.navigate(NavRouteLogin.INSTANCE) },
                onLogoutClick = { logoutDialog.show() }
            ),
            chargingCardActions = ChargingCardActions(
                onChargingCardsClick = LifecycleNavigationAction(backStackEntry, navController, 2),
                onRefresh = viewModel::refresh,
                orderCards = { },
                onChargingCardClick = { card -> LifecycleValueAction(backStackEntry, navController, 0)(card.chargingCard.id) }
            ),
            listActions = ProfileListActions(
                profileDataClick = LifecycleNavigationAction(backStackEntry, navController, 3),
                addressesClick = { navController.navigate(AddressGraphRoute(isCompanyUser = false)) },
                presentationClick = LifecycleNavigationAction(backStackEntry, navController, 7),
                contractsClick = LifecycleNavigationAction(backStackEntry, navController, 5),
                favoritesClick = { navController.navigate(NavRouteFavoritesGraph) },
                // A guest's entry is the ad hoc charging history.
                transactionsClick = if (currentSession) LifecycleNavigationAction(backStackEntry, navController, 4) else { { navController.navigate(NavRouteTransactionsUnauthGraph) } },
                invoicesClick = LifecycleNavigationAction(backStackEntry, navController, 6),
                billingAndShippingClick = { navController.navigate(NavRouteAddressListAuth.INSTANCE) },
                supportClick = { navController.navigate(NavRouteProfileSupportGraph) },
                navigateToUnacceptedDoc = { id -> navController.navigate(NavRouteUnacceptedDoc(id)) },
                debugSettingsClick = { navController.navigate(NavRouteDebugSettingsRoute.INSTANCE) },
                appInfoClick = { navController.navigate(NavRouteAppInfoRoute.INSTANCE) },
                providerClick = { navController.navigate(NavRouteProvidersRoute.INSTANCE) }
            )
        )
    )
}

/**
 * Scaffold of the profile screen with its top bar and scrolling content.
 */
@Composable
fun ProfileScaffold(
    loggedIn: Boolean,
    onNavigateUp: () -> Unit,
    profileRes: ScreenState<Profile>?,
    chargingCardsRes: ScreenState<List<ProviderChargeCard>>?,
    selectedCardId: String?,
    unacceptedDocuments: List<DocumentToAccept>,
    actions: ProfileScreenActions,
    modifier: Modifier = Modifier
) {
    // The same surface colour is used for the top bar and the scaffold container.
    val background = LocalAppColors.current.surface
    val listState = rememberLazyListState()
    // The top-bar action slot shows the logout button only while logged in; for guests the slot is
    // empty.
    val topBar = TopBarConfig(
        title = stringResource(2131952836),
        containerColor = background,
        onNavigateUp = onNavigateUp,
        actions = rememberComposableLambda(1517424837, true, @Composable { _: RowScope ->
            if (loggedIn) {
                TextActionButton(
                    text = stringResource(2131952811),
                    onClick = actions.sessionActions.onLogoutClick
                )
            }
        })
    )
    // WindowInsets(8.dp) adds a flat 8 dp inset on all four sides; these are not system-bar
    // insets.
    AppScaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets(8.dp)),
        containerColor = background,
        topBar = topBar,
        content = {
            LazyColumn(state = listState) {
                // The first item holds all session-dependent content. A null profileRes, or one
                // without data, skips the header, and a null chargingCardsRes skips the card
                // section entirely. Providers are passed as null, so the empty card state shows no
                // order buttons.
                item {
                    if (loggedIn) {
                        profileRes?.data?.let { ProfileHeader(it, Modifier.padding(16.dp)) }
                        ItemsList(unacceptedDocuments)
                        chargingCardsRes?.let {
                            ChargingCardsContent(it, selectedCardId, null, actions.chargingCardActions)
                        }
                    } else {
                        LoginButton(actions.sessionActions.onLoginClick)
                    }
                }
                // The menu is a separate item and is shown in both login states.
                item {
                    ProfileMenu(loggedIn, actions.listActions)
                }
            }
        }
    )
}

/**
 * Cards for charging cards that expire soon; an expired card gets the warning style.
 */
@Composable
fun ExpiringItemsList(
    items: List<ExpiringCard>?,
    onClick: (ExpiringCard) -> Unit,
    modifier: Modifier
) {
    // Today's date is read once per composition and compared with each contract's expiredAfter.
    val now = LocalDate.now()
    val landingPageTitle: String = stringResource(R.string.expires_soon)
    val formatter = LocalFormatters.current.dateFormatter

    // Null items emit nothing. There is no wrapping container, so each card is emitted straight
    // into the caller's layout with the same modifier.
    items?.forEach { card ->
        val contract = card.contract
        val provider = card.provider
        // isAfter is strict: on the expiredAfter day itself the card still gets the info style,
        // and from the next day on it gets the warning style. The text shows endDate, which is a
        // separate field from expiredAfter.
        val expired: Boolean = now.isAfter(contract.expiredAfter)
        val expairyMessageText: String =
            stringResource(R.string.card_expires, formatter.formatDate(contract.endDate))
        if (expired) {
            WarningCard(
                text = expairyMessageText,
                modifier = modifier,
                onClick = { onClick(card) },
                title = landingPageTitle,
                label = provider.name
            )
        } else {
            InfoCard(
                text = expairyMessageText,
                modifier = modifier,
                onClick = { onClick(card) },
                title = landingPageTitle,
                label = provider.name
            )
        }
    }
}

/**
 * Group of three menu entries shown to logged-in users.
 */
@Composable
fun ContractsSection(
    onContractsClick: () -> Unit,
    onTransactionsClick: () -> Unit,
    onInvoicesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // There is no header and no row marked isFirst, so these rows continue the favourites group
    // opened in ProfileMenu, and the invoices row closes it.
    Column {
        MenuItem(
            onClick = onContractsClick,
            icon = Description,
            title = stringResource(2131952802)
        )
        MenuItem(
            onClick = onTransactionsClick,
            icon = Transactions,
            title = stringResource(2131952808)
        )
        MenuItem(
            onClick = onInvoicesClick,
            icon = ReceiptLong,
            title = stringResource(2131952800),
            isLast = true
        )
    }
}
