/*
 * Packs many small click and cleanup actions into one zero-argument function object. Each instance
 * stores a kind number and two captured values, and invoke casts target and argument to the types
 * that kind expects before running the action. The kinds cover distance lookups, forwarding a
 * field of a list item to a handler, toggling or selecting entries in UI state, navigation,
 * unregistering listeners and receivers, and restoring form or checkout input from a view model's
 * saved state. A call reads only its own fields and the objects they point to, and a kind paired
 * with the wrong objects fails only when invoke runs, as a failed cast.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Context
import android.location.Location
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.SessionManager
import app.browser.CustomTabLauncher
import app.charging.provider.ProviderChargeCard
import app.checkout.CustomerFormViewModel
import app.syletec.preview.CheckoutViewModel
import work.result.ScreenState
import app.contractdetails.ContractDetailsViewModel
import app.contracts.ContractUi
import app.contracts.ContractsState
import createcontract.addcontract.nav.AddContractStep
import createcontract.addcontract.nav.AddContractViewModel
import app.createcontract.registration.PersonalData
import app.createcontract.registration.RegistrationStep
import app.createcontract.registration.RegistrationViewModel
import app.flow.LocationState
import app.image.fetch.ImageFetcher
import app.location.LocationSource
import app.location.UserLocationCallback
import app.map3.StationDetailUI
import app.charging4.ContractDetails
import app.charging4.ContractId
import app.charging4.Coordinates
import app.charging4.DocumentToAccept
import app.charging4.GeoHelper
import app.charging4.Provider
import app.navigation.routes.ChargeCardViewModel
import app.navigation.routes.EmptyChargeCardLink
import app.navigation.routes.NavRouteContractTariffs
import app.navsupport.NavRouteSupportGraph
import app.payment.screen.PaymentOption
import app.charging.nav.PaymentMethodResult
import app.charging.nav.PaymentMethodResult as PaymentChoice
import app.prefs.PreferenceListener
import app.prefs.PreferencesStore
import download.DownloadReceiver
import app.charging2.SettingsHolder
import app.charging2.StationDetail
import app.tariff.TariffSelection
import app.tariff.TariffSelectionState
import app.transactions.TransactionItem
import app.ui.TextFieldState
import app.ui.isVisible
import app.prefs.prefs
import app.ui.map.SyncState
import app.ui.mapping.fromLatLng
import app.branding.ThemeOption as BrandingColorOption
import app.branding.ThemeOption
import com.google.android.gms.location.LocationListener
import app.home.selectedTab
import com.google.android.gms.location.LocationServices
import de.syletec.ladeapp.model.CustomerType
import kotlin.jvm.internal.ClassReference

/**
 * What invoke returns depends on kind: most branches return Unit, kinds 0 and 15 return a distance
 * or null, kind 13 returns a PaymentMethodResult, and kind 28 returns a one-element list.
 */
class ActionLambda : () -> Any? {

    /**
     * Kinds 0 through 28 each have their own branch in invoke; any other value, negative ones
     * included, runs the final else branch.
     */
    val kind: Int
    /**
     * Stored untyped, so the only check that target and argument fit the kind is the cast in the
     * matching branch of invoke.
     */
    val target: Any?
    val argument: Any?

    constructor(
        kind: Int,
        target: Any?,
        argument: Any?,
    ) {
        // Values are kept exactly as passed, so the caller must pair the kind with objects of the
        // types that branch casts to.
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    constructor(
        lifecycleOwner: LifecycleOwner,
        function: () -> Any?,
    ) {
        // Fixes the kind at 22: invoke then calls the function only while the owner's lifecycle is
        // at least STARTED.
        this.kind = 22
        this.target = lifecycleOwner
        this.argument = function
    }

    /**
     * The argument comes before the state and the kind comes last; the MutableState becomes the
     * target.
     */
    constructor(
        argument: Any?,
        state: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.argument = argument
        this.target = state
    }

    override fun invoke(): Any? {
        val target = this.target
        val argument = this.argument
        when (this.kind) {
            // Returns null while the location state holds no coordinates, so callers must handle a
            // missing distance rather than get a zero.
            0 -> {
                val coordinates = (target as State<*>).value as Coordinates?
                val station = argument as StationDetailUI
                return if (coordinates != null) {
                    GeoHelper.distanceBetween(coordinates, station.station.coordinates)
                } else {
                    null
                }
            }
            // Runs the save callback first and hides the text field only after it, so a throwing
            // save leaves the field visible.
            1 -> {
                val save = target as () -> Any?
                val field = argument as TextFieldState
                save()
                field.isVisible.value = false
                return Unit
            }
            // Same as kind 1, but the field's current text is handed to the save callback; the
            // text value must hold a String or the cast fails.
            2 -> {
                val save = target as (Any?) -> Any?
                val field = argument as TextFieldState
                save(field.text.value as String)
                field.isVisible.value = false
                return Unit
            }
            3 -> {
                val handler = target as (Any?) -> Any?
                handler((argument as TransactionItem).transaction)
                return Unit
            }
            4 -> {
                val handler = target as (Any?) -> Any?
                handler((argument as ProviderChargeCard).provider)
                return Unit
            }
            5 -> {
                val handler = target as (Any?) -> Any?
                handler((argument as EmptyChargeCardLink).orderCardUrl)
                return Unit
            }
            // Logs out only while the back stack entry is at least STARTED, so a call made while
            // the entry is stopped or destroyed does nothing.
            6 -> {
                val entry = target as NavBackStackEntry
                val viewModel = argument as ChargeCardViewModel
                if (entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    viewModel.logout()
                }
                return Unit
            }
            // Uses the station operator when the settings hold loaded data; if loading has not
            // finished or failed, dataOrNull gives null and the support graph is opened with a
            // null operator.
            7 -> {
                val navController = argument as NavController
                val holder = (target as State<*>).value as SettingsHolder
                val station = (holder.settings.value as ScreenState<*>).dataOrNull() as StationDetail?
                val operator = station?.operator
                navController.navigate(NavRouteSupportGraph(operator, null))
                return Unit
            }
            // The choice must not be null: the !! throws a NullPointerException before the handler
            // is called.
            8 -> {
                val handler = target as (Any?) -> Any?
                val choice = argument as PaymentChoice?
                handler(choice!!)
                return Unit
            }
            9 -> {
                val handler = target as (Any?) -> Any?
                handler((argument as PaymentOption).method)
                return Unit
            }
            // Toggles membership: a provider id that is already active is removed, otherwise it is
            // added, so two calls with the same provider restore the original set.
            10 -> {
                val contractsState = target as ContractsState
                val providerId = (argument as Provider).id.value
                val activeContracts = contractsState.filterState.activeContracts
                if (activeContracts.contains(providerId)) {
                    activeContracts.remove(providerId)
                } else {
                    activeContracts.add(providerId)
                }
                return Unit
            }
            11 -> {
                val onSelectContract = target as (Any?) -> Any?
                onSelectContract(ContractId((argument as ContractUi).contract.contractId))
                return Unit
            }
            12 -> {
                val launcher = target as CustomTabLauncher
                val details = argument as ContractDetails
                launcher.openUrl(details.pelraDor.furtherContractInformationUrl)
                return Unit
            }
            // Throws IllegalStateException while the contract details or their provider id are
            // missing. Once loaded, the string is turned into a PaymentMethodResult by enum name,
            // and valueOf throws IllegalArgumentException for a name with no match.
            13 -> {
                val type = argument as String
                val details = ((target as State<*>).value as ScreenState<*>).dataOrNull() as ContractDetails?
                val providerId = details?.provider?.id
                checkNotNull(providerId) { "Contract details not loaded yet" }
                return PaymentMethodResult.valueOf(type)
            }
            // If the state holds no data or no contract id, the elvis returns Unit before navigate
            // runs, so no route is pushed.
            14 -> {
                val viewModel = target as ContractDetailsViewModel
                (argument as NavController).navigate(
                    NavRouteContractTariffs(
                        viewModel.state.value.getOrNull()?.contractId ?: return Unit,
                    ),
                )
                return Unit
            }
            // Yields null unless both the location state and its current Location exist; otherwise
            // the distance is measured from the contract coordinates to the user's latitude and
            // longitude.
            15 -> {
                val locationState = target as State<*>?
                val contractCoordinates = argument as Coordinates
                val location = locationState?.value as Location?
                val current = if (locationState != null && location != null) {
                    Coordinates.fromLatLng(location.latitude, location.longitude)
                } else {
                    null
                }
                return if (current != null) {
                    GeoHelper.distanceBetween(contractCoordinates, current)
                } else {
                    null
                }
            }
            // Removes this listener from the fused location client built from the state's context,
            // so updates stop once this runs.
            16 -> {
                val locationState = target as LocationState
                val listener = argument as LocationListener
                LocationServices.getFusedLocationProviderClient(locationState.context).removeLocationUpdates(listener)
                return Unit
            }
            // Tab 0 edits the base tariff list and any other tab edits the contract tariff list.
            // Each item is copied with isSelected true only when its index matches: selecting
            // index 2 in items 0, 1, 2 gives false, false, true, so at most one item stays
            // selected.
            17 -> {
                val tariffState = target as TariffSelectionState
                val selectedIndex = (argument as TariffSelection).index
                if (tariffState.selectedTab == 0) {
                    val selections = tariffState.baseTariffSelections
                    selections.value = (selections.value as Iterable<TariffSelection>).map {
                        it.copy(isSelected = it.index == selectedIndex)
                    }
                } else {
                    val selections = tariffState.contractTariffSelections
                    selections.value = (selections.value as Iterable<TariffSelection>).map {
                        it.copy(isSelected = it.index == selectedIndex)
                    }
                }
                return Unit
            }
            // Stops the callback's location updates on the source's own location client.
            18 -> {
                val locationSource = target as LocationSource
                val callback = argument as UserLocationCallback
                locationSource.locationClient.removeLocationUpdates(callback)
                return Unit
            }
            // Detaches the listener from the store's shared preferences, so later changes no
            // longer reach it.
            19 -> {
                val store = target as PreferencesStore
                val listener = argument as PreferenceListener
                store.prefs.unregisterOnSharedPreferenceChangeListener(listener)
                return Unit
            }
            20 -> {
                val formViewModel = target as CustomerFormViewModel
                val addContractViewModel = argument as AddContractViewModel
                // Outside edit mode the step moves to PERSONAL_DATA. Edited from the summary, the
                // form is prefilled from saved state, and a missing key leaves that field untouched.
                if (!formViewModel.isEditMode) {
                    addContractViewModel.goToStep(AddContractStep.PERSONAL_DATA)
                    return Unit
                } else {
                    val personalData = addContractViewModel.savedStateHandle.get<PersonalData>("add_contract_personal_data")
                    if (personalData != null) {
                        formViewModel.prefill(personalData)
                    }
                    val customerType = addContractViewModel.savedStateHandle.get<CustomerType>("customer_type")
                    if (customerType != null) {
                        formViewModel::customerType.set(customerType)
                    }
                    return Unit
                }
            }
            // Unregistered users are sent to the CHARGING_CARD step. For registered users a saved
            // card count is copied into the input once: a saved 3 becomes the text 3, and
            // isInitialized keeps later calls from overwriting what the user typed since.
            21 -> {
                val checkoutViewModel = target as CheckoutViewModel
                val addContractViewModel = argument as AddContractViewModel
                if (!checkoutViewModel.isRegistered) {
                    addContractViewModel.goToStep(AddContractStep.CHARGING_CARD)
                    return Unit
                } else {
                    val cardCount = addContractViewModel.savedStateHandle.get<Int>("add_contract_card_order_amount")
                    if (cardCount != null && !checkoutViewModel.isInitialized) {
                        checkoutViewModel.cardCountInput = TextFieldValue(cardCount.toString())
                        checkoutViewModel.isInitialized = true
                    }
                    return Unit
                }
            }
            // The callback is skipped entirely, not delayed, when the lifecycle is below STARTED.
            22 -> {
                val lifecycleOwner = target as LifecycleOwner
                val callback = argument as () -> Any?
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    callback()
                }
                return Unit
            }
            // Detaches the download receiver from the context; Android throws
            // IllegalArgumentException if that receiver is not registered there.
            23 -> {
                val context = target as Context
                val receiver = argument as DownloadReceiver
                context.unregisterReceiver(receiver)
                return Unit
            }
            24 -> {
                val openDocument = target as (Any?) -> Any?
                openDocument((argument as DocumentToAccept).documentUrl)
                return Unit
            }
            // Same flow as kind 21 for the registration view model, which keeps the card count
            // under its own saved-state key.
            25 -> {
                val checkoutViewModel = target as CheckoutViewModel
                val registrationViewModel = argument as RegistrationViewModel
                if (!checkoutViewModel.isRegistered) {
                    registrationViewModel.goToStep(RegistrationStep.CHARGING_CARD)
                    return Unit
                } else {
                    val cardCount = registrationViewModel.savedStateHandle.get<Int>("card_order_amount")
                    if (cardCount != null && !checkoutViewModel.isInitialized) {
                        checkoutViewModel.cardCountInput = TextFieldValue(cardCount.toString())
                        checkoutViewModel.isInitialized = true
                    }
                    return Unit
                }
            }
            // Sends the option's style to the updater held by the sync state; the updater must
            // accept one argument.
            26 -> {
                val syncState = target as SyncState
                val option = argument as ThemeOption
                (syncState.updater as (Any?) -> Any?)(option.style)
                return Unit
            }
            // Same as kind 26, but passes the option's branding color to the branding color
            // updater.
            27 -> {
                val syncState = target as SyncState
                val option = argument as BrandingColorOption
                (syncState.brandingColorUpdater as (Any?) -> Any?)(option.brandingColor)
                return Unit
            }
            // Does no fetching; it only returns the fetcher paired with the class reference as a
            // one-element list.
            28 -> {
                val fetcher = target as ImageFetcher
                val type = argument as ClassReference
                return listOf(Pair(fetcher, type))
            }
            else -> {
                // Same flow as kind 20, but for the registration view model, whose personal data
                // sits under a different saved-state key; every kind without its own branch ends
                // here.
                val formViewModel = target as CustomerFormViewModel
                val registrationViewModel = argument as RegistrationViewModel
                if (!formViewModel.isEditMode) {
                    registrationViewModel.goToStep(RegistrationStep.PERSONAL_DATA)
                    return Unit
                } else {
                    val personalData = registrationViewModel.savedStateHandle.get<PersonalData>("personal_data")
                    if (personalData != null) {
                        formViewModel.prefill(personalData)
                    }
                    val customerType = registrationViewModel.savedStateHandle.get<CustomerType>("customer_type")
                    if (customerType != null) {
                        formViewModel::customerType.set(customerType)
                    }
                    return Unit
                }
            }
        }
    }
}
