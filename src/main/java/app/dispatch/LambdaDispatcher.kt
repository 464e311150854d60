/*
 * Collects thirty small UI callbacks behind one Function0 and picks one by the selector: values 0
 * to 28 each have their own branch, and every other value, negatives included, runs the last
 * branch. Each branch casts the three captured values to the types it expects, so a selector must
 * be paired with values of matching types or the call fails at the first cast. Most branches
 * navigate a NavController, write a view model's saved state handle or schedule work, then return
 * Unit; branch 4 returns an InputFieldValue and branch 23 a MapPropertyBinding. The registration
 * branches share state through saved state keys: branch 24 writes "contract_offer_id", and
 * branches 21 and 25 then require it, so they rely on the screens running in that order.
 */
package app.dispatch

import createcontract.addcontract.nav.AddContractStep
import addcontract.AddContractViewModel
import createcontract.addcontract.nav.NavRouteAddContractConfirmation
import addcontract.NavRouteAddContractNextStep
import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.charging.provider.ProviderChargeCard
import cardsnav.ChargeCardsNav
import cardsnav.ChargeListNav
import charging.ActiveChargeProcess
import app.charging.process.ZallaRoResult
import app.actions.ZallaRoViewModel
import app.stationdetail.nav.NavRouteChargingGraph
import chargingstart.NavRouteChargingPayment
import chargingstart.NavRouteChargingStart
import app.charging.nav.NavRouteChargingStartAuth
import app.charging.nav.StationDetailViewModel
import app.syletec.preview.CheckoutViewModel
import app.onboarding.screens.ContractCreationViewModel
import customerform.CustomerFormViewModel
import datepicker.DatePickerModel
import de.syletec.ladeapp.features.zallaro.impl.auth.StopZallaRoAuthWorker
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType
import app.charging4.Address
import app.charging4.PelraDorPreview
import app.charging4.Coordinates
import app.charging4.Provider
import domain.SelectableItem
import androidx.compose.ui.focus.FocusManager as FocusUpdater
import input.InputFieldValue
import app.callbacks.InvoiceAddressViewModel
import work.result.ScreenState
import logging.Logger
import app.map2.MapItemAdapter
import app.map2.MapPropertyBinding
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.contract.ui.PelraDorDetailsViewModel
import offernav.PelraDorDetails
import app.data.PaymentViewModel
import paymentselection.PaymentSelectionViewModel
import personaldata.PersonalDataViewModel
import price.CurrencyAmount
import app.currency.UnknownCurrencyAmount
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.NavRouteBillingAddress
import app.createcontract.registration.NavRouteContractSelection
import app.createcontract.registration.NavRouteOrderCards
import app.createcontract.registration.NavRoutePaymentMethodSelection
import app.createcontract.registration.NavRouteRegistrationConfirmation
import registration.NavRouteRegistrationNextStep
import registration.NavStep
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ProviderData
import app.createcontract.registration.RegistrationViewModel
import app.createcontract.registration.ShippingAddressInfo
import requests.ResultRequest
import app.results.ResultDispatcher
import androidx.compose.runtime.MutableState as MutableStateValue
import androidx.compose.runtime.State as StateValue
import app.charging2.SettingsHolder
import station.StationDetails
import stopping.ChargeProcessSession
import stopping.StopChargeProcessScheduler
import app.navsupport.NavRouteSupportGraph
import app.connection.SyncUseCase
import app.ui.ToggleState
import app.ui2.ContextSerialHelpers
import util.LocaleUtils
import work.OneTimeRequestBuilder
import workinput.WorkRequestExtras
import java.time.LocalDate
import kotlin.jvm.functions.Function0

/**
 * Runs one of several small callbacks through [invoke]. It captures three values
 * and a selector [i]; depending on [i] the values are cast to their expected types
 * and the matching action runs.
 */
class LambdaDispatcher(
    @JvmField val first: Any?,   // first captured value
    @JvmField val second: Any?,  // second captured value
    @JvmField val third: Any?,   // third captured value
    @JvmField val i: Int         // selector for the lambda implementation to run
) : Function0<Any?> {

    /** Executes the lambda variant selected by [i] with the captured values. */
    override fun invoke(): Any? {
        // The result of the chosen branch is the return value, so callers that need a value
        // (branches 4 and 23) must use this result, while the others only see Unit.
        return when (i) {
            // Opens map directions to a point given as "latitude,longitude", for example latitude
            // 52.5 and longitude 13.4 become "52.5,13.4", with no URI encoding applied.
            0 -> {
                val context = first as Context
                val coordinates = second as Coordinates
                val toggleState = third as ToggleState
                // The Navigator is built from the same toggle state with index 0, while branch 1
                // passes index 1, so the two ways of opening directions stay distinguishable.
                ContextSerialHelpers.openMapsDirections(
                    context,
                    "${coordinates.latitude},${coordinates.longitude}",
                    Navigator(toggleState, 0)
                )
                Unit
            }

            // Opens directions to a postal address instead of coordinates; the street, house
            // number, zip code, city and country name are joined into one line.
            1 -> {
                val context = first as Context
                val address = second as Address
                val toggleState = third as ToggleState
                // Uri.encode escapes spaces and commas, so a line like "Main St 5, 12345 Town" is
                // passed as "Main%20St%205%2C%2012345%20Town".
                ContextSerialHelpers.openMapsDirections(
                    context,
                    Uri.encode(
                        "${address.streetName} ${address.houseNumber}, ${address.zipCode} ${address.city}, ${LocaleUtils.countryName(
                            address.country
                        )}"
                    ),
                    Navigator(toggleState, 1)
                )
                Unit
            }

            // Closes the stop dialog, schedules a stop for the running charge process if there is
            // one, and then returns to the charging graph.
            2 -> {
                val zallaRoViewModel = first as ZallaRoViewModel
                val navController = second as NavController
                val isStoppingState = third as MutableStateValue<Any?>
                // The dialog state is cleared before anything else, so the dialog closes even when
                // no process is active.
                isStoppingState.value = null
                val zallaRo = (zallaRoViewModel.processFlow.value as ActiveChargeProcess?)
                // With no active process, no work is enqueued, but the navigation below still
                // runs.
                if (zallaRo != null) {
                    val session = zallaRo as ChargeProcessSession
                    val stopScheduler = session.stopScheduler.get() as StopChargeProcessScheduler
                    val zallaRoId = session.zallaRoId
                    // Schedule the auth worker that stops this charge process, tagged by process and user
                    val requestBuilder = OneTimeRequestBuilder(StopZallaRoAuthWorker::class.java)
                    // The request gets two tags, the process id and "user:" plus the scheduler's
                    // user id, for example user id 42 gives "user:42".
                    val tags = requestBuilder.tags
                    tags.add(zallaRoId)
                    WorkRequestExtras.setZallaRoId(requestBuilder, zallaRoId)
                    tags.add("user:" + stopScheduler.userId)
                    val request = requestBuilder.build()
                    // The unique work name includes the process id, for example id "p1" gives
                    // "stop_charge_process_p1", so repeated taps for the same process reuse one
                    // unique name rather than adding separate names.
                    stopScheduler.workManager.enqueueUnique(
                        "stop_charge_process_" + zallaRoId,
                        3,
                        request
                    )
                }
                // Navigation happens whether or not a stop was scheduled.
                navController.navigateTo(NavRouteChargingGraph::class)
                Unit
            }

            // Opens the support graph with the current process's operator id and the selected
            // card's provider id; either may be null.
            3 -> {
                val nav = first as NavController
                val cardContext = second as MutableStateValue<ZallaRoResult>
                val providerCard = third as StateValue<ScreenState>
                val zallaRo = cardContext.value.currentProcess()
                val operatorId = zallaRo?.operatorId
                // An empty Optional or a null screen value leaves the provider null, which sends a
                // null provider id to the route.
                val provider =
                    (providerCard.value.value() as java.util.Optional<ProviderChargeCard?>?)
                        ?.orElse(null)?.provider
                nav.navigate(NavRouteSupportGraph(operatorId, provider?.let { provider.id }))
                Unit
            }

            // Builds an input field value: the supplied getter is read once and, when it returns a
            // value, that value is converted to text by the block.
            4 -> {
                val getValue = first as () -> Any?
                val block = second as (Any) -> Any?
                val default = third as String
                val current = getValue()
                // A null current value falls back to the default string; for example a getter
                // returning null with default "" gives an empty field.
                val text = if (current != null) block(current) as String else default
                InputFieldValue(text)
            }

            // Confirms the selection and then closes the confirmation dialog by setting its state
            // to false.
            5 -> {
                val onConfirm = first as (Any?) -> Unit
                val selectedItem = second
                val showConfirmationDialog = third as MutableStateValue<Boolean>
                // The confirm callback runs before the dialog state changes, so it still sees the
                // dialog as open.
                onConfirm(selectedItem)
                showConfirmationDialog.value = false
                Unit
            }

            // Resets a filtered list after a pick: clears the filter text, drops keyboard focus
            // and then notifies the caller.
            6 -> {
                val setFilterText = first as (String) -> Unit
                val frenchFocusManager = second as FocusUpdater
                val onFrenchItemSelected = third as () -> Unit
                // The filter is cleared first so the list is unfiltered again by the time the
                // selection callback runs.
                setFilterText("")
                frenchFocusManager.clearFocus()
                onFrenchItemSelected()
                Unit
            }

            // Closes the dialog, stops the sync controller and returns to the charging graph, in
            // that order.
            7 -> {
                val syncUseCase: SyncUseCase = first as SyncUseCase
                val navigator: NavController = second as NavController
                val dialogState: MutableStateValue<Any?> = third as MutableStateValue<Any?>
                dialogState.value = null
                syncUseCase.controller.stop()
                navigator.navigateTo(NavRouteChargingGraph::class)
                Unit
            }

            // Applies the date picked in a date picker dialog and closes the dialog only when a
            // date was chosen.
            8 -> {
                val state: DatePickerModel = first as DatePickerModel
                val onDateSelected: (LocalDate) -> Unit = second as (LocalDate) -> Unit
                val showDialog: ToggleState = third as ToggleState
                val millis = state.selectedDateMillis
                // With no selection, nothing is reported and the dialog stays open.
                if (millis != null) {
                    // The epoch milliseconds are read in the device's default time zone, so millis
                    // 0 gives 1970-01-01 in UTC but 1969-12-31 in a zone behind UTC.
                    val selectedDate = java.time.Instant.ofEpochMilli(millis)
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                    onDateSelected(selectedDate)
                    showDialog.setFlag(false)
                }
                Unit
            }

            // Starts charging authorization for the charge point held by the invoice address view
            // model and the card selected on the station detail screen.
            9 -> {
                val navigator: NavController = first as NavController
                val invoiceAddressViewModel: InvoiceAddressViewModel = second as InvoiceAddressViewModel
                val stationDetailViewModel: StationDetailViewModel = third as StationDetailViewModel
                val chargePointId = invoiceAddressViewModel.chargePointId
                // The cast fails when no card id is set, so this branch assumes a card was
                // selected before it runs.
                val chargeCardId = stationDetailViewModel.selectedCard.cardId.value as String
                navigator.navigate(NavRouteChargingStartAuth(chargePointId, chargeCardId))
                Unit
            }

            // Same support navigation as branch 3, but the operator comes from the station details
            // held in the settings, not from a running charge process.
            10 -> {
                val nav3 = first as NavController
                val cardHolder = second as StateValue<SettingsHolder>
                val providerData = third as StateValue<ScreenState>
                val setting =
                    (cardHolder.value.settings.value as ScreenState).value() as StationDetails?
                val operator = setting?.operator

                val provider = (providerData.value.value() as java.util.Optional<ProviderChargeCard?>?)
                    ?.orElse(null)?.provider
                nav3.navigate(NavRouteSupportGraph(operator, provider?.let { provider.id }))
                Unit
            }

            // Toggles between the charge list and the charge cards screen, but only while the back
            // stack entry is at least STARTED.
            11 -> {
                val lifecycleOwner = first as NavBackStackEntry
                val cardsShown = second as StateValue<Boolean>
                val zallaRoNavController = third as NavController
                // STARTED or RESUMED passes this check; a callback arriving while the entry is
                // only CREATED is ignored, which avoids navigating from a screen that is not in
                // front.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    // A true value means the cards are currently shown, so the list is opened, and
                    // a false value opens the cards.
                    if (cardsShown.value) {
                        zallaRoNavController.navigate(ChargeListNav)
                    } else {
                        zallaRoNavController.navigate(ChargeCardsNav)
                    }
                }
                Unit
            }

            // Opens the charging start screen for the payment view model's charge point, again
            // only while the owner is at least STARTED.
            12 -> {
                val lifecycleOwner = first as LifecycleOwner
                val navigator = second as NavController
                val paymentViewModel = third as PaymentViewModel
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    // The two trailing route arguments are always null here.
                    navigator.navigate(
                        NavRouteChargingStart(
                            paymentViewModel.chargePointId,
                            null,
                            null
                        )
                    )
                }

                Unit
            }

            // Opens the payment screen for the station's operator with its reservation amount and
            // currency.
            13 -> {
                val nav2 = first as NavController
                val viewModel = second as PaymentViewModel
                val selectedCard = (third as StateValue<SettingsHolder>).value
                val setting =
                    (selectedCard.settings.value as ScreenState).value() as StationDetails?
                val operator =
                    setting?.operator ?: throw IllegalStateException("operator must not be null")
                val stationId = viewModel.stationId
                val reservationAmount = operator.reservationAmount
                // Both amount types give their value, and any other type gives no amount.
                val amount: Number? = when (reservationAmount) {
                    is CurrencyAmount -> reservationAmount.value
                    is UnknownCurrencyAmount -> reservationAmount.value
                    else -> null
                }
                // Only a CurrencyAmount carries a currency, so an UnknownCurrencyAmount with value
                // 5 sends amount "5" with a null currency code.
                val currency =
                    if (reservationAmount is CurrencyAmount) reservationAmount.currency else null
                nav2.navigate(
                    NavRouteChargingPayment(
                        operator.id,
                        stationId,
                        amount?.toString(),
                        currency?.currencyCode
                    )
                )
                Unit
            }

            // Add-contract version of branch 21: stores the form's billing address on the view
            // model and moves on to ordering cards.
            14 -> {
                val addContractViewModel = first as AddContractViewModel
                val customerForm = second as CustomerFormViewModel
                val navigator = third as NavController
                addContractViewModel.hasAnyAddress(customerForm.billingAddressFlow.value as BillingAddressInfo?)
                // The offer id must already be in the add-contract saved state; if it is missing,
                // this throws before any navigation.
                val pelraDorId =
                    addContractViewModel.savedStateHandle.get<String?>("add_contract_contract_offer_id")
                        ?: throw IllegalStateException("Required value was null.")
                navigator.navigate(
                    NavRouteOrderCards(
                        customerForm.customerTypeFlow.value as CustomerType,
                        pelraDorId,
                        false
                    )
                )
                Unit
            }

            // Fills the customer form from the add-contract saved state for the chosen address
            // type; branch 22 does the same with the registration keys.
            15 -> {
                val addContractViewModel = first as AddContractViewModel
                val addressType = second as AddressType
                val customerForm = third as CustomerFormViewModel
                val savedStateHandle = addContractViewModel.savedStateHandle
                val savedStateHandle2 = addContractViewModel.savedStateHandle
                // The customer type may be absent, in which case null is passed to the form.
                val customerType = savedStateHandle.get<CustomerType?>("customer_type")
                when (addressType) {
                    AddressType.SHIPPING -> {
                        val shippingAddress =
                            savedStateHandle2.get<ShippingAddressInfo?>("add_contract_shipping_address")
                        // Shipping data is applied only once: the initialized flag stops later
                        // calls from overwriting what the user has since edited.
                        if (shippingAddress != null && !customerForm.initialized) {
                            customerForm.applyCustomerData(
                                shippingAddress.contactInfo,
                                shippingAddress.companyInfo,
                                customerType
                            )
                            customerForm.populateAddress(shippingAddress.address)
                            customerForm.initialized = true
                        }
                    }

                    AddressType.BILLING -> {
                        val billingAddress =
                            savedStateHandle2.get<BillingAddressInfo?>("add_contract_billing_address")
                        // Billing data has no such guard and is reloaded every time this branch
                        // runs with a stored billing address.
                        if (billingAddress != null) {
                            customerForm.loadCustomer(billingAddress, customerType)
                        }
                    }
                }
                Unit
            }

            // After the payment step of the add-contract flow, shows the payment error
            // confirmation if payment failed, and then moves the flow to the summary step.
            16 -> {
                val contractCreationViewModel: ContractCreationViewModel = first as ContractCreationViewModel
                val navController2: NavController = second as NavController
                val addContractViewModel: AddContractViewModel = third as AddContractViewModel
                if (contractCreationViewModel.paymentFailed) {
                    navController2.navigate(NavRouteAddContractConfirmation("paymenterror"))
                }
                // The summary step is selected even when the error route was opened, so both
                // happen on failure.
                addContractViewModel.selectItem(AddContractStep.SUMMARY)
                Unit
            }

            // Saves the entered personal data and customer type into the add-contract saved state,
            // then leaves the screen.
            17 -> {
                val addContractViewModel: AddContractViewModel = first as AddContractViewModel
                val form: PersonalDataViewModel = second as PersonalDataViewModel
                val nav: NavController = third as NavController
                val personalData = form.personalDataFlow.value as PersonalData
                Logger.d(personalData.toString())
                val savedStateHandle = addContractViewModel.savedStateHandle
                savedStateHandle["add_contract_personal_data"] = personalData
                val customerType = form.customerType()
                Logger.i(customerType.toString())
                savedStateHandle["customer_type"] = customerType
                // New customers pop back to the previous screen, while existing customers go
                // forward to the next step.
                when (form.isNewCustomer) {
                    true -> nav.popBackStack()
                    false -> nav.navigate(NavRouteAddContractNextStep)
                }
                Unit
            }

            // Confirms the selected item and then sets the confirmation toggle to true; the order
            // matches branch 5, but this branch uses a ToggleState rather than a Boolean state.
            18 -> {
                val onConfirm = first as (SelectableItem) -> Unit
                val selectedItem = second as SelectableItem
                val showConfirmationDialog = third as ToggleState
                onConfirm(selectedItem)
                showConfirmationDialog.setFlag(true)
                Unit
            }

            // Sends a result request to the given destination, carrying the provider id from the
            // ProviderData that branch 27 builds.
            19 -> {
                val uri = first as ResultDispatcher
                val destination = second as String
                val cardContext = third
                val providerId = (cardContext as ProviderData).providerId
                // Only the destination and the provider id are filled; the other two request
                // fields are null.
                uri.dispatchResult(ResultRequest(null, destination, null, providerId))
                Unit
            }

            // Same as branch 16, but it reads the payment failure from the payment selection view
            // model.
            20 -> {
                val paymentSelectionViewModel = first as PaymentSelectionViewModel
                val navController = second as NavController
                val addContractViewModel = third as AddContractViewModel
                if (paymentSelectionViewModel.paymentFailed) {
                    navController.navigate(NavRouteAddContractConfirmation("paymenterror"))
                }
                addContractViewModel.selectItem(AddContractStep.SUMMARY)
                Unit
            }

            // Registration flow: stores the billing address, then opens card ordering for the
            // form's customer type and the saved offer id.
            21 -> {
                val vm = first as RegistrationViewModel
                val form = second as CustomerFormViewModel
                val nav = third as NavController
                vm.setBillingAddress(form.billingAddressFlow.value as BillingAddressInfo?)
                // The "contract_offer_id" written by branch 24 must be present, or this throws
                // before navigating.
                val offerId = vm.savedStateHandle.get<String?>("contract_offer_id")
                    ?: throw IllegalStateException("Required value was null.")
                nav.navigate(
                    NavRouteOrderCards(
                        form.customerTypeFlow.value as CustomerType,
                        offerId,
                        false
                    )
                )
                Unit
            }

            // Registration counterpart of branch 15, reading the "shipping_address" and
            // "billing_address" keys without the add-contract prefix.
            22 -> {
                val registrationViewModel = first as RegistrationViewModel
                val addressType = second as AddressType
                val registrationFormViewModel2 = third as CustomerFormViewModel
                val savedStateHandle = registrationViewModel.savedStateHandle
                val savedStateHandle2 = registrationViewModel.savedStateHandle
                val customerType = savedStateHandle.get<CustomerType?>("customer_type")
                when (addressType) {
                    AddressType.SHIPPING -> {
                        val shippingAddress =
                            savedStateHandle2.get<ShippingAddressInfo?>("shipping_address")
                        // Shipping data is copied into the form only on the first call, guarded by
                        // the initialized flag that is set right after.
                        if (shippingAddress != null && !registrationFormViewModel2.initialized) {
                            registrationFormViewModel2.applyCustomerData(
                                shippingAddress.contactInfo,
                                shippingAddress.companyInfo,
                                customerType
                            )
                            registrationFormViewModel2.populateAddress(shippingAddress.address)
                            registrationFormViewModel2.initialized = true
                        }
                    }

                    AddressType.BILLING -> {
                        val billingAddress =
                            savedStateHandle2.get<BillingAddressInfo?>("billing_address")
                        if (billingAddress != null) {
                            registrationFormViewModel2.loadCustomer(billingAddress, customerType)
                        }
                    }
                }
                Unit
            }

            // Builds and returns a binding of the adapter's map to the given block and context,
            // rather than Unit.
            23 -> {
                val adapter = first as MapItemAdapter
                val block = second as (Any?, Any?) -> Any?
                val context = third
                MapPropertyBinding(
                    adapter.map,
                    block,
                    context
                )
            }

            // Saves the chosen offer's id under "contract_offer_id" for later registration steps,
            // then opens the billing address screen.
            24 -> {
                val registrationViewModel: RegistrationViewModel = first as RegistrationViewModel
                val offer: PelraDorPreview = second as PelraDorPreview
                val nav: NavController = third as NavController
                val offerId = offer.id
                Logger.d("savePelraDorId: $offerId")
                registrationViewModel.savedStateHandle["contract_offer_id"] = offerId
                nav.navigate(NavRouteBillingAddress(false))
                Unit
            }

            // Saves the requested card count, then either returns for commercial customers or
            // continues to payment selection.
            25 -> {
                val registrationViewModel: RegistrationViewModel = first as RegistrationViewModel
                val checkoutData: CheckoutViewModel = second as CheckoutViewModel
                val nav: NavController = third as NavController
                // The input value is truncated to an Int, so a value of 2.9 would be stored as 2.
                val cardCount = (checkoutData.cardCountInput.value as Number).toInt()
                Logger.d("$cardCount")
                val savedStateHandle = registrationViewModel.savedStateHandle
                savedStateHandle["card_order_amount"] = cardCount
                // Commercial customers only pop back; the shipping address and payment steps below
                // are skipped for them.
                if (checkoutData.isCommercial) {
                    nav.popBackStack()
                    Unit
                } else {
                    registrationViewModel.setShippingAddress(checkoutData.shippingAddressFlow.value as ShippingAddressInfo?)
                    // The offer id from branch 24 is required before payment selection can open.
                    val offerId = savedStateHandle.get<String?>("contract_offer_id")
                        ?: throw IllegalStateException("Required value was null.")
                    nav.navigate(NavRoutePaymentMethodSelection(offerId))
                    Unit
                }
            }

            // Registration version of branch 17, writing the "personal_data" and "customer_type"
            // keys and moving to the registration next step.
            26 -> {
                val viewModel: RegistrationViewModel = first as RegistrationViewModel
                val viewModel2: PersonalDataViewModel = second as PersonalDataViewModel
                val nav: NavController = third as NavController
                val personalData = viewModel2.personalDataFlow.value as PersonalData
                Logger.d(personalData.toString())
                val savedStateHandle = viewModel.savedStateHandle
                savedStateHandle["personal_data"] = personalData
                val customerType = viewModel2.customerType()
                Logger.i(customerType.toString())
                savedStateHandle["customer_type"] = customerType
                // As in branch 17, new customers pop back and existing customers move forward.
                when (viewModel2.isNewCustomer) {
                    true -> nav.popBackStack()
                    false -> nav.navigate(NavRouteRegistrationNextStep)
                }
                Unit
            }

            // Copies the chosen provider's id, BDEW id, legal documents and resell flag into
            // provider data in saved state, then opens contract selection for that provider.
            27 -> {
                val vm: RegistrationViewModel = first as RegistrationViewModel
                val provider: Provider = second as Provider
                val nav: NavController = third as NavController
                val providerData = ProviderData(
                    provider.id,
                    provider.bdewId,
                    provider.legalDocuments,
                    provider.electricityResellEnabled
                )
                Logger.d(providerData.toString())
                val savedStateHandle = vm.savedStateHandle
                savedStateHandle["provider_data"] = providerData
                // The route takes the provider's id, name and contact id; provider.contact must be
                // present for this to run.
                nav.navigate(
                    NavRouteContractSelection(
                        provider.id,
                        provider.name,
                        provider.contact.id
                    )
                )
                Unit
            }

            // Registration counterpart of branch 16: opens the payment error confirmation on
            // failure and always moves to the summary step.
            28 -> {
                val viewModel: ContractCreationViewModel = first as ContractCreationViewModel
                val nav: NavController = second as NavController
                val registrationViewModel: RegistrationViewModel = third as RegistrationViewModel
                if (viewModel.paymentFailed) {
                    nav.navigate(NavRouteRegistrationConfirmation("paymenterror"))
                }
                registrationViewModel.goToStep(NavStep.SUMMARY)
                Unit
            }

            else -> {
                // Fallback branch: opens the offer details for the view model's id while the back
                // stack entry is at least STARTED.
                val lifecycleOwner = first as NavBackStackEntry
                val navigator = second as NavController
                val viewModel = third as PelraDorDetailsViewModel
                // Like branches 11 and 12, navigation is skipped while the entry is below STARTED.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navigator.navigate(PelraDorDetails(viewModel.pelraDorId))
                }
                Unit
            }
        }
    }
}
