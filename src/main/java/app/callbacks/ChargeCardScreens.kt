/*
 * Renders the charge-card screen for a station by feeding a station-detail view model and a
 * session view model into ChargeCardRef. Station detail, session and selected-card flows are
 * collected as Compose state. A result dispatcher sends each CardSelectionResult back to
 * onCardSelected. One OnClickCallbacks bundle maps screen actions to navigation or view-model
 * calls, and most of them only act while the screen is resumed. SelectedCardContent, ReloadButton
 * and ChargeCardItem draw the selected-card slot: a card, a reload button, a spacer or an error,
 * depending on the state and whether it holds a value.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.cards.selection.CardSelectionResult
import app.cards.ui.CardsRoute
import app.charging4.ZallaRoType
import app.charging.nav.StationDetailViewModel
import app.charging.provider.ProviderChargeCard
import app.compose.collectState
import app.compose.rememberResultDispatcher
import app.listing.OnClickCallbacks
import app.results.ResultDispatcher
import app.ui.ErrorContent
import app.ui.StationCardStyle
import app.ui.VerticalSpacer
import app.ui.components.MaterialComponentsKt.ButtonSurface
import app.ui.components.ChargeCardRef
import java.util.Optional
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

@Composable
fun ChargeCardGraph(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    stationDetailViewModel: StationDetailViewModel = hiltViewModel(navGraphBackStackEntry),
    sessionViewModel: SessionViewModel = hiltViewModel()
) {
    // With the key Unit, start runs once each time this graph enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        stationDetailViewModel.start()
    }
    // The callbacks read the lifecycle state when a click happens, not when they are composed, so
    // taps that arrive while the screen is paused or leaving are dropped.
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    val state by collectState(stationDetailViewModel.stationDetailState)

    val invoiceAddress by collectState(sessionViewModel.sessionFlow)

    val selectedChargeCard by collectState(stationDetailViewModel.selectedChargeCard)

    // The selection screen is opened through this same dispatcher at 73, so its
    // CardSelectionResult comes back here and is handed to onCardSelected.
    val resultDispatcher: ResultDispatcher =
        rememberResultDispatcher(CardSelectionResult::class.java, navController) { result ->
            stationDetailViewModel.onCardSelected(result)
        }

    // Navigation callbacks only act while the screen is resumed.
    val chargeCardAction: OnClickCallbacks = OnClickCallbacks(
        {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                navController.navigate(CardsRoute)
            }
        },
        {},
        {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                sessionViewModel.openCardDetails(navController, selectedChargeCard)
            }
        },
        {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                resultDispatcher.navigate(stationDetailViewModel.cardSelectionRoute)
            }
        },
        stationDetailViewModel::refreshCards,
        {},
        {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                navController.popBackStack()
            }
        },
        {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                sessionViewModel.addCard(navController, stationDetailViewModel)
            }
        },
        {
            // Unlike most of the other actions, showing the card is not gated on the lifecycle
            // state, so it runs in any state.
            state.showCard(navController, selectedChargeCard)
        }
    )

    val cards by state.cards.collectAsState()
    // The value is null while nothing has been loaded or after an error, so the flag passed below
    // is true only when a card is actually present.
    val optional: Optional<ProviderChargeCard>? = selectedChargeCard.value

    // Only the card-present flag and the selected-card state describe the selection; the remaining
    // optional slots are passed null or false.
    ChargeCardRef(
        stationDetailViewModel.stationDetailFlow,
        ZallaRoType.CONTRACT,
        sessionViewModel.stationId,
        cards,
        invoiceAddress,
        chargeCardAction,
        optional != null && optional.isPresent,
        null,
        null,
        null,
        selectedChargeCard,
        null,
        null,
        false )
}


/**
 * Checks the state's value before its kind, so a Loading or error state that still carries an
 * Optional shows the card or reload button. Only a null value falls through to the when.
 */
@Composable
fun SelectedCardContent(
    selectedChargeCard: ScreenState<Optional<ProviderChargeCard>>,
    onCardClick: () -> Unit,
    onReloadClicked: () -> Unit,
    modifier: Modifier
) {
    val optional = selectedChargeCard.value
    if (optional != null) {
        val card: ProviderChargeCard? = optional.orElse(null)
        // An empty Optional means no card is chosen, and the reload button then fires onCardClick
        // rather than onReloadClicked.
        if (card == null) {

            ReloadButton(onCardClick, modifier)
        } else {
            ChargeCardItem(card, onCardClick, modifier)
        }
    } else {
        when (selectedChargeCard) {
            is Loading -> {
                VerticalSpacer(modifier)
            }

            is Success -> {
                // A Success state is expected to always carry a value, so reaching here throws
                // IllegalStateException through error().
                error("never reached")
            }

            is ErrorWithValue<*> -> {
                // The error's value is shown as a card-styled error, and its retry goes to
                // onReloadClicked.
                ErrorContent(
                    error = selectedChargeCard.error.value,
                    onClicked = onReloadClicked,
                    style = StationCardStyle.CARD
                )
            }
        }
    }
}

@Composable
fun ReloadButton(onClick: () -> Unit, modifier: Modifier) {
    ButtonSurface(
        onClicked = onClick,
        modifier = modifier
    ) {
        // The label text is centred inside the clickable surface.
        Text(Res.string.cards_loadChargeCards, modifier = Modifier.textCenter())
    }
}
@Composable
fun ChargeCardItem(card: ProviderChargeCard, onCardClick: () -> Unit, modifier: Modifier) {
    ButtonSurface(onClicked = onCardClick, modifier = modifier) {
        // The whole card scope is the clickable area, so a tap anywhere on it calls onCardClick.
        ChargeCardScope(card)
    }
}
