// Stand-in for the app backend's response mapping: turns the stub's state into JSON objects shaped
// as the app's DTOs in de.syletec.ladeapp.apimodel.model (names as their Moshi adapters read them).
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.temporal.TemporalAdjusters

/** Renders state as DTO maps; [rootUrl] is the stub's own root, for links back to it. */
internal class StubDtos(private val state: StubState, val rootUrl: String) {
    private val baseUrl get() = rootUrl + "client-api/"
    private val now get() = state.clock.now()

    fun price(value: BigDecimal) = obj("currency" to "EUR", "value" to value.setScale(2, RoundingMode.HALF_UP))

    fun coordinates(latitude: BigDecimal, longitude: BigDecimal) =
        obj("latitude" to latitude.setScale(6, RoundingMode.HALF_UP).toPlainString(), "longitude" to longitude.setScale(6, RoundingMode.HALF_UP).toPlainString())

    fun address(a: PostalAddress) = obj(
        "streetName" to a.street, "houseNumber" to a.houseNumber, "city" to a.city, "zipCode" to a.zipCode, "country" to a.country,
    )

    fun duration(amount: Int, unit: String) = obj("duration" to amount, "unit" to unit)

    fun image(uri: String, tag: String) = obj("imageUri" to uri, "thumbnailUri" to uri, "tag" to tag)

    // ---- providers, operators, users

    fun provider(p: Provider) = obj(
        "id" to p.id,
        "bdewId" to p.bdewId,
        "operatorBdewId" to p.operatorBdewId,
        "name" to p.name,
        "logo" to image("https://images.example/providers/${p.bdewId.lowercase()}.png", "OWNER_LOGO"),
        "brandingColors" to obj(
            "light" to obj("primary" to p.primaryColor, "secondary" to p.secondaryColor),
            "dark" to obj("primary" to p.secondaryColor, "secondary" to p.primaryColor),
        ),
        "contact" to obj("email" to p.email, "phoneNumber" to p.phone),
        "address" to address(p.address),
        "electricityResellEnabled" to p.electricityResellEnabled,
        "legalDocuments" to obj(
            "termsOfService" to "${p.legalBaseUrl}/agb.pdf",
            "dataProtection" to "${p.legalBaseUrl}/datenschutz.pdf",
            "upcomingTermsOfService" to p.upcomingTermsFrom?.let {
                obj("url" to "${p.legalBaseUrl}/agb-neu.pdf", "validFrom" to it, "consentRequired" to true, "reminder" to it.minusDays(23))
            },
            "rightOfWithdrawal" to "${p.legalBaseUrl}/widerruf.pdf",
        ),
    )

    fun operator(o: Operator) = obj(
        "id" to o.id,
        "bdewId" to o.bdewId,
        "name" to o.name,
        "logo" to image("https://images.example/operators/${o.bdewId.lowercase()}.png", "OPERATOR_LOGO"),
        "contact" to obj("email" to o.email, "phoneNumber" to o.phone),
        "reservationAmount" to o.reservationAmount?.let(::price),
    )

    fun operatorPreview(o: Operator) = obj("bdewId" to o.bdewId, "partnerName" to o.name)

    fun customer(c: Customer): Map<String, Any?> {
        val user = state.users.getValue(c.userId)
        val provider = state.providers.getValue(c.providerId)
        return obj(
            "id" to c.id,
            "provider" to provider(provider),
            "type" to c.type,
            "status" to c.status,
            "changeEmailUrl" to "${provider.legalBaseUrl.substringBeforeLast('/')}/konto/email?customer=${c.id}",
            "orderCardUrl" to "${provider.legalBaseUrl.substringBeforeLast('/')}/konto/karte?customer=${c.id}",
            "pendingDocumentAcceptances" to c.pendingDocuments.map {
                obj(
                    "category" to it.category, "documentId" to it.documentId, "documentUrl" to it.documentUrl,
                    "validFrom" to it.validFrom, "reminder" to it.reminder,
                )
            },
            "version" to c.version,
            "contactPhoneNumber" to c.phoneNumber,
            "company" to c.companyName?.let { obj("name" to it, "vatId" to c.companyVatId) },
        )
    }

    fun user(u: User) = obj(
        "id" to u.id,
        "firstName" to u.firstName,
        "lastName" to u.lastName,
        "email" to u.email,
        "customerList" to state.customersOf(u.id).map(::customer),
        "salutation" to u.salutation,
        "primaryProviderId" to u.primaryProviderId,
    )

    fun userAddress(a: UserAddress) = obj(
        "id" to a.id,
        "providerId" to a.providerId,
        // Deprecated and required (MR, MRS or MX); salutationV2 is null for an address without one.
        "salutation" to (a.salutation ?: "MX"),
        "firstName" to a.firstName,
        "lastName" to a.lastName,
        "address" to address(a.address),
        "usedByContract" to state.contracts.values.any {
            it.status !in ENDED && (it.billingAddressId == a.id || it.shippingAddressId == a.id)
        },
        "version" to a.version,
        "salutationV2" to a.salutation,
        "company" to a.companyName?.let { obj("name" to it, "vatId" to a.companyVatId) },
        "electricityReseller" to a.electricityReseller,
    )

    fun card(c: ChargingCard) = obj(
        "id" to c.id,
        "customerId" to c.customerId,
        "contractId" to c.contractId,
        "pelraDorName" to state.offers.getValue(state.contracts.getValue(c.contractId).offerId).name,
        "status" to c.status,
        "expiredCardUrl" to "${state.providerOfCard(c).legalBaseUrl.substringBeforeLast('/')}/konto/karte-ersetzen?card=${c.id}",
        "version" to c.version,
        "description" to c.description,
        "activatedAt" to c.activatedAt,
    )

    // ---- offers, tariffs, contracts

    fun tariffBlock(t: Tariff, current: String) = obj(
        "isFreeOfCharge" to false,
        "usageTimePrices" to listOfNotNull(usageTimePrice(t)),
        "energyPrices" to listOf(obj("startTime" to LocalTime.MIDNIGHT, "grossPrice" to price(t.perKwh(current)))),
        "startingFees" to listOfNotNull(t.startingFee?.let { obj("startTime" to LocalTime.MIDNIGHT, "grossPrice" to price(it)) }),
    )

    private fun usageTimePrice(t: Tariff) = t.blockingPerMinute?.let {
        obj(
            "startTime" to LocalTime.MIDNIGHT,
            "interval" to duration(1, "MINUTES"),
            "grossIntervalPrice" to price(BigDecimal.ZERO),
            "usageTimeRestrictions" to listOf(
                obj("startsAt" to duration(t.blockingAfterMinutes, "MINUTES"), "interval" to duration(1, "MINUTES"), "grossIntervalPrice" to price(it)),
            ),
        )
    }

    fun contractTariff(t: Tariff) = obj(
        "components" to listOf("AC", "DC").map { obj("currentType" to it, "defaultPricingCondition" to tariffBlock(t, it)) },
        "tariffName" to t.name,
    )

    fun tariffs(offer: Offer) = obj(
        "basicTariff" to contractTariff(offer.basicTariff),
        "specificTariffs" to offer.specificTariffs.map(::contractTariff),
    )

    /** One charge point's price as a PricingBlockDto. */
    fun pricingBlock(t: Tariff, current: String) = obj(
        "isFreeOfCharge" to false,
        "currentType" to current,
        "energyPrice" to obj("startTime" to LocalTime.MIDNIGHT, "grossPrice" to price(t.perKwh(current))),
        "usageTimePrice" to usageTimePrice(t),
        "startingFee" to t.startingFee?.let { obj("startTime" to LocalTime.MIDNIGHT, "grossPrice" to price(it)) },
    )

    private fun offerFees(o: Offer) = arrayOf(
        "setupFeeGross" to price(o.setupFee),
        "monthlyFeeList" to o.monthlyFees.map { (from, fee) -> obj("fromMonth" to from, "grossPrice" to price(fee)) },
        "cardOrderFee" to price(o.cardOrderFee),
        "monthlyCardBaseFee" to price(o.monthlyCardFee),
        "paymentMethodList" to o.paymentMethods,
        "maxCountOfCards" to o.maxCards,
        "additionalInformation" to o.additionalInformation,
    )

    fun offerPreview(o: Offer) = obj(
        "id" to o.id,
        "pelraDorName" to o.name,
        "publishType" to o.publishType,
        *offerFees(o),
        "tariffsPreview" to (listOf(o.basicTariff) + o.specificTariffs).map { t ->
            obj(
                "name" to t.name,
                "type" to t.type,
                "componentsPreview" to listOf("AC", "DC").map {
                    obj("currentType" to it, "unrestrictedGrossEnergyPrice" to price(t.perKwh(it)))
                },
            )
        },
    )

    fun offer(o: Offer) = obj(
        "id" to o.id,
        "pelraDorName" to o.name,
        *offerFees(o),
        "furtherContractInformationUrl" to "${state.providers.getValue(o.providerId).legalBaseUrl}/tarife/${o.id}.pdf",
        "initialDuration" to duration(o.initialMonths, "MONTHS"),
        "cancellationNoticePeriod" to duration(o.noticeMonths, "MONTHS"),
        "cancellationTime" to o.cancellationTime,
        "automaticRenewalDuration" to o.renewalMonths?.let { duration(it, "MONTHS") },
    )

    fun offerTariffNames(c: Contract): Map<String, Any?> {
        val o = state.offers.getValue(c.offerId)
        return obj(
            "providerId" to c.providerId, "pelraDorId" to o.id, "pelraDorName" to o.name,
            "tariffNames" to (listOf(o.basicTariff) + o.specificTariffs).map { it.name },
        )
    }

    fun contractPreview(c: Contract) = obj(
        "providerId" to c.providerId,
        "contractId" to c.id,
        "status" to c.status,
        "pelraDorName" to state.offers.getValue(c.offerId).name,
        "startedDateTime" to c.started,
        "endDateTime" to c.end,
    )

    /** A contract may end on notice (at the earliest after its first term) or at once. */
    fun possibleCancellations(c: Contract): List<Map<String, Any?>> {
        if (c.status !in setOf("ACTIVE", "CONFIRMED")) return emptyList()
        return listOf(
            obj("contractCancellationType" to "NOTICE_PERIOD", "contractEndDateTime" to noticeEnd(c)),
            obj("contractCancellationType" to "EXTRAORDINARILY", "contractEndDateTime" to now),
        )
    }

    fun noticeEnd(c: Contract): OffsetDateTime {
        val o = state.offers.getValue(c.offerId)
        var end = now.plusMonths(o.noticeMonths.toLong())
        val firstTermEnd = c.started.plusMonths(o.initialMonths.toLong())
        if (end.isBefore(firstTermEnd)) end = firstTermEnd
        if (o.cancellationTime == "END_OF_MONTH") {
            end = end.with(TemporalAdjusters.lastDayOfMonth()).withHour(23).withMinute(59).withSecond(59)
        }
        return end
    }

    /** Withdrawal is open for 14 days after the start. */
    fun revocable(c: Contract) = c.status in setOf("ACTIVE", "REQUESTED", "CONFIRMED") && now.isBefore(c.started.plusDays(14))

    fun contract(c: Contract): Map<String, Any?> {
        val o = state.offers.getValue(c.offerId)
        return obj(
            "contractId" to c.id,
            "status" to c.status,
            "startedDateTime" to c.started,
            "billingAddress" to userAddress(state.addresses.getValue(c.billingAddressId)),
            "shippingAddress" to userAddress(state.addresses.getValue(c.shippingAddressId)),
            "paymentMethod" to c.paymentMethod,
            "countOfAssignedCards" to state.cards.values.count { it.contractId == c.id },
            "countOfOrderedCards" to c.countOfOrderedCards,
            "nextPossibleCancellations" to possibleCancellations(c),
            "isRevocable" to revocable(c),
            "pelraDor" to offer(o),
            "provider" to provider(state.providers.getValue(c.providerId)),
            "version" to c.version,
            "endDateTime" to c.end,
            "paymentDescription" to c.paymentDescription,
        )
    }

    // ---- stations

    fun openingState(s: Station): String {
        val hours = s.openingHours ?: return "OPEN"
        val local = now.atZoneSameInstant(StubClock.ZONE)
        val time = local.toLocalTime()
        val openToday = local.dayOfWeek in hours.days
        val open = openToday && !time.isBefore(hours.from) && time.isBefore(hours.to)
        return when {
            open && time.plusMinutes(30).let { it.isAfter(hours.to) || it.isBefore(time) } -> "CLOSES_SOON"
            open -> "OPEN"
            openToday && time.isBefore(hours.from) && time.plusMinutes(30) >= hours.from -> "OPENS_SOON"
            else -> "CLOSED"
        }
    }

    fun liveStatus(s: Station) = when {
        s.points.any { it.available } -> "AVAILABLE"
        else -> "NOT_AVAILABLE"
    }

    fun pointCounts(s: Station) = obj("availableCount" to s.points.count { it.available }, "totalCount" to s.points.size)

    fun stationForMap(s: Station) = obj(
        "stationId" to s.id,
        "coordinates" to coordinates(s.latitude, s.longitude),
        "openingState" to openingState(s),
        "liveStatus" to liveStatus(s),
        "roaming" to s.roaming,
        "hasReducedPrice" to s.points.any { it.reducedPrice },
        "chargePoints" to pointCounts(s),
    )

    fun stationPreview(s: Station) = obj(
        "stationId" to s.id,
        "locationName" to s.name,
        "operatorName" to state.operatorOf(s).name,
        "address" to address(s.address),
        "chargePoints" to pointCounts(s),
        "coordinates" to coordinates(s.latitude, s.longitude),
        "openingState" to openingState(s),
        "liveStatus" to liveStatus(s),
        "hasReducedPrice" to s.points.any { it.reducedPrice },
        "roaming" to s.roaming,
        "restrictionTypeList" to s.restrictionTypes,
    )

    fun chargePoint(p: ChargePoint) = obj(
        "evseId" to p.evseId,
        "liveStatus" to if (!p.operative) "UNKNOWN" else if (p.occupied) "NOT_AVAILABLE" else "AVAILABLE",
        "chargePointStatus" to if (p.operative) "OPERATIVE" else "INOPERATIVE",
        "plugTypeList" to p.plugs,
        "parkingSpotList" to emptyList<Any>(),
        "generalLocation" to p.location,
        "reducedPrice" to p.reducedPrice,
        "ratings" to obj(
            "maximumPower" to p.maxPowerKw,
            "guaranteedPower" to p.maxPowerKw,
            "nominalVoltage" to if (p.current == "DC") 800 else 400,
        ),
    )

    fun openingTimes(s: Station): Map<String, Any?> {
        val hours = s.openingHours
        return obj(
            "twentyfourseven" to (hours == null),
            "regularHours" to (hours?.days?.sorted()?.map { obj("weekday" to it.name, "periodBegin" to hours.from, "periodEnd" to hours.to) } ?: emptyList()),
            "exceptionalOpenings" to emptyList<Any>(),
            "exceptionalClosings" to emptyList<Any>(),
            "closedCharging" to false,
        )
    }

    fun appChargingPossible(possible: String, reason: String? = null) = obj("chargingPossible" to possible, "reason" to reason)

    // ---- charge processes, transactions, invoices

    fun billingAddress(a: UserAddress) = obj(
        "firstName" to a.firstName, "lastName" to a.lastName, "streetName" to a.address.street, "houseNumber" to a.address.houseNumber,
        "city" to a.address.city, "zipCode" to a.address.zipCode, "companyName" to a.companyName, "country" to a.address.country,
    )

    fun process(p: ChargeProcess) = obj(
        "id" to p.id,
        "type" to p.type,
        "status" to p.status,
        "createdDateTime" to p.created,
        "evseId" to p.evseId,
        "operatorBdewId" to p.operatorBdewId,
        "contractData" to p.cardId?.let { obj("chargingCardId" to it, "providerId" to p.providerId) },
        "adhocData" to p.billing?.let {
            obj(
                "tariffId" to p.tariff.id, "lastName" to it["lastName"], "firstName" to it["firstName"], "country" to it["country"],
                "email" to it["email"], "acceptedTermsAndConditionsDateTime" to p.created, "acceptedDataPolicyDateTime" to p.created,
                "maskedCreditCard" to p.maskedCreditCard, "paymentMethod" to p.paymentMethod,
            )
        },
        "liveData" to p.initiated?.let {
            obj("updatedAt" to p.updated, "consumedEnergyKwh" to p.consumedKwh, "currentPrice" to price(p.price(p.finished ?: p.updated ?: it)))
        },
        "message" to p.message,
        "timeToLive" to p.timeToLive,
        "chargingInitiatedDateTime" to p.initiated,
        "chargingFinishedDateTime" to p.finished,
    )

    fun processPreview(p: ChargeProcess) = obj(
        "id" to p.id, "chargingInitiatedDateTime" to (p.initiated ?: p.created), "status" to p.status,
    )

    fun transaction(t: Transaction) = obj(
        "id" to t.id,
        "type" to t.type,
        "createdDateTime" to t.created,
        "providerId" to t.providerId,
        "billingStatus" to t.billingStatus,
        "priceStatus" to t.priceStatus,
        "chargingStatus" to t.chargingStatus,
        "totalGrossPrice" to price(t.gross),
    )

    fun transactionDetails(t: Transaction): Map<String, Any?> {
        val contract = t.contractId?.let { state.contracts[it] }
        val net = t.gross.divide(BigDecimal("1.19"), 2, RoundingMode.HALF_UP)
        return obj(
            "id" to t.id,
            "type" to t.type,
            "paymentDetails" to obj(
                "priceStatus" to t.priceStatus,
                "paymentMethod" to t.paymentMethod,
                "billingStatus" to t.billingStatus,
                "invoiceId" to t.invoiceId,
                "maskedCreditCard" to t.maskedCreditCard,
                "totalGrossPrice" to price(t.gross),
                "totalNetPrice" to price(net),
                "attachments" to t.invoiceId?.let { listOf(attachment(it)) },
            ),
            "createdDateTime" to t.created,
            "provider" to t.providerId?.let { provider(state.providers.getValue(it)) },
            "contractId" to t.contractId,
            // A guest's billing data carries the house number as its addressAddition (as the app fills it in).
            "billingAddress" to (contract?.let { billingAddress(state.addresses.getValue(it.billingAddressId)) } ?: t.billing?.let {
                obj(
                    "firstName" to (it["firstName"] ?: ""), "lastName" to it["lastName"], "streetName" to (it["street"] ?: ""),
                    "houseNumber" to (it["addressAddition"] ?: ""), "city" to (it["city"] ?: ""), "zipCode" to (it["zip"] ?: ""),
                    "companyName" to it["company"], "country" to it["country"],
                )
            }),
            "chargingData" to t.charging?.let { c ->
                val station = state.stations.getValue(c.stationId)
                obj(
                    "start" to c.start,
                    "end" to c.end,
                    "duration" to duration(java.time.Duration.between(c.start, c.end).toMinutes().toInt(), "MINUTES"),
                    "chargedKwh" to c.kwh,
                    "chargePoint" to obj(
                        "evseId" to c.evseId, "stationId" to c.stationId, "locationName" to station.name,
                        "address" to address(station.address), "coordinates" to coordinates(station.latitude, station.longitude),
                    ),
                    "operator" to operator(state.operators.getValue(c.operatorBdewId)),
                )
            },
            "chargingCardId" to t.cardId,
        )
    }

    fun attachmentUri(invoiceId: String) = "${baseUrl}api/v1/users/invoices/$invoiceId/attachments/invoice.pdf"

    private fun attachment(invoiceId: String) = obj("fileType" to "INVOICE", "uri" to attachmentUri(invoiceId))

    fun invoicePreview(i: Invoice) = obj(
        "id" to i.id, "providerId" to i.providerId, "status" to i.status, "createdDateTime" to i.created,
        "totalGrossPrice" to price(i.gross),
    )

    fun invoice(i: Invoice) = obj(
        "id" to i.id,
        "provider" to provider(state.providers.getValue(i.providerId)),
        "contractId" to i.contractId,
        "status" to i.status,
        "statusHistory" to i.history.map { (status, at) -> obj("status" to status, "changeDateTime" to at) },
        "attachments" to listOf(attachment(i.id)),
        "totalGrossPrice" to price(i.gross),
        "createdDateTime" to i.created,
    )

    fun error(status: Int, path: String, message: String, code: String?) = obj(
        "timestamp" to now, "path" to path, "httpCode" to status, "message" to message,
        "traceId" to java.util.UUID.randomUUID().toString().replace("-", ""), "errorCode" to code,
    )

    companion object {
        val ENDED = setOf("CANCELED", "TERMINATED", "REVOKED", "EXPIRED")
    }
}
