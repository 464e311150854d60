/*
 * Dispatches each emitted value to one of many handlers chosen by caseIndex, with first and second
 * holding the two objects that handler needs. Most cases hold a downstream collector in first and
 * a helper in second, so they act as a reusable map, filter or lookup stage between flows. Other
 * cases update state holders, launch coroutines or invoke callbacks instead of forwarding. Every
 * case casts the value and both fields to the types it expects, so a caseIndex paired with the
 * wrong arguments fails with ClassCastException on the first emission, not at construction.
 */
package A0

import android.os.Build
import android.util.Log
import app.actions.ZallaRoViewModel
import app.browser.SnackbarEvent
import app.browser.SnackbarEventTask
import app.browser.SnackbarManager
import app.charging.process.ZallaRoResult
import app.charging.provider.ProviderChargeCard
import app.charging2.StateFlowToggle
import app.charging4.ChargingCard
import app.charging4.ContractPreview
import app.charging4.Provider
import app.fenrelio.Filter
import app.filter3.FilterState
import app.contracts2.ContractCreator
import app.mapper.ProviderThemeMapper
import app.navigation.NavigationEvent
import app.paging.ListFilterPredicate
import app.paging.PagingItemTransform
import app.pricing.PricingDetailsViewModel
import app.pricing.PricingStateMapper
import app.providers.ProviderScreenArgs
import app.refresh.RefreshEvent
import app.theme.AppDefaultColors
import app.theme.ProviderSelection
import app.theme.SelectedProvider
import app.ui2.toContractStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.fenrelio.EntryLookup
import user.EntryLookupRequest
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.ScreenState as ResultState
import work.result.ScreenState
import work.result.Success
import work.result.ValidationFailure
import androidx.compose.ui.geometry.Offset

// Flow collector whose behaviour is selected by caseIndex.
class h_2(val caseIndex: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {

    /**
     * Stores manager in first and scope in second, the reverse of the parameter order, because
     * case 9 reads first as the SnackbarManager and second as the CoroutineScope.
     */
    constructor(scope: CoroutineScope, manager: SnackbarManager) : this(9, manager, scope)

    override suspend fun emit(value: Any?) {
        val self = this.second
        val owner = this.first
        when (caseIndex) {
            0 -> {
                val obj = value as i0.j
                val holder = owner as b_2
                if (obj is i0.m_2) {
                    // The repository is created on the first m_2 value and cached in holder.h0, so
                    // later emissions reuse it instead of building a new one.
                    val repo = holder.h0 ?: D_2.a(holder.g0).also { holder.h0 = it }
                    val session = repo.a(holder).apply {
                        b(
                            obj,
                            holder.Z,
                            holder.k0,
                            holder.l0,
                            holder.e0.value.a,
                            holder.f0.value.d,
                            holder.m0
                        )
                    }
                    // Publishing the session here is what lets n_2 and l_2 values reach it later;
                    // if none has been published yet, their safe calls do nothing.
                    holder.i0.value = session
                } else if (obj is i0.n_2) {
                    holder.i0.value?.d()
                } else if (obj is i0.l_2) {
                    holder.i0.value?.d()
                } else {
                    // Every other variant is handed to holder.Y together with the scope carried in
                    // second.
                    holder.Y.c(obj, self as CoroutineScope)
                }
            }
            1 -> {
                val obj = value as i0.j
                val holder = owner as z
                if (obj is i0.o_2) {
                    if (holder.w0) holder.M0(obj) else holder.x0.g(obj)
                } else {
                    val s = self as CoroutineScope
                    // G_2 is built only when t0 is empty, so p1.g_2.j(holder) runs once, before
                    // the instance is cached, and not on later emissions.
                    val localHolder = holder.t0 ?: G_2(holder.p0, holder.s0).also {
                        p1.g_2.j(holder)
                        holder.t0 = it
                    }
                    localHolder.c(obj, s)
                }
            }
            2 -> {
                val collector = owner as FlowCollector<Any?>
                val r = value as ZallaRoResult
                (self as ZallaRoViewModel).chargeStateFlow.value = r
                collector.emit(Unit)
            }
            3 -> {
                val collector = owner as FlowCollector<Any?>
                val b = value as Boolean
                // true looks up the "contract" entry and false the "adhoc" entry; the lookup
                // result is forwarded as returned.
                val key = if (b) "contract" else "adhoc"
                val entry = (self as EntryLookup).findEntry(key)
                collector.emit(entry)
            }
            4 -> {
                // The value is narrowed to Int first; if the lookup yields no card, the callback
                // in second is not invoked and nothing else happens.
                val r = pc.e_2.D((value as Number).toInt(), owner as Jc.b_2<*>) as ProviderChargeCard?
                val card = r?.chargingCard
                if (card != null) (self as (Any?) -> Unit)(card.id)
            }
            5 -> {
                val collector = owner as FlowCollector<Any?>
                // Items are first filtered against the list in second, then mapped with
                // PagingItemTransform, and only the combined result is emitted.
                val pagingData = c3.y_2.e(
                    c3.y_2.f(value as c3.B0_2<*>, ListFilterPredicate(self as List<*>, null)),
                    PagingItemTransform(3, null, 0)
                )
                collector.emit(pagingData)
            }
            6 -> {
                val vm = self as PricingDetailsViewModel
                val collector = owner as FlowCollector<Any?>
                val r = value as FilterState
                // A Filter state reuses the view model's builder; any other state creates a new
                // repository session on each emission.
                val result = if (r is Filter) {
                    vm.buildPricingState()
                } else {
                    val session = vm.repository.get().create(vm.pricingId, vm.label)
                    StateFlowToggle(session.pricingFlow, PricingStateMapper(session, 0))
                }
                collector.emit(result)
            }
            7 -> {
                val t = value as M3.c_2
                (owner as M3.j).d(self as Q3.o_2, t)
            }
            8 -> {
                val block = self as Function1<Any?, Any?>
                val collector = owner as FlowCollector<Any?>
                val bothSuccess = value as ResultState
                // Maps the wrapped value with the function in second and keeps the wrapper kind; a
                // null value in ErrorWithValue or ScreenState skips the function and stays null.
                // If the function throws IllegalArgumentException, the result is
                // ErrorWithValue(null, ValidationFailure); any other throwable, including the
                // no-branch case, becomes IoFailure.
                val postCatch = try {
                    when (val s = bothSuccess) {
                        is Success -> {
                            val w = s.value
                            Success(block.invoke(w))
                        }
                        is ErrorWithValue -> {
                            val w = s.value
                            val mapped = if (w != null) block.invoke(w) else null
                            ErrorWithValue(mapped, s.error)
                        }
                        is ScreenState -> {
                            val w = s.tag
                            val mapped = if (w != null) block.invoke(w) else null
                            ScreenState(mapped)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: Throwable) {
                    val failure = if (e is IllegalArgumentException) {
                        ValidationFailure(e)
                    } else {
                        IoFailure(e)
                    }
                    ErrorWithValue(null, failure)
                }
                // emit sits outside the try, so an exception thrown downstream propagates instead
                // of being turned into a failure value.
                collector.emit(postCatch)
            }
            9 -> {
                // Each event gets its own coroutine in the scope, so emit returns without waiting
                // for the snackbar task to finish.
                val e = value as SnackbarEvent
                (self as CoroutineScope).launch(block = SnackbarEventTask(owner as SnackbarManager, e, null))
            }
            10 -> {
                val collector = owner as FlowCollector<Any?>
                val cards = value as Jc.b_2<*>
                // The first card whose id equals the selected provider's id decides the theme;
                // with no match, including an empty list, the default colors are emitted.
                val matched = cards.firstOrNull {
                    (it as ChargingCard).id == ((self as ProviderSelection) as SelectedProvider).id
                } as ChargingCard?
                val theme = if (matched != null) {
                    ProviderThemeMapper.toColors(matched.colors)
                } else {
                    AppDefaultColors.DEFAULT
                }
                collector.emit(theme)
            }
            11 -> {
                val collector = owner as FlowCollector<Any?>
                val result = (self as fc.c_2).invoke(value)
                collector.emit(result)
            }
            12 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                // A matching value is stored in the ref before the throw, so it can be read after
                // the exception leaves emit; values that do not match return normally and
                // collection continues.
                if (predicate(value)) {
                    (self as Ref.ObjectRef<Any?>).element = value
                    throw Sc.a_2(this)
                }
            }
            13 -> c3.t0_2.b(owner as c3.t0_2, self as c3.J_2, value as c3.z)
            14 -> {
                val obj = value as c3.U_2<*>
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $obj", null)
                }
                val presenter = owner as d3.b_2
                // The handler runs in presenter.a's context, and emit suspends until it completes,
                // so the next item waits for it.
                withContext(presenter.a, c3.H0_2(obj, presenter, self as c3.B0_2<*>, null))
            }
            15 -> {
                val collector = owner as FlowCollector<Any?>
                val obj = value as c3.U_2<*>
                collector.emit((self as c3.X0_2).a(obj))
            }
            16 -> {
                val collector = owner as FlowCollector<Any?>
                val raw = value as Jc.b_2<*>
                // An empty list skips the API call and emits an empty list.
                val selected = if (raw.isEmpty()) {
                    emptyList()
                } else {
                    (self as ContractCreator).api.getContracts(raw.map { (it as ChargingCard).id }).contracts.map {
                        ContractPreview(
                            it.contractId,
                            it.status.toContractStatus(),
                            it.pelraDorName,
                            it.startedDateTime,
                            it.endDateTime,
                            it.providerId
                        )
                    }
                }
                collector.emit(selected)
            }
            17 -> {
                val collector = owner as FlowCollector<Any?>
                // Ids are compared after converting providerId to a string; when nothing matches,
                // or the state holds no value, nothing is emitted, so downstream only ever sees a
                // found provider.
                val providers = (value as ResultState).valueOrNull() as List<*>?
                var match: Provider? = null
                if (providers != null) {
                    match = providers.firstOrNull {
                        (it as Provider).id == (self as ProviderScreenArgs).providerId.toString()
                    } as Provider?
                }
                if (match != null) {
                    collector.emit(match)
                }
            }
            18 -> {
                val collector = owner as FlowCollector<Any?>
                // Cases 18 to 20 replace each Unit with the same fixed event object from second,
                // emitting it again on every trigger.
                value as Unit
                collector.emit(self as RefreshEvent)
            }
            19 -> {
                val collector = owner as FlowCollector<Any?>
                value as Unit
                collector.emit(self as EntryLookupRequest)
            }
            20 -> {
                val collector = owner as FlowCollector<Any?>
                value as Unit
                collector.emit(self as NavigationEvent)
            }
            else -> {
                // This branch handles every caseIndex outside 0 to 20, negatives included. The
                // mask clears both sign bits, so a NaN with either sign counts as unspecified. An
                // animation is launched only when neither offset is unspecified and the floats in
                // their low 32 bits differ. For example, equal low halves snap straight to the
                // target even if the high halves differ.
                val target = (value as Offset).a
                val animatable = owner as a0.e_2
                // 9205357640488583168L (0x7FC000007FC00000) is the packed value with both coordinates NaN
                if (((animatable.d() as Offset).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as Offset).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (self as CoroutineScope).launch(block = x0.C_2(animatable, target, null))
                } else {
                    // The snap path sets the target directly with no animation. It covers
                    // unspecified current or target values and equal low-half floats.
                    animatable.e(W0.b_2(target))
                }
            }
        }
    }
}
