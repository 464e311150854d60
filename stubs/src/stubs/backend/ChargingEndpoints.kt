// Stand-in for the app backend's charge-process endpoints (ZallaRoApi: contract and ad-hoc start,
// status, details, retry, stop, active list) and for the payment provider's page that an ad-hoc
// start's redirectUrl opens. A process moves on one step each time the app polls it.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.OffsetDateTime

/**
 * Keeps charge processes in the shared StubState and moves them forward only in response to the
 * app's own requests. A start checks the card or the guest payment and stores a process. Each
 * status or details poll runs advance, which moves the process on by one step. A stop closes the
 * process and, if charging had begun, records a transaction from the accumulated energy. An ad-hoc
 * start paid by anything but a card waits until the stub's payment route is called; that route
 * approves it and redirects to the app's success address.
 */
internal class ChargingEndpoints(private val state: StubState, private val dtos: StubDtos) {
    private val clock = state.clock

    fun register(routes: Routes) = with(routes) {
        post("api/v1/charge-processes/adhoc/start", Access.OPTIONAL_USER) { startAdhoc(it) }
        post("api/v1/charge-processes/contract/start", Access.USER) { startContract(it) }
        get("api/v1/charge-processes/active", Access.OPTIONAL_USER) { call ->
            val providerIds = call.queryList("providerIds")
            val installationId = call.query("installationId")
            val active = state.processes.values.filter { p ->
                !p.terminal && (
                    (p.installationId != null && p.installationId == installationId) ||
                        (call.userId != null && p.userId == call.userId && (providerIds.isEmpty() || p.providerId in providerIds))
                    )
            }
            ok(obj("processes" to active.map(dtos::processPreview)))
        }
        get("api/v1/charge-processes/{id}", Access.OPTIONAL_USER) { call ->
            val process = polled(call)
            ok(dtos.process(process))
        }
        get("api/v1/charge-processes/{id}/details", Access.OPTIONAL_USER) { call -> ok(details(polled(call))) }
        post("api/v1/charge-processes/{id}/retry", Access.OPTIONAL_USER) { call ->
            val process = reachable(call)
            if (process.status !in setOf("FAILED_TO_START", "TIMEOUT", "FAILURE_FROM_BACKEND")) {
                conflict("a process in status ${process.status} cannot be retried", "E_CHARGE_RETRY")
            }
            process.status = if (process.type == "ADHOC") "PAYMENT_METHOD_APPROVED" else "CREATED"
            process.message = null
            process.timeToLive = null
            noContent()
        }
        post("api/v1/charge-processes/{id}/stop", Access.OPTIONAL_USER) { call ->
            stop(reachable(call))
            noContent()
        }

        add(Route("GET", "payment/charge/{id}", Access.PUBLIC, underApi = false, needsApiKey = false) { completePayment(it) })
    }

    // ---- starting

    private fun chargePointFor(evseId: String): Pair<Station, ChargePoint> {
        val found = state.chargePoint(evseId) ?: notFound("charge point $evseId")
        if (!state.operatorOf(found.first).hasAppBackend) conflict("charging through the app is not possible here", "E_VALIDATION")
        if (state.processes.values.any { !it.terminal && it.evseId == evseId }) conflict("the charge point is in use", "E_VALIDATION")
        return found
    }

    private fun startContract(call: Call): Reply {
        val user = call.user()
        val body = call.body()
        val card = state.cardsOf(user.id).firstOrNull { it.id == body.str("chargingCardId") } ?: notFound("charging card")
        if (card.status != "ACTIVE") conflict("the charging card is ${card.status}", "E_VALIDATION")
        val (station, point) = chargePointFor(body.nonBlank("evseId"))
        val contract = state.contracts.getValue(card.contractId)
        val process = ChargeProcess(
            newId(), "CONTRACT", point.evseId, station.id, station.operatorBdewId, clock.now(),
            state.offers.getValue(contract.offerId).tariffFor(station.operatorBdewId), point.current, "CREATED",
            userId = user.id, cardId = card.id, providerId = contract.providerId, paymentMethod = contract.paymentMethod,
        )
        state.processes[process.id] = process
        return Reply(201, dtos.process(process))
    }

    /**
     * A guest start: consent, billing data and payment are checked. A card already checked by
     * the payment provider (pseudoCardPan, or a stored card's payoneUserId) is approved at once;
     * otherwise the redirectUrl leads to the payment page first.
     */
    private fun startAdhoc(call: Call): Reply {
        val body = call.body()
        val installationId = body.nonBlank("installationId")
        val consent = body.obj("consent")
        if (!consent.bool("acceptedTermsAndConditions") || !consent.bool("acceptedTemporaryCharge")) {
            badRequest("terms and the temporary charge must be accepted")
        }
        val payment = body.obj("payment")
        val (station, point) = chargePointFor(payment.nonBlank("evseId"))
        val tariff = state.operatorOf(station).adhocTariff
        if (payment.str("tariffId") != tariff.id) conflict("the tariff has changed", "E_VALIDATION")
        val billing = payment.obj("billingData")
        billing.nonBlank("lastName")
        if (!billing.nonBlank("email").contains('@')) badRequest("billingData.email is not an e-mail address")
        billing.enum("country", COUNTRIES)
        val paymentData = payment.obj("paymentData")
        val method = paymentData.enum("paymentMethod", PAYMENT_METHODS)
        if (method !in station.paymentMethods) badRequest("$method is not accepted at this station")
        val redirects = paymentData.redirects()
        val pseudoCardPan = paymentData.strOrNull("pseudoCardPan")
        // A stored card comes with the payone user id it was saved under instead.
        if (method == "CREDIT_CARD" && pseudoCardPan.isNullOrBlank() && paymentData.strOrNull("payoneUserId") == null) {
            badRequest("pseudoCardPan or payoneUserId is required for CREDIT_CARD")
        }
        // A recurring request without a payoneUserId gets an id made up here from 100000000 plus
        // the current number of processes, where the real payment provider would issue one. With
        // neither, the reply carries null.
        val payoneUserId = paymentData.strOrNull("payoneUserId")?.toLongOrNull()
            ?: if (paymentData.boolOrNull("recurring") == true) (100_000_000L + state.processes.size) else null
        val approved = method == "CREDIT_CARD"
        val process = ChargeProcess(
            newId(), "ADHOC", point.evseId, station.id, station.operatorBdewId, clock.now(), tariff, point.current,
            if (approved) "PAYMENT_METHOD_APPROVED" else "CREATED",
            installationId = installationId, billing = billing.map, paymentMethod = method,
            maskedCreditCard = pseudoCardPan?.let { "************" + it.takeLast(4) },
            paymentApproved = approved,
        )
        state.processes[process.id] = process
        val redirectUrl = if (approved) {
            redirects.success
        } else {
            state.paymentRedirects[process.id] = redirects
            "${dtos.rootUrl}payment/charge/${process.id}"
        }
        return Reply(201, obj("zallaRo" to dtos.process(process), "redirectUrl" to redirectUrl, "payoneUserId" to payoneUserId))
    }

    private fun completePayment(call: Call): Reply {
        val process = state.processes[call.params[0]] ?: notFound("payment")
        val redirects = state.paymentRedirects.remove(process.id) ?: notFound("open payment")
        process.paymentApproved = true
        if (process.status == "CREATED") process.status = "PAYMENT_METHOD_APPROVED"
        return redirect(redirects.success)
    }

    // ---- status

    /** A contract process is its owner's; an ad-hoc process is reached through its id alone. */
    private fun reachable(call: Call): ChargeProcess {
        val process = state.processes[call.params[0]] ?: notFound("charge process ${call.params[0]}")
        if (process.type == "CONTRACT") {
            val userId = call.userId ?: throw ApiError(401, null, "authentication required")
            if (process.userId != userId) notFound("charge process ${process.id}")
        }
        return process
    }

    private fun polled(call: Call): ChargeProcess {
        val type = call.query("zallaRoType") ?: badRequest("zallaRoType is required")
        if (type !in setOf("CONTRACT", "ADHOC")) badRequest("zallaRoType: unknown value $type")
        val process = reachable(call)
        if (process.type != type) notFound("$type charge process ${process.id}")
        advance(process)
        return process
    }

    /**
     * One step per poll: created (and, ad hoc, paid) -> ready to connect -> charging; while
     * charging, the energy grows with the time since the last poll.
     */
    private fun advance(p: ChargeProcess) {
        val now = clock.now()
        val point = state.chargePoint(p.evseId)?.second ?: return
        when (p.status) {
            "CREATED", "PAYMENT_METHOD_APPROVED" -> {
                if (p.type == "ADHOC" && !p.paymentApproved) return
                if (!point.available) {
                    p.status = "FAILED_TO_START"
                    p.message = if (point.operative) "Der Ladepunkt ist belegt." else "Der Ladepunkt ist außer Betrieb."
                } else {
                    p.status = "READY_TO_CONNECT"
                    p.timeToLive = now.plus(CONNECT_WINDOW)
                }
            }
            "READY_TO_CONNECT" -> {
                if (p.timeToLive?.isBefore(now) == true) {
                    p.status = "TIMEOUT"
                    p.message = "Es wurde kein Fahrzeug angeschlossen."
                } else {
                    p.status = "STARTED"
                    p.initiated = now
                    p.updated = now
                    p.timeToLive = null
                    point.occupied = true
                }
            }
            "STARTED" -> charge(p, point, now)
        }
    }

    private fun charge(p: ChargeProcess, point: ChargePoint, now: OffsetDateTime) {
        val last = p.updated ?: now
        // The energy is not measured but simulated. The hours since the last poll are multiplied
        // by the lower of the point's maximum power and the fixed car power. For example, 30
        // minutes at a 22 kW AC point add min(22, 11) × 0.5 = 5.5 kWh.
        val hours = BigDecimal(Duration.between(last, now).seconds).divide(BigDecimal(3600), 6, RoundingMode.HALF_UP)
        val power = BigDecimal(minOf(point.maxPowerKw, if (point.current == "DC") DC_CAR_KW else AC_CAR_KW))
        p.consumedKwh = p.consumedKwh.add(power.multiply(hours)).setScale(3, RoundingMode.HALF_UP)
        p.updated = now
    }

    /** Ends the process; a charge that ran becomes a transaction. A finished process stays as it is. */
    private fun stop(p: ChargeProcess) {
        if (p.terminal) return
        val now = clock.now()
        val point = state.chargePoint(p.evseId)?.second
        if (p.status == "STARTED" && point != null) {
            charge(p, point, now)
            point.occupied = false
        }
        p.status = "FINISHED"
        p.finished = now
        state.paymentRedirects.remove(p.id)
        val start = p.initiated ?: return
        val contract = p.cardId?.let { state.cards[it] }?.let { state.contracts[it.contractId] }
        val transaction = Transaction(
            newId(), "CHARGING_SESSIONS", now, p.price(now), p.paymentMethod ?: "INVOICE", "PENDING",
            chargingStatus = "SUCCESS", userId = p.userId, providerId = p.providerId, contractId = contract?.id, cardId = p.cardId,
            installationId = p.installationId, maskedCreditCard = p.maskedCreditCard, billing = p.billing,
            charging = ChargingData(start, now, p.consumedKwh.setScale(2, RoundingMode.HALF_UP), p.evseId, p.stationId, p.operatorBdewId),
        )
        state.transactions[transaction.id] = transaction
    }

    private fun details(p: ChargeProcess): Map<String, Any?> {
        val station = state.stations.getValue(p.stationId)
        val contract = p.cardId?.let { state.cards[it] }?.let { state.contracts[it.contractId] }
        return obj(
            "zallaRo" to dtos.process(p),
            "chargeStation" to dtos.stationPreview(station),
            "chargeStationAddress" to dtos.address(station.address),
            "operator" to dtos.operator(state.operatorOf(station)),
            "provider" to p.providerId?.let { dtos.provider(state.providers.getValue(it)) },
            "appliedPricingBlock" to dtos.pricingBlock(p.tariff, p.current),
            "contractBillingAddress" to contract?.let { dtos.billingAddress(state.addresses.getValue(it.billingAddressId)) },
            "adhocBillingAddress" to p.billing?.let { b ->
                obj(*listOf("lastName", "email", "country", "firstName", "company", "street", "addressAddition", "zip", "city")
                    .map { it to b[it] }.toTypedArray())
            },
        )
    }

    companion object {
        /** How long a started process waits for the car to be plugged in. */
        val CONNECT_WINDOW: Duration = Duration.ofMinutes(3)

        /** What the (imagined) car draws at most. */
        const val AC_CAR_KW = 11.0
        const val DC_CAR_KW = 100.0
    }
}
