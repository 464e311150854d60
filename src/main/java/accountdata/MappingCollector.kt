/*
 * Turns each emitted list of Provider values into one backend request and sends the mapped list
 * downstream, with kind choosing addresses, charging cards or tariffs. emit hands control to j,
 * which dispatches to one of three step machines. Each keeps its progress in its own continuation
 * class, so a suspended API call or downstream call resumes at the right step. A continuation sets
 * the label sign bit before re-entering j(null, frame), and the emit method clears it to tell a
 * resume from a fresh call.
 */
package accountdata

import de.syletec.ladeapp.apimodel.model.GetChargingCardsResponseDto
import de.syletec.ladeapp.apimodel.model.GetTariffsResponseDto
import de.syletec.ladeapp.apimodel.model.GetUserAddressesResponseDto
import app.charging4.PelraDorTariffs
import app.charging4.Provider
import app.ui2.ChargingCardMapper
import app.mapper.UserAddressMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.ImmutableList
import accountdata.ProfileRepository as AccountRepository

internal class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val source: AccountRepository,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Suspends only if j returns COROUTINE_SUSPENDED; otherwise emit finishes in place with
        // j's result.
        suspendCoroutineUninterceptedOrReturn<Any?> { j(value, it) }
    }

    // kind picks the request and mapping: 0 user addresses, 1 charging cards, otherwise tariffs
    fun j(value: Any?, continuation: Continuation<Any?>): Any? {
        // Also the re-entry point for the continuation classes, which pass a null value; only
        // label 0 reads value, so the null is never used.
        return when (kind) {
            0 -> emitUserAddresses(value, continuation)
            1 -> emitChargingCards(value, continuation)
            else -> emitTariffs(value, continuation)
        }
    }

    private fun emitUserAddresses(value: Any?, continuation: Continuation<Any?>): Any? {
        // A frame of the matching class with the sign bit set is a resume, and removing the bit
        // restores its label (0x80000001 becomes 1). Anything else, including a frame of another
        // kind, is the caller's continuation and gets wrapped in a new frame.
        val frame = if (continuation is UserAddressesContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            UserAddressesContinuation(this, continuation)
        }
        val suspended = COROUTINE_SUSPENDED
        val target: FlowCollector<Any?>?
        val index: Int
        val mapped: List<Any?>
        when (frame.label) {
            0 -> {
                frame.result.getOrThrow()
                val items = value as ImmutableList<*>
                index = 0
                target = downstream
                // An empty provider list skips the request and still sends an empty list
                // downstream.
                if (items.isEmpty()) {
                    mapped = emptyList()
                } else {
                    frame.downstream = target
                    frame.index = 0
                    // label is set to 1 before the call, so if getUserAddresses suspends, the
                    // resume lands in branch 1 with the response in frame.result.
                    frame.label = 1
                    // Example: providers with ids "a" and "b" lead to getUserAddresses(listOf("a",
                    // "b"), frame).
                    val response = source.api.getUserAddresses(items.map { (it as Provider).id }, frame)
                    if (response === suspended) return suspended
                    mapped = (response as GetUserAddressesResponseDto).addressList.map { UserAddressMapper.toDomain(it) }
                }
            }
            1 -> {
                index = frame.index
                target = frame.downstream
                // A failed request is rethrown here, so nothing is sent downstream.
                val response = frame.result.getOrThrow()
                mapped = (response as GetUserAddressesResponseDto).addressList.map { UserAddressMapper.toDomain(it) }
            }
            2 -> {
                // Reached after the downstream call suspended and resumed; only a downstream
                // failure is left to surface before finishing.
                frame.result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The downstream reference is dropped from the frame before label 2 is set, so a resume
        // after the downstream call only checks for failure.
        frame.downstream = null
        frame.index = index
        frame.label = 2
        // A downstream suspension passes COROUTINE_SUSPENDED back up through emit; otherwise this
        // step completes at once.
        if (target!!.j(mapped, frame) === suspended) return suspended
        return Unit
    }

    private fun emitChargingCards(value: Any?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is ChargingCardsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ChargingCardsContinuation(this, continuation)
        }
        val suspended = COROUTINE_SUSPENDED
        val target: FlowCollector<Any?>?
        val index: Int
        val mapped: List<Any?>
        when (frame.label) {
            0 -> {
                frame.result.getOrThrow()
                val items = value as ImmutableList<*>
                index = 0
                target = downstream
                // No providers means no getChargingCards call, and an empty list goes downstream.
                if (items.isEmpty()) {
                    mapped = emptyList()
                } else {
                    frame.downstream = target
                    frame.index = 0
                    // Step 1 is recorded first, so a suspended getChargingCards resumes in the
                    // mapping branch.
                    frame.label = 1
                    val response = source.api.getChargingCards(items.map { (it as Provider).id }, frame)
                    if (response === suspended) return suspended
                    mapped = (response as GetChargingCardsResponseDto).chargingCardList.map { ChargingCardMapper.toDomain(it) }
                }
            }
            1 -> {
                index = frame.index
                target = frame.downstream
                // A failure from getChargingCards is rethrown here.
                val response = frame.result.getOrThrow()
                mapped = (response as GetChargingCardsResponseDto).chargingCardList.map { ChargingCardMapper.toDomain(it) }
            }
            2 -> {
                frame.result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        frame.downstream = null
        frame.index = index
        // Label 2 marks that only the downstream call remains; resuming there just rethrows its
        // failure.
        frame.label = 2
        if (target!!.j(mapped, frame) === suspended) return suspended
        return Unit
    }

    private fun emitTariffs(value: Any?, continuation: Continuation<Any?>): Any? {
        // Same state machine again; each tariff is copied field by field into
        // PelraDorTariffs.
        val frame = if (continuation is TariffsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            TariffsContinuation(this, continuation)
        }
        val suspended = COROUTINE_SUSPENDED
        val target: FlowCollector<Any?>?
        val index: Int
        val mapped: List<Any?>
        when (frame.label) {
            0 -> {
                frame.result.getOrThrow()
                val items = value as ImmutableList<*>
                index = 0
                target = downstream
                // Empty input yields an empty tariff list without calling getTariffs.
                if (items.isEmpty()) {
                    mapped = emptyList()
                } else {
                    frame.downstream = target
                    frame.index = 0
                    // Set before getTariffs so that its resumption is handled by branch 1.
                    frame.label = 1
                    val response = source.api.getTariffs(items.map { (it as Provider).id }, frame)
                    if (response === suspended) return suspended
                    mapped = (response as GetTariffsResponseDto).tariffList.map { tariff ->
                        PelraDorTariffs(tariff.pelraDorId, tariff.pelraDorName, tariff.providerId, tariff.tariffNames)
                    }
                }
            }
            1 -> {
                index = frame.index
                target = frame.downstream
                // A failed getTariffs call throws here.
                val response = frame.result.getOrThrow()
                mapped = (response as GetTariffsResponseDto).tariffList.map { tariff ->
                    PelraDorTariffs(tariff.pelraDorId, tariff.pelraDorName, tariff.providerId, tariff.tariffNames)
                }
            }
            2 -> {
                frame.result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        frame.downstream = null
        frame.index = index
        frame.label = 2
        if (target!!.j(mapped, frame) === suspended) return suspended
        return Unit
    }
}
