/*
 * Shows the detail screen for one charging card, with an editable description, an action to make
 * it the default card and a save button. ChargingCardRoute collects the view model's flows into
 * Compose state and sets up the confirm dialog and the save flow. It then hands plain values and
 * callbacks to ChargingCardContent, which builds the top bar, the scrolling details and the bottom
 * save button. Saving runs in a coroutine tied to the composition and goes through sendState, with
 * isSaving set around the call so the button can show loading.
 */
package app.charging

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import de.syletec.ladeapp.R
import app.charging4.ChargingCard
import work.result.ScreenState as Resource
import work.result.Loading
import app.error2.OperationType as ActionType
import app.ui.components.AppScaffold
import app.ui2.DialogHost as SendStateHost
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.TopBarOptions
import app.charging.DescriptionInput
import app.ui.components.ValidationResult
import app.ui.components.rememberConfirmationDialog
import app.home.rememberClickHandler as rememberThrottledClick
import app.theme.AppTheme
import kotlinx.coroutines.launch
import app.theme.textSecondary
import app.theme.background

/**
 * Lays out a label and a value in one row; the first text has weight 1f, so it fills the free
 * width and pushes the second text to the end of the row.
 */
@Composable
internal fun TextRow(
    firstField: String,
    secondField: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp end padding keeps a gap between the two texts even when the first one grows to
        // fill the row.
        StyledText(firstField, Modifier.padding(end = 8.dp).weight(1f), style = AppTheme.typography.body)
        StyledText(secondField, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}

@Composable
internal fun ChargingCardRoute(
    navController: NavController,
    viewModel: ChargingCardViewModel = hiltViewModel()
) {
    // Kept as a State object rather than a delegate, so that state::value can be passed below as a
    // getter that reads the latest text on each call.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // chargingFlow is not a StateFlow, so it needs an initial value; Loading(null) stands until
    // the repository emits.
    val chargingCard by viewModel.chargingFlow.collectAsStateWithLifecycle(initialValue = Loading(null))
    // uiState and defaultState both start as false in the view model, so saving stays disabled and
    // the card is not shown as default until data arrives.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val defaultState by viewModel.defaultState.collectAsStateWithLifecycle()

    // On confirm, the repository stores this route's card id as the default; defaultState follows
    // once the repository's defaultChargingCardId emits that id.
    val setDefaultDialog = rememberConfirmationDialog(
        title = stringResource(R.string.charging_card_default_dialog_title),
        text = stringResource(R.string.charging_card_default_dialog_text),
        confirmText = stringResource(R.string.charging_card_default_dialog_confirm),
        dismissText = stringResource(R.string.charging_card_default_dialog_dismiss),
        onConfirm = {
            viewModel.viewModelScope.launch {
                viewModel.userRepo.setDefaultChargingCard(viewModel.navArgs.chargingCardId)
            }
        }
    )
    // sendState is created before SendStateHost so the host can render whatever state the save
    // callback drives through it.
    val sendState = rememberSendState(ActionType.SEND)
    SendStateHost(sendState)
    // Held in remember so the flag survives recomposition; it lives in this composable, not in the
    // view model.
    val isSaving = remember { mutableStateOf(false) }

    // dialogState is a plain mapped flow, so collectAsState needs a start value; Valid is assumed
    // until the first emission.
    val descriptionValidation = viewModel.dialogState.collectAsState(initial = ValidationResult.Valid)
    val descriptionValidationState = rememberValidatedInput(
        state::value,
        descriptionValidation::value,
        viewModel::onDescriptionChange
    )
    // The save coroutine runs in this scope, so it is cancelled if the route leaves composition.
    val scope = rememberCoroutineScope()

    ChargingCardContent(
        onNavigateUp = rememberThrottledClick { navController.popBackStack() },
        descriptionValidationState = descriptionValidationState,
        chargingCard = chargingCard,
        saveEnabled = uiState,
        isDefault = defaultState,
        isSaving = isSaving.value,
        setDefault = rememberThrottledClick { setDefaultDialog.show() },
        onSave = {
            scope.launch {
                // isSaving is true for the whole awaited send and is set back to false only after
                // it returns, so the button shows loading for that span.
                isSaving.value = true
                sendState.send { viewModel.saveCharging() }
                isSaving.value = false
            }
        }
    )
}

/**
 * Holds no state of its own apart from the scroll state, which it shares between the details list
 * and the scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChargingCardContent(
    onNavigateUp: () -> Unit,
    descriptionValidationState: DescriptionInput,
    chargingCard: Resource<ChargingCard>,
    saveEnabled: Boolean,
    onSave: () -> Unit,
    isDefault: Boolean,
    isSaving: Boolean,
    modifier: Modifier = Modifier,
    setDefault: () -> Unit
) {
    val backgroundColor = AppTheme.colors.background
    val scrollState = rememberScrollState()
    val topBarOptions = TopBarOptions(
        title = stringResource(R.string.settings_charging_card_title),
        containerColor = backgroundColor,
        onNavigateUp = onNavigateUp
    )
    AppScaffold(
        bottomBar = {
            SaveButton(onClick = onSave, enabled = saveEnabled, isLoading = isSaving)
        },
        canScrollForward = scrollState::canScrollForward,
        modifier = modifier,
        backgroundColor = backgroundColor,
        topBarOptions = topBarOptions,
        content = {
            ChargingCardDetails(
                scrollState = scrollState,
                chargingCard = chargingCard,
                descriptionValidationState = descriptionValidationState,
                isDefault = isDefault,
                setDefault = setDefault
            )
        }
    )
}
