/*
 * Collects several unrelated callbacks in one class. Five untyped slots hold the captured values,
 * and branch decides how invoke casts them and what it does with its single argument. Branch 0 and
 * the else branch fill a lazy list: the first with section headers and items, the second with
 * charge cards grouped by provider. Branch 1 starts a scanner call for a scanned code and returns
 * a dispose result. Branch 2 passes consecutive slices of a back-stack list along, branch 3
 * restarts an attachment download pipeline, and branch 4 turns a map action into navigation, a
 * share intent or a view-model call. The secondary constructors reorder their parameters into the
 * slots their branch casts, so construction and casts must agree.
 */
package app.list.ui

import Rc.A_2
import a3.e_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.activity.ActivityLauncher
import app.attachments.attachmentLabelRes
import app.cards.ui.CardListComposables
import app.cards.ui.ItemsListContent
import app.charging.provider.ProviderChargeCard
import app.charging4.InvoiceAttachment
import app.charging4.Provider
import app.charging4.SectionList
import app.common.SectionHeaderLambda
import app.compose.ComposableBlock
import app.country.ListIndexAction
import app.country.SectionItemContent
import app.data.DispatchLambda
import app.dispatch2.AccessTokenLoader
import app.dispatch2.PdfDownloader
import app.filter2.ItemFilterKey
import app.flow.TransformFlow
import app.flows.FlattenedFlow
import app.dao2.ScopedViewModel
import app.dao2.UriChooserLambda
import app.logging.Logger
import app.login.LazyItemKeys as ComposeLambdaDispatch
import app.map3.ActionHandlerLambda
import app.map3.GetSupportAction
import app.map3.MapAction
import app.map3.MapViewModel
import app.map3.ShareStationAction
import app.map3.StartChargingAction
import app.navsupport.NavRouteSupportGraph
import app.results.NavigatorContract
import app.scanner.EmptyDisposeResult
import app.scanner.ScannerCall
import scanner.ScannerViewModel
import app.screen2.ItemList
import app.screen2.ListItemLambda
import app.stationdetail.nav.NavRouteChargingGraph
import app.ui.JobDisposeAction as DisposeAction
import app.ui.ErrorState
import app.ui.ErrorStateWithDefaults
import app.ui.HeaderState
import app.ui.ListLoadingState
import app.ui.components.CallbackMapper
import app.ui.components.ComposeComponents
import app.ui.components.FormInput
import app.list.ui.MultiLambda
import app.ui.map.LazyListContent
import app.ui.map.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success

/**
 * Values are checked only by the casts in invoke. A value in the wrong slot for its branch fails
 * with ClassCastException when invoked, not when constructed.
 */
class ListScreenContent(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * This constructor selects branch 5, which reaches the else branch. onItemClick goes to
     * quinary and onRetry to quaternary, matching the casts there.
     */
    constructor(
        screenState: ScreenState,
        onItemClick: Function1<*, *>,
        primaryLabel: String,
        secondaryLabel: String,
        onRetry: Function0<*>,
    ) : this(screenState, primaryLabel, secondaryLabel, onRetry, onItemClick, 5)

    /**
     * This constructor selects branch 1. viewModel goes to secondary and resultState to
     * quaternary, matching the reads in that branch.
     */
    constructor(
        scope: CoroutineScope,
        resultState: MutableState<*>,
        viewModel: ScannerViewModel,
        errorState: ErrorState,
        navigator: NavigatorContract,
    ) : this(scope, viewModel, errorState, resultState, navigator, 1)

    /**
     * What argument holds depends on branch. It is a LazyListContent for 0 and the else branch,
     * unused in 1, a NavBackStackEntry in 2, an InvoiceAttachment in 3 and a MapAction in 4. Only
     * branch 1 returns something other than Unit.
     */
    override fun invoke(argument: Any?): Any? {
        when (branch) {
            0 -> {
                // When sectionList is null, only the header, the checkbox row and their spacers
                // are emitted.
                val sectionList = primary as SectionList?
                val formInput = secondary as FormInput
                val headerState = tertiary as HeaderState
                val headerValue = quaternary as MutableState<*>
                val onItemClick = quinary as Function1<*, *>
                val lazyScope = argument as LazyListContent
                val spacing = 16f
                // 16 dp spacers appear before the header, after the header, after the checkbox row
                // and after each non-empty section.
                ComposeComponents.spacer(lazyScope, spacing)
                lazyScope.item(null, null, ListComposables.header)
                ComposeComponents.spacer(lazyScope, spacing)
                val itemLambda = ItemContentLambda(formInput, 0)
                // The checkbox row is ItemContentLambda in mode 0, bound to the form input.
                lazyScope.item(null, null, ComposableBlock(27424252, itemLambda, true))
                ComposeComponents.spacer(lazyScope, spacing)
                if (sectionList != null) {
                    val sections = sectionList.sections
                    if (sections != null) {
                        for (section in sections) {
                            // Each sticky header is keyed by its section id, so section 7 gets
                            // "sectionHeader_7". Ids therefore need to differ between sections.
                            val key = "sectionHeader_" + section.id
                            val headerLambda = SectionHeaderLambda(section, headerState, headerValue, 12)
                            lazyScope.stickyHeader(key, "ListSectionHeader", ComposableBlock(-168783039, headerLambda, true))
                            val items = section.items
                            // An empty section still shows its header, followed by a placeholder
                            // item. The continue also skips the trailing spacer.
                            if (items.isEmpty()) {
                                lazyScope.item(null, null, ListComposables.emptySection)
                                continue
                            }
                            val keyFn = ListKeyLambda(2)
                            val clickCallback = CallbackMapper(3, onItemClick)
                            val count = items.size
                            val itemKey = MultiLambda(2, keyFn, items)
                            val indexAction = ListIndexAction(1, items)
                            val itemContent = SectionItemContent(clickCallback, items, spacing, items, section)
                            // The count, the key lambda, the index action and the item content are
                            // all built over the same items list, so they refer to the same
                            // positions.
                            lazyScope.items(count, itemKey, indexAction, ComposableBlock(-589096418, itemContent, true))
                            ComposeComponents.spacer(lazyScope, spacing)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val scope = primary as CoroutineScope
                val resultState = quaternary as MutableState<*>
                val viewModel = secondary as ScannerViewModel
                val errorState = tertiary as ErrorState
                val navigator = quinary as NavigatorContract
                val value = resultState.value as String?
                val result: Any
                // Without a code, no coroutine is started and an EmptyDisposeResult is returned.
                if (value == null) {
                    result = EmptyDisposeResult()
                } else {
                    val logger = Logger.tree
                    "code ".plus(value)
                    val args = arrayOfNulls<Any>(0)
                    logger.log(args)
                    // The call is launched in the given scope with the view model, the code, the
                    // error state and the navigator.
                    val job = scope.launch(block = ScannerCall(viewModel, value, errorState, navigator, null))
                    // The running job and resultState go to the dispose action, which becomes the
                    // callback's result.
                    result = DisposeAction(4, job, resultState)
                }
                return result
            }
            2 -> {
                val ref = primary as Ref.BooleanRef
                val list = secondary as ArrayList<Any?>
                val refIndex = tertiary as Ref.IntRef
                val navEntryNav = quaternary as e_2
                val bundle = quinary as Bundle
                val entry = argument as NavBackStackEntry
                // The shared flag is set to true on every call, whether or not the entry is found.
                ref.element = true
                // Entries are matched with equals. An entry that is not in the list gets an empty
                // slice and leaves refIndex unchanged.
                val indexOf = list.indexOf(entry)
                val slice: List<Any?>
                // The slice runs from the previous end through this entry, and refIndex moves past
                // it, so successive calls hand out consecutive runs. Example: with refIndex 0 and
                // the entry at index 2, elements 0..2 are passed and refIndex becomes 3. A later
                // entry at index 4 then gets 3..4. An entry below refIndex - 1 makes subList throw
                // IllegalArgumentException.
                if (indexOf != -1) {
                    val start = refIndex.element
                    val end = indexOf + 1
                    slice = list.subList(start, end)
                    refIndex.element = end
                } else {
                    slice = emptyList()
                }
                navEntryNav.a(entry.destination, bundle, entry, slice)
                return Unit
            }
            3 -> {
                val ref = primary as Ref.ObjectRef<Any?>
                val repo = secondary as ScopedViewModel
                val context = tertiary as Context
                val scope = quaternary as CoroutineScope
                val errorState = quinary as ErrorState
                // ref persists across calls. It must already hold a Job on the first call, because
                // the cast rejects null. The previous job is cancelled before a new one is stored
                // at the end, so each tap replaces the earlier download.
                val attachment = argument as InvoiceAttachment
                // Cancel the download that may still be running
                (ref.element as Job).cancel(null)
                // The attachment's file type picks the string resource used as the label.
                val label = context.getString(attachmentLabelRes(attachment.fileType))
                val mapper = repo.provider
                val invoiceId = repo.session.id
                val fileUrl = attachment.uri
                // Each stage wraps the previous one: the token flow, then PdfDownloader with the
                // provider, session id, attachment uri and label, then a flattening step, then
                // DispatchLambda over the provider, then the URI chooser with this context, and
                // finally DispatchLambda over the error state.
                val tokenFlow = AccessTokenLoader(mapper, null)
                val tokenAction = flow(tokenFlow)
                // flowOn moves only the upstream token flow onto Dispatchers.IO. Stages added
                // after it run in the collector's context, which launchIn sets to scope.
                val tokenResult = tokenAction.flowOn(Dispatchers.IO)
                val downloader = PdfDownloader(mapper, invoiceId, fileUrl, label, null)
                val flowRes = TransformFlow(tokenResult, downloader, 7)
                val launcher = FlattenedFlow(flowRes, 6)
                val providerStep = DispatchLambda(mapper, null, 5)
                val providerFlow = A_2(launcher, providerStep, 1)
                val uriChooser = UriChooserLambda(context, null)
                val chooserFlow = A_2(providerFlow, uriChooser, 5)
                val finalFlow = DispatchLambda(errorState, null, 7)
                // launchIn starts collection in scope. The returned Job is stored in ref so the
                // next call can cancel it.
                ref.element = A_2(chooserFlow, finalFlow, 1).launchIn(scope)
                return Unit
            }
            4 -> {
                val lifecycleOwner: LifecycleOwner = primary as NavBackStackEntry
                val navController = secondary as NavController
                val mapVm = tertiary as MapViewModel
                val context = quaternary as Context
                val handler = quinary as ActivityLauncher
                val action = argument as MapAction
                // Support navigation happens only while the back-stack entry is at least STARTED,
                // so this action is dropped when the screen is stopped. Charging navigation has no
                // such check.
                if (action is GetSupportAction) {
                    if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                        navController.navigate(NavRouteSupportGraph(action.operator, 2))
                    }
                } else if (action is StartChargingAction) {
                    navController.navigate(NavRouteChargingGraph(action.stationId, null))
                } else if (action is ShareStationAction) {
                    // The link appends the segments ladeapp-api, api, v1, deeplink and station to
                    // the backend URL, then adds stationId as a query parameter, which Uri.Builder
                    // encodes.
                    val base = mapVm.backendUrl
                    val stationId = action.stationId
                    val uri = Uri.parse(base).buildUpon().appendPath("ladeapp-api").appendPath("api").appendPath("v1")
                        .appendPath("deeplink").appendPath("station").appendQueryParameter("stationId", stationId)
                        .build()
                    val subject = context.getString(2131951934)
                    // The result is a plain-text send intent carrying the link as text and a
                    // string resource as its subject. It is handed to the launcher as built.
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra("android.intent.extra.TEXT", uri.toString())
                    intent.putExtra("android.intent.extra.SUBJECT", subject)
                    intent.type = "text/plain"
                    intent.flags = 268435456
                    handler.launch(intent)
                } else {
                    // Every other action is handled asynchronously in viewModelScope, so its
                    // lifetime follows the map view model rather than this callback.
                    mapVm.viewModelScope.launch(block = ActionHandlerLambda(action, mapVm, null))
                }
                return Unit
            }
            else -> {
                // This branch is reached for branch 5 and for any number not handled above.
                val screenState = primary as ScreenState
                val function = quinary as Function1<*, *>
                val primaryLabel = secondary as String
                val secondaryLabel = tertiary as String
                val onRetry = quaternary as Function0<*>
                val lazyScope = argument as LazyListContent
                // The state must be a loading, success or error-with-value instance. Any other
                // subtype throws NoWhenBranchMatchedException.
                if (screenState is ChargesFlowCollector) {
                    ListLoadingState(lazyScope)
                } else if (screenState is Success) {
                    // The success value must be an ItemList of ProviderChargeCard, or the casts
                    // below fail.
                    val list = screenState.value as ItemList
                    if (list.isEmpty()) {
                        lazyScope.item(null, "empty", CardListComposables.empty)
                    } else {
                        // Group the cards by their provider id, keeping the first-seen order
                        val grouped = LinkedHashMap<String?, MutableList<Any?>>()
                        // Cards with a null provider share the null key and form one group.
                        // Example: providers A, B, A, null give groups A with 2 cards, then B,
                        // then null, in that order.
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next() as ProviderChargeCard
                            val provider = item.provider
                            val key = provider?.id
                            var bucket = grouped[key]
                            if (bucket == null) {
                                bucket = ArrayList()
                                grouped[key] = bucket
                            }
                            bucket.add(item)
                        }
                        for (group in grouped.values) {
                            // A group always holds at least one card, so first() cannot throw. The
                            // header shows the first card's provider.
                            val provider: Provider? = (group.first() as ProviderChargeCard).provider
                            val cards = ArrayList<Any?>(group.size)
                            val groupIterator = group.iterator()
                            while (groupIterator.hasNext()) {
                                // Only chargingCard is kept, so the list content receives the
                                // cards themselves, not their wrappers.
                                cards.add((groupIterator.next() as ProviderChargeCard).chargingCard)
                            }
                            val providerId = if (provider != null) provider.id else null
                            val headerLambda = ListItemLambda(provider, 2)
                            // The sticky header is keyed by provider id, which is null for the
                            // provider-less group.
                            lazyScope.stickyHeader(providerId, "provider-header", ComposableBlock(596196879, headerLambda, true))
                            val keyFn = ComposeLambdaDispatch(4)
                            val count = cards.size
                            val itemKey = MultiLambda(14, keyFn, cards)
                            val contentKey = ItemFilterKey(4, cards)
                            val cardsContent = ItemsListContent(cards, 16, function, provider, primaryLabel, secondaryLabel)
                            // The count, key lambda, content key and content all read the same
                            // cards list, so their indices agree.
                            lazyScope.items(count, itemKey, contentKey, ComposableBlock(-589096418, cardsContent, true))
                        }
                    }
                } else {
                    if (screenState !is ErrorWithValue) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The error's message is shown with onRetry as the retry action.
                    ErrorStateWithDefaults(lazyScope, screenState.error.message, onRetry, null, null, 124)
                }
                return Unit
            }
        }
    }
}
