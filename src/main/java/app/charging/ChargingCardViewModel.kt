/*
 * Holds the state behind the charging card screen. The card id comes from the navigation route,
 * and chargingFlow picks that card out of all the user's cards. Once the card first arrives, init
 * copies its description into the editable text. The text feeds a validation flow, and both
 * combine with the card into uiState, which allows saving only when the description is non-blank
 * and differs from the stored one. saveCharging sends the text and the card's version to the
 * repository.
 */
package app.charging

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.charging.provider.UserRepository
import app.navigation.routes.NavRouteChargingCardDetails
import app.result.data
import app.result.mapResource
import app.ui.components.ValidationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ChargingCardViewModel @Inject constructor(
    val userRepo: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val navArgs: NavRouteChargingCardDetails = savedStateHandle.toRoute()

    // The card of this screen, looked up among all charging cards of the user
    val chargingFlow = userRepo.chargingCardsFlow.mapResource { cards ->
        cards.find { it.id == navArgs.chargingCardId }
    }

    /**
     * Starts empty and is filled by init once the card loads, so the text field is blank until
     * then.
     */
    private val mutableState = MutableStateFlow(TextFieldValue(""))
    val state = mutableState
    /**
     * Text that is empty or only whitespace gives Required; any other text gives Valid. For
     * example, "  " gives Required.
     */
    val dialogState = state.map {
        if (it.text.isBlank()) ValidationResult.Required else ValidationResult.Valid
    }

    /**
     * Example: with a stored description of "Work", the text "Work" gives false, "Home" gives
     * true, and "" gives false because it is Required.
     */
    val uiState = combine(chargingFlow.data(), state, dialogState) { card, value, validation ->
        card != null && validation == ValidationResult.Valid && value.text != card.description
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /**
     * True only while a card is loaded and its id equals the repository's default id; a null card
     * gives false.
     */
    val defaultState = combine(userRepo.defaultChargingCardId, chargingFlow.data()) { defaultId, card ->
        card != null && card.id == defaultId
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        // Waits for the first non-null card and sets the text only once, so later repository
        // emissions do not overwrite the user's edits; a null description becomes "".
        viewModelScope.launch {
            val card = chargingFlow.data().filterNotNull().first()
            mutableState.value = TextFieldValue(card.description.orEmpty())
        }
    }

    fun onDescriptionChange(value: TextFieldValue) {
        mutableState.value = value
    }

    /**
     * Uses the first non-null card from chargingFlow; checkNotNull throws IllegalStateException if
     * the flow ends without one. The card's version is passed along with the new description.
     */
    suspend fun saveCharging() {
        val dto = checkNotNull(chargingFlow.data().filterNotNull().firstOrNull())
        userRepo.updateChargingCard(
            navArgs.chargingCardId,
            description = state.value.text,
            dto.version
        )
    }

}
