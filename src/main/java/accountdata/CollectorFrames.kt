package accountdata

import app.api3.UserApi
import app.charging4.ChargingCard
import app.charging4.ProviderId
import app.ui2.ChargingCardMapper
import de.syletec.ladeapp.apimodel.model.ChargingCardDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import app.model.ProviderEntity
import app.ui2.ProfileMappers
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Calls of MappingCollector's state machines, which pass their frame as the continuation: each one
// runs the suspend call with that frame as its completion and returns COROUTINE_SUSPENDED or the
// result, as a compiled suspend call does.

/** Emits [value] downstream; the frame resumes when the collector has taken it. */
internal fun FlowCollector<Any?>.j(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

/** GET users/addresses for the given providers. */
internal fun UserApi.getUserAddresses(providerIds: List<ProviderId>, continuation: Continuation<Any?>): Any? =
    suspend { getUserAddresses(providerIds.map { it.value }) }.startCoroutineUninterceptedOrReturn(continuation)

/** GET users/charging-cards for the given providers. */
internal fun UserApi.getChargingCards(providerIds: List<ProviderId>, continuation: Continuation<Any?>): Any? =
    suspend { getChargingCards(providerIds.map { it.value }) }.startCoroutineUninterceptedOrReturn(continuation)

/** GET users/tariffs for the given providers. */
internal fun UserApi.getTariffs(providerIds: List<ProviderId>, continuation: Continuation<Any?>): Any? =
    suspend { getTariffs(providerIds.map { it.value }) }.startCoroutineUninterceptedOrReturn(continuation)

internal fun ChargingCardMapper.toDomain(dto: ChargingCardDto): ChargingCard = toChargingCard(dto)

/**
 * The user's data at the stored providers, loaded again each time the provider list changes:
 * [kind] 0 the account addresses, 1 the charging cards, otherwise the tariffs (see MappingCollector).
 */
internal fun ProviderMappingFlow(providers: Flow<List<ProviderEntity>>, source: ProfileRepository, kind: Int): Flow<Any?> =
    flow {
        providers.map { list -> with(ProfileMappers) { list.map { it.toRecordModel() } }.toImmutableList() }
            .collect(MappingCollector(this, source, kind))
    }
