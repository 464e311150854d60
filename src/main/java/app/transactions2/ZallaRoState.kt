/*
 * Packs several click actions into one () -> Unit. kind selects the branch of invoke, and first,
 * second and third hold that branch's inputs, cast to the types the branch expects, so a slot of
 * the wrong type throws ClassCastException. The secondary constructors fill the slots in fixed
 * orders, and two of them fix kind. Most branches end by navigating with the NavController held in
 * third.
 */
package app.transactions2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.address.AddressTypeMapping
import app.address.NavRouteAddressFormAuth
import app.address.SaveUserIdCopyLambda
import app.address.SaveUserIdLambda
import app.address.AddressViewModel
import app.fenrelio.FilteredOperator
import app.charging.provider.ProviderChargeCard
import app.charging2.SettingsHolder
import app.charging2.StationDetail
import app.charging4.OperatorPreview
import app.charging4.TransactionDetails
import app.colorpicker.ColorPickerState
import app.filter4.OperatorFilterCallbacks
import app.navsupport.NavRouteSupportGraph
import app.selection.MapSelectionState
import scanner.ScannerViewModel
import work.result.ScreenState
import app.ui.DraggableSheetState
import app.ui3.ParcelWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as z
import androidx.compose.ui.graphics.Color
import java.util.Optional
import java.util.UUID
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope

class ZallaRoState(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    /**
     * Takes the same values in the order kind, second, third, first. marker is not passed on and
     * only tells this overload apart from the others.
     */
    constructor(
        kind: Int,
        second: Any?,
        third: Any?,
        first: Any?,
        marker: Boolean,
    ) : this(first, second, third, kind)

    /**
     * Fixes kind at 6, which invoke handles in its else branch, and puts the NavController in the
     * third slot.
     */
    constructor(
        navController: NavController,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(firstState, secondState, navController, 6)

    /**
     * Fixes kind at 2, with the view model, the UUID and the NavController filling the slots in
     * that order.
     */
    constructor(addressViewModel: AddressViewModel, navController: NavController, uuid: UUID) : this(addressViewModel, uuid, navController, 2)
    override operator fun invoke() {
        val index = kind
        when (index) {
            0 -> {
                val state = first as MutableState<*>
                val backStackEntry = second as NavBackStackEntry
                val navController = this.third as NavController
                val screenState = state.value as ScreenState<out TransactionDetails>
                val details = screenState.dataOrNull()
                if (details == null) {
                    return
                }
                val formatterD = LocaleFormatterD(details, navController, 0)
                // The map navigation is handed to ParcelWriter.runWhenStarted together with the
                // back stack entry instead of being run here, and nothing happens while the screen
                // state holds no details.
                ParcelWriter.runWhenStarted(backStackEntry, formatterD)
            }

            1 -> {
                val callbacks = first as OperatorFilterCallbacks
                // Extract operator info once
                val operatorName = (second as OperatorPreview).partnerName
                val bdewId = second.bdewId
                // When the Boolean in the State is false the operator is added, otherwise it is
                // removed. Both calls get a FilteredOperator built from bdewId and the partner
                // name.
                if (!((third as State<*>).value as Boolean)) {
                    callbacks.onAddOperator(FilteredOperator(bdewId, operatorName))
                } else {
                    callbacks.onRemoveOperator(FilteredOperator(bdewId, operatorName))
                }
            }

            2 -> {
                val addressViewModel = first as AddressViewModel
                val uuid = second as UUID
                val navController = this.third as NavController
                val addressType = addressViewModel.addressType
                // A null address type maps to -1. Otherwise the type's ordinal indexes the mapping
                // array, whose entry picks the branch below.
                val idx = if (addressType == null) -1 else AddressTypeMapping.`$SwitchMap$de$syletec$ladeapp$model$AddressType`[addressType.ordinal]

                // With -1 the address form opens for this UUID with no code. 1 and 2 each launch a
                // save on the view model's scope, and any other value throws
                // NoWhenBranchMatchedException.
                when (idx) {
                    -1 -> {
                        val route = NavRouteAddressFormAuth(uuid.toString(), null)
                        navController.navigate(route)
                    }

                    1 -> {
                        addressViewModel.viewModelScope.launch { SaveUserIdLambda(addressViewModel, uuid)(this) }
                    }

                    2 -> {
                        addressViewModel.viewModelScope.launch { SaveUserIdCopyLambda(addressViewModel, uuid)(this) }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val lifecycleOwner = second as NavBackStackEntry
                val navController = this.third as NavController
                val scannerViewModel = first as ScannerViewModel
                val lifecycle = lifecycleOwner.lifecycle
                // The address form, with a null id and the scanner route's code, opens only while
                // the back stack entry is at least STARTED. Otherwise the call does nothing.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val id = null
                    val code = scannerViewModel.route.code
                    val route = NavRouteAddressFormAuth(id, code)
                    navController.navigate(route)
                }
            }

            4 -> {
                val hexState = first as MutableState<*>
                val colorPickerState = second as ColorPickerState
                val onColorSelected = third as (Int) -> Unit
                // A hex text such as "FF0000" becomes "#FF0000" for parseColor. Text it rejects
                // throws IllegalArgumentException, which is caught here, so neither the picker nor
                // the callback is updated.
                try {
                    val textValue = hexState.value as z
                    val hexText = textValue.text
                    val color = android.graphics.Color.parseColor("#${hexText}")
                    val composeColor = Color(color)
                    colorPickerState.updateColor(composeColor.value.toLong())
                    onColorSelected(color)
                } catch (e: IllegalArgumentException) {
                }

            }

            // Hides the map selection first, then launches a SheetStateBlock for the sheet state
            // in the given scope.
            5 -> {
                (first as MapSelectionState).hide()
                (second as CoroutineScope).launch(block = SheetStateBlock(third as DraggableSheetState, null))
            }

            else -> {
                val navController = this.third as NavController
                val settingsState = first as MutableState<*>
                val cardState = second as MutableState<*>
                val settingsHolder = settingsState.value as SettingsHolder
                val settings = settingsHolder.getSettings()
                val settingsValue = settings.value
                // The operator name comes from the station detail in the settings holder's screen
                // state. The provider id comes from the charge card. Each is null while its state
                // has no data, and the id is also null when the Optional is empty. The support
                // graph receives both values either way.
                val name = (settingsValue as ScreenState<*>).dataOrNull() as StationDetail?
                val operatorName = name?.operator
                val cardScreenState = cardState.value as ScreenState<Optional<ProviderChargeCard>>
                val optionalCard = cardScreenState.dataOrNull()
                val card = optionalCard?.orElse(null)
                val id = card?.provider?.id?.value
                val graph = NavRouteSupportGraph(operatorName, id)
                navController.navigate(graph)
            }
        }
    }
}
