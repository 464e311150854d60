/*
 * Bundles many screen callbacks into two no-argument function objects and one suspend block, so a
 * caller captures values plus a numeric selector now and runs the action later. ActionLambda keeps
 * up to four captured objects in untyped slots, and invoke switches on id, casts the slots back to
 * the types that branch expects, then navigates, updates a view model, launches a coroutine job,
 * schedules stop work or moves a work item to the foreground. NavigationLambda needs only a
 * NavController and does one back-stack or navigate step per selector. Slot order differs between
 * branches, so the constructor used and the id passed must match the casts in invoke, or the call
 * throws ClassCastException. The file-level suppression lets branch 15 read WorkManager members
 * that are otherwise not visible, such as the Processor maps and lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import account.AccountDetailsRoute
import account.AccountRoute
import account.AccountSettingsRoute
import createcontract.addcontract.nav.AddContractViewModel
import addcontract.ContractSummaryRoute
import addressform.AddressFormModel
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.work.impl.foreground.SystemForegroundService
import cardorder.CardOrderModel
import chargecontrol.ChargeControlModel
import chargecontrol.ChargeControlSheetJob
import chargepoint.ChargePointArgs
import chargepointdata.ChargePointDetails
import chargepointdetails.ChargePointDetailsModel
import chargepointdetails.ChargePointRoute
import chargepointdetails.ChargePointTab
import chargepointdetails.PaymentType
import zallaro.AccountState
import zallaro.ActiveZallaRo
import chargeprocessimpl.ActiveZallaRoImpl
import chargeprocessimpl.ZallaRoStopper
import checks.ValueChecks
import contract.BillingAddress
import contract.CustomerFormRoute
import app.createcontract.registration.ProviderData
import contract.ProviderDetailsRoute
import app.createcontract.registration.RegistrationViewModel
import contract.ShippingAddress
import contractflow.ContractFlowRoute
import contractflow.ContractFlowStartRoute
import app.charging4.Contract
import contracts.ContractUiState
import contractsheet.ContractSheetJob
import contractsheet.ContractSheetModel
import coroutines.Builders
import kotlinx.coroutines.CoroutineScope
import creditcard.CreditCardRoute
import de.syletec.ladeapp.features.zallaro.impl.auth.StopZallaRoAuthWorker
import de.syletec.ladeapp.model.AddressType
import de.syletec.ladeapp.model.CustomerType
import details.DetailsModel
import androidx.work.impl.foreground.SystemForegroundDispatcher
import help.HelpRoute
import helpers.LifecycleGuard
import helpers.WorkSpecIds
import invoices.InvoiceAction
import lambdas.LifecycleAction
import lists.ItemList
import work.result.ScreenState as LoadState
import logging.LogTree
import main.MainRoute
import app.charging4.BdewId
import model.ContractProvider
import model.UserProfile
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import paymentsetup.PaymentResultRoute
import paymentsetup.PaymentSetupJob
import paymentsetup.PaymentSetupModel
import profile.ProfileRoute
import providers.ProviderListModel
import androidx.compose.runtime.MutableState as MutableValueState
import androidx.compose.runtime.State as ValueState
import sheets.DialogVisibility
import sheets.SheetState
import start.StartRoute
import stationsheet.StationSheetJob
import stationsheet.StationSheetModel
import support.SupportContactJob
import support.SupportModel
import androidx.work.ForegroundInfo
import androidx.work.Logger
import work.WorkStates
import workbuilder.WorkRequestBuilder
import workinput.StopWorkInput
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.newWakeLock
import androidx.work.impl.utils.WorkForegroundUpdater
import java.util.Optional
import java.util.UUID

/**
 * Callbacks of several screens in one class; [id] selects the action and the
 * four slots hold the values it captured.
 */
class ActionLambda : () -> Any? {
    /**
     * Selector read by invoke; any value without its own branch, including negatives, falls
     * through to the else branch that runs the invoices action.
     */
    val id: Int
    /**
     * The four slots have no fixed meaning: second is the NavController in most branches but the
     * CoroutineScope for id 1 and the SheetState for id 3, so read each slot through the branch
     * that uses it.
     */
    val second: Any?
    val third: Any?
    val first: Any?
    val fourth: Any?

    constructor(scope: CoroutineScope, sheetState: SheetState, model: ZallaRoScreenModel, state: MutableValueState<*>) {
        // Fixed to 1 because branch 1 reads exactly this layout: model in first, scope in second,
        // sheet state in third, mutable state in fourth.
        id = 1
        second = scope
        third = sheetState
        first = model
        fourth = state
    }

    /**
     * Builds the id 4 action; branch 4 reads the owner from first, the NavController from second,
     * the args from third and the load state from fourth, which is the order stored here.
     */
    constructor(lifecycleOwner: LifecycleOwner, state: MutableValueState<*>, navController: NavController, args: ChargePointArgs) {
        id = 4
        first = lifecycleOwner
        fourth = state
        second = navController
        third = args
    }

    /**
     * Layout for branches that read a view model from first and the NavController from second,
     * such as 13 and 14 with AddContractViewModel; the caller passes the id and must choose one
     * whose branch casts these slots.
     */
    constructor(viewModel: ViewModel, third: Any?, navController: NavController, fourth: Any?, id: Int) {
        this.id = id
        first = viewModel
        this.third = third
        second = navController
        this.fourth = fourth
    }

    /**
     * Layout used by the address and provider branches (9, 10, 12, 16 to 19): first holds the back
     * stack entry or address type, third and fourth the two models, second the NavController.
     */
    constructor(first: Any?, viewModel: ViewModel, otherViewModel: ViewModel, navController: NavController, id: Int) {
        this.id = id
        this.first = first
        third = viewModel
        fourth = otherViewModel
        second = navController
    }

    /**
     * General form that stores every slot as given; arguments must be ordered exactly as the
     * target branch casts them, because nothing checks them here.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Slot casts come at the top of each branch, so a wrong layout throws before any side effect;
     * every branch returns Unit except 15, which returns null.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val model = first as ZallaRoScreenModel
                val navController = second as NavController
                val dialogState = third as DialogVisibility
                // The account only counts when it exists and ValueChecks.isAbsent reports its
                // details as present; otherwise the dialog is shown and no stop happens.
                val account = ((fourth as ValueState<*>).value as AccountState).account()
                if (account != null && !ValueChecks.isAbsent(account.details)) {
                    // With no active process there is nothing to stop, but the screen still
                    // returns to the main route below.
                    val zallaRo = model.activeZallaRo.value as ActiveZallaRo?
                    if (zallaRo != null) {
                        // Cast to the implementation to reach its stopper and process id, which
                        // the ActiveZallaRo type does not give here.
                        val processImpl = zallaRo as ActiveZallaRoImpl
                        val stopper = processImpl.stopper.get() as ZallaRoStopper
                        val zallaRoId = processImpl.zallaRoId
                        // Schedules the worker that stops the charge process, tagged by process and user
                        val builder = WorkRequestBuilder(StopZallaRoAuthWorker::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val tags = builder.tags as MutableSet<String>
                        // The process id and a "user:"-prefixed user id become tags, and the
                        // process id is also written into the worker input.
                        tags.add(zallaRoId)
                        StopWorkInput.setZallaRoId(builder, zallaRoId)
                        tags.add("user:" + stopper.userId)
                        val request = builder.build()
                        // The unique name comes from the process id, e.g. id abc gives
                        // stop_charge_process_abc, so repeated stops for one process share one
                        // name.
                        stopper.workScheduler.enqueueUniqueWork("stop_charge_process_" + zallaRoId, 3, request)
                    }
                    // Reached whether or not a stop was scheduled, as long as the account check
                    // passed.
                    navController.popUpTo(MainRoute::class)
                } else {
                    // Missing account or details: only the dialog flag is raised; no stop is
                    // scheduled and no navigation happens.
                    dialogState.setVisible(true)
                }
                return Unit
            }
            1 -> {
                val scope = second as CoroutineScope
                val sheetState = third as SheetState
                val model = first as ZallaRoScreenModel
                val state = fourth as MutableValueState<*>
                // Passes the sheet state, model and mutable state to a ZallaRoSheetJob launched in
                // the captured scope.
                Builders.launch(scope, null, null, ZallaRoSheetJob(sheetState, model, state, null), 3)
                return Unit
            }
            2 -> {
                val model = first as ChargeControlModel
                val navController = second as NavController
                val dialogState = third as DialogVisibility
                val account = ((fourth as MutableValueState<*>).value as AccountState).account()
                // Same account gate as branch 0, but here the stop is a direct call to the model's
                // zallaRo.stop() instead of a scheduled worker.
                if (account != null && !ValueChecks.isAbsent(account.details)) {
                    model.zallaRo.stop()
                    navController.popUpTo(MainRoute::class)
                } else {
                    dialogState.setVisible(true)
                }
                return Unit
            }
            3 -> {
                // Slot order differs from branch 1: the scope is in first and the model in fourth.
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val state = third as MutableValueState<*>
                val model = fourth as ChargeControlModel
                Builders.launch(scope, null, null, ChargeControlSheetJob(sheetState, state, model, null), 3)
                return Unit
            }
            4 -> {
                val lifecycleOwner = first as LifecycleOwner
                val state = fourth as ValueState<*>
                val navController = second as NavController
                val args = third as ChargePointArgs
                @Suppress("UNCHECKED_CAST")
                val operatorId = (((state.value as LoadState<*>).data() as Optional<Any>?)?.orElse(null) as ChargePointDetails?)?.operator?.id
                @Suppress("UNCHECKED_CAST")
                val operatorName = (((state.value as LoadState<*>).data() as Optional<Any>?)?.orElse(null) as ChargePointDetails?)?.operator?.name
                // Navigates only when the owner is STARTED or RESUMED, so taps that arrive while
                // the screen is created-only or destroyed are dropped.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navController.navigate(ChargePointRoute(args.chargePointId, operatorId, operatorName))
                }
                return Unit
            }
            5 -> {
                val lifecycleOwner = first as LifecycleOwner
                val navController = second as NavController
                val args = third as ChargePointArgs
                val detailsModel = fourth as ChargePointDetailsModel
                // Instead of checking the lifecycle inline as branch 4 does, this hands
                // LifecycleGuard.runIfStarted a LifecycleAction built with selector 9.
                LifecycleGuard.runIfStarted(lifecycleOwner, LifecycleAction(navController, args, detailsModel, 9))
                return Unit
            }
            6 -> {
                val paymentType = first as PaymentType
                val navController = second as NavController
                @Suppress("UNCHECKED_CAST")
                val onPaymentSelected = third as (PaymentType, Any?, Any?) -> Any?
                val contract = ((((fourth as ValueState<*>).value as ContractUiState).contract().value as LoadState<*>).data()) as Contract?
                val bdewId = contract?.partner?.bdewId?.let { BdewId(it) }
                // Credit card payments need the partner's BDEW id for the route and throw
                // IllegalStateException when the contract, its partner or the id is missing; other
                // types go straight to the callback with two null extras.
                if (paymentType == PaymentType.CREDIT_CARD) {
                    navController.navigate(CreditCardRoute(bdewId
                        ?: throw IllegalStateException("bdewId must not be null")))
                } else {
                    onPaymentSelected(paymentType, null, null)
                }
                return Unit
            }
            7 -> {
                val lifecycleOwner = first as LifecycleOwner
                val navController = second as NavController
                val detailsModel = third as DetailsModel
                val state = fourth as ValueState<*>
                // Defers to LifecycleGuard.runIfStarted with a LifecycleAction built with selector
                // 13 and the captured details state.
                LifecycleGuard.runIfStarted(lifecycleOwner, LifecycleAction(navController, detailsModel, state, 13))
                return Unit
            }
            8 -> {
                val scope = first as CoroutineScope
                val state = second as MutableValueState<*>
                val sheetState = third as SheetState
                val model = fourth as ContractSheetModel
                // Slot order for this job is state, sheet state, model, unlike the sheet branches
                // 1, 3 and 22.
                Builders.launch(scope, null, null, ContractSheetJob(state, sheetState, model, null), 3)
                return Unit
            }
            9 -> {
                val entry = first as NavBackStackEntry
                val viewModel = third as AddContractViewModel
                val addressModel = fourth as AddressFormModel
                val navController = second as NavController
                // Builds a LifecycleAction with selector 14 from the add-contract view model and
                // address model, and passes it to LifecycleGuard.runIfStarted with the entry.
                LifecycleGuard.runIfStarted(entry, LifecycleAction(viewModel, addressModel, navController, 14))
                return Unit
            }
            10 -> {
                val type = first as AddressType
                val viewModel = third as AddContractViewModel
                val addressModel = fourth as AddressFormModel
                val navController = second as NavController
                // Copies only the address type that was edited into the view model, then pops one
                // back stack entry.
                when (type) {
                    AddressType.SHIPPING -> viewModel.setShippingAddress(addressModel.shippingAddress.value as ShippingAddress)
                    AddressType.BILLING -> viewModel.setBillingAddress(addressModel.billingAddress.value as BillingAddress)
                }
                navController.popBackStack()
                return Unit
            }
            11 -> {
                val lifecycleOwner: LifecycleOwner = first as NavBackStackEntry
                val navController = second as NavController
                val formKey = third as String
                val customerType = fourth as CustomerType
                // Same STARTED check as branch 4, done inline; the form key and customer type go
                // into the route, with true as its third value.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navController.navigate(CustomerFormRoute(customerType, formKey, true))
                }
                return Unit
            }
            12 -> {
                val entry = first as NavBackStackEntry
                val viewModel = third as AddContractViewModel
                val providerModel = fourth as ProviderListModel
                val navController = second as NavController
                // Builds a LifecycleAction with selector 17 from the view model and provider list
                // model, and passes it to LifecycleGuard.runIfStarted with the entry.
                LifecycleGuard.runIfStarted(entry, LifecycleAction(viewModel, providerModel, navController, 17))
                return Unit
            }
            13 -> {
                val viewModel = first as AddContractViewModel
                val cardOrderModel = third as CardOrderModel
                val navController = second as NavController
                val profileState: ValueState<*> = fourth as MutableValueState<*>
                // The Number cast accepts any numeric state value; the count is stored under
                // add_contract_card_order_amount before branching, so both the edit and the new
                // path keep it.
                val cardCount = (cardOrderModel.cardCount.value as Number).toInt()
                LogTree.log(arrayOf<Any>())
                viewModel.savedState.put(cardCount, "add_contract_card_order_amount")
                // When editing, the flow only goes back; otherwise checkNotNull throws
                // IllegalStateException if the profile state holds no profile or the profile has
                // no id.
                if (cardOrderModel.isEditing) {
                    navController.popBackStack()
                } else {
                    val profileId = checkNotNull(((profileState.value as LoadState<*>).data() as UserProfile?)?.id)
                    // The shipping address from the card order is written to the view model before
                    // the summary route is opened.
                    viewModel.setShippingAddress(cardOrderModel.shippingAddress.value as ShippingAddress)
                    navController.navigate(ContractSummaryRoute(profileId))
                }
                return Unit
            }
            14 -> {
                val viewModel = first as AddContractViewModel
                val provider = third as ContractProvider
                val navController = second as NavController
                val addedProviders = (fourth as MutableValueState<*>).value as ItemList<*>
                // Matches by provider id, e.g. provider id 7 in a list that already holds id 7
                // sets isNewProvider to false.
                val alreadyAdded = addedProviders.any { (it as ContractProvider).id == provider.id }
                viewModel.isNewProvider = !alreadyAdded
                val providerData = ProviderData(provider.id, provider.name, provider.logoUrl, provider.termsUrl)
                // The saved copy holds name and the two URLs, while the route gets only the id,
                // description and tariff id.
                viewModel.savedState.put(providerData, "add_contract_provider_data")
                navController.navigate(ProviderDetailsRoute(provider.id, provider.description, provider.tariff.id))
                return Unit
            }
            15 -> {
                // Moves the running work to the foreground and posts its notification
                val updater = first as WorkForegroundUpdater
                val uuid = second as UUID
                val foregroundInfo = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = uuid.toString()
                val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)
                // The spec must still exist and must not be finished; calling after the worker has
                // completed throws, as the message states.
                if (workSpec == null || WorkStates.isFinished(workSpec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.processor
                // Removal from the enqueued map and insertion into the foreground map happen in a
                // single hold of the processor lock.
                synchronized(processor.lock) {
                    Logger.get().info(Processor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.enqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                    if (wrapper != null) {
                        // A wake lock is created only while the field is null, so later foreground
                        // moves reuse it.
                        if (processor.foregroundLock == null) {
                            val lock = newWakeLock(processor.appContext, "ProcessorForegroundLck")
                            processor.foregroundLock = lock
                            lock.acquire()
                        }
                        processor.foregroundWorkMap.put(workSpecId, wrapper)
                        // The start intent is built from the wrapper's own spec and the caller's
                        // foreground info.
                        val intent = SystemForegroundDispatcher.createStartForegroundIntent(processor.appContext, WorkSpecIds.generationalId(wrapper.workSpec), foregroundInfo)
                        processor.appContext.startForegroundService(intent)
                    }
                }
                // Sent whether or not the move above happened, carrying the notification, its id,
                // the service type and the spec's generational id and generation.
                val generationalId = WorkSpecIds.generationalId(workSpec)
                val tag = SystemForegroundDispatcher.TAG
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                // The only branch that returns null instead of Unit.
                return null
            }
            16 -> {
                val entry = first as NavBackStackEntry
                val viewModel = third as RegistrationViewModel
                val addressModel = fourth as AddressFormModel
                val navController = second as NavController
                // Same shape as branch 9 but for RegistrationViewModel, using LifecycleAction
                // selector 21.
                LifecycleGuard.runIfStarted(entry, LifecycleAction(viewModel, addressModel, navController, 21))
                return Unit
            }
            17 -> {
                val type = first as AddressType
                val viewModel = third as RegistrationViewModel
                val addressModel = fourth as AddressFormModel
                val navController = second as NavController
                // Mirrors branch 10 for the registration flow: store the edited address type, then
                // pop one entry.
                when (type) {
                    AddressType.SHIPPING -> viewModel.setShippingAddress(addressModel.shippingAddress.value as ShippingAddress)
                    AddressType.BILLING -> viewModel.setBillingAddress(addressModel.billingAddress.value as BillingAddress)
                }
                navController.popBackStack()
                return Unit
            }
            18 -> {
                val entry = first as NavBackStackEntry
                val viewModel = third as RegistrationViewModel
                val cardOrderModel = fourth as CardOrderModel
                val navController = second as NavController
                // Builds a LifecycleAction with selector 25 from the registration view model and
                // card order model for LifecycleGuard.runIfStarted.
                LifecycleGuard.runIfStarted(entry, LifecycleAction(viewModel, cardOrderModel, navController, 25))
                return Unit
            }
            19 -> {
                val entry = first as NavBackStackEntry
                val viewModel = third as RegistrationViewModel
                val providerModel = fourth as ProviderListModel
                val navController = second as NavController
                // Builds a LifecycleAction with selector 26 from the registration view model and
                // provider list model for LifecycleGuard.runIfStarted.
                LifecycleGuard.runIfStarted(entry, LifecycleAction(viewModel, providerModel, navController, 26))
                return Unit
            }
            20 -> {
                val setupModel = first as PaymentSetupModel
                val scope = third as CoroutineScope
                val navController = second as NavController
                val requestId = fourth as UUID?
                if (setupModel.requiresAuth) {
                    Builders.launch(scope, null, null, PaymentSetupJob(setupModel, requestId, navController, null), 3)
                } else {
                    navController.navigate(PaymentResultRoute(requestId.toString()))
                }
                return Unit
            }
            21 -> {
                val lifecycleOwner: LifecycleOwner = first as NavBackStackEntry
                val scope = second as CoroutineScope
                val supportModel = third as SupportModel
                val context = fourth as Context
                // Launches the support contact job only when the entry is STARTED or RESUMED; at
                // other states the tap does nothing.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    Builders.launch(scope, null, null, SupportContactJob(context, null, supportModel), 3)
                }
                return Unit
            }
            22 -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val state = third as MutableValueState<*>
                val model = fourth as StationSheetModel
                // Same slot order as branch 3, but the job is StationSheetJob with a
                // StationSheetModel.
                Builders.launch(scope, null, null, StationSheetJob(sheetState, state, model, null), 3)
                return Unit
            }
            else -> {
                // Every id outside 0 to 22 ends here and is treated as the invoices action, with
                // two mutable states passed to InvoiceAction.
                val lifecycleOwner = first as LifecycleOwner
                val navController = second as NavController
                val state = third as MutableValueState<*>
                val otherState = fourth as MutableValueState<*>
                LifecycleGuard.runIfStarted(lifecycleOwner, InvoiceAction(navController, state, otherState))
                return Unit
            }
        }
    }
}

/** Navigation callbacks; [id] selects the action. */
class NavigationLambda(val navController: NavController, val id: Int) : () -> Any {

    /**
     * Ids 0, 1 and 8 pop to MainRoute; 13 and 15 to 21 to ContractFlowRoute; 22 to 25 and 27 to
     * ContractFlowStartRoute; 9, 11, 12, 14 and 26 pop one entry; 2 to 7 and 10 navigate forward.
     */
    override fun invoke(): Any {
        when (id) {
            0 -> {
                navController.popUpTo(MainRoute::class)
                return Unit
            }
            1 -> {
                navController.popUpTo(MainRoute::class)
                return Unit
            }
            2 -> {
                navController.navigate(StartRoute(false))
                return Unit
            }
            3 -> {
                navController.navigate(ProfileRoute)
                return Unit
            }
            4 -> {
                navController.navigate(HelpRoute)
                return Unit
            }
            5 -> {
                navController.navigate(AccountRoute)
                return Unit
            }
            6 -> {
                navController.navigate(AccountDetailsRoute)
                return Unit
            }
            7 -> {
                navController.navigate(AccountSettingsRoute)
                return Unit
            }
            8 -> {
                navController.popUpTo(MainRoute::class)
                return Unit
            }
            9 -> {
                navController.popBackStack()
                return Unit
            }
            10 -> {
                navController.navigate(ContractFlowRoute)
                return Unit
            }
            11 -> {
                navController.popBackStack()
                return Unit
            }
            12 -> {
                navController.popBackStack()
                return Unit
            }
            13 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            14 -> {
                navController.popBackStack()
                return Unit
            }
            15 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            16 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            17 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            18 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            19 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            20 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            21 -> {
                navController.popUpTo(ContractFlowRoute::class)
                return Unit
            }
            22 -> {
                navController.popUpTo(ContractFlowStartRoute::class)
                return Unit
            }
            23 -> {
                navController.popUpTo(ContractFlowStartRoute::class)
                return Unit
            }
            24 -> {
                navController.popUpTo(ContractFlowStartRoute::class)
                return Unit
            }
            25 -> {
                navController.popUpTo(ContractFlowStartRoute::class)
                return Unit
            }
            26 -> {
                navController.popBackStack()
                return Unit
            }
            27 -> {
                navController.popUpTo(ContractFlowStartRoute::class)
                return Unit
            }
            28 -> {
                // Back handling is only enabled when there is more than one destination to go back to
                val controller = navController
                val callback = controller.onBackPressedCallback
                // Both conditions must hold: with the flag on but only one destination on the back
                // stack, the callback is disabled.
                val enabled = controller.enableOnBackPressedCallback && controller.destinationCountOnBackStack() > 1
                callback.isEnabled = enabled
                return Unit
            }
            else -> {
                // Any other id returns a new NavInflater instead of Unit, which is why the return
                // type is Any.
                return NavInflater()
            }
        }
    }
}

/** Switches the charge point details to the connection tab. */
class SelectConnectionTabLambda(val model: ChargePointDetailsModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The suspend signature with a scope parameter lets this be passed as a coroutine block; the
     * body makes one selectTab call with CONNECTION.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.selectTab(ChargePointTab.CONNECTION)
    }
}
