// Stand-in for the app backend's data store: the in-memory state the stub backend works on, and
// the small data set it starts with (one user, two providers with offers and tariffs, stations,
// cards, contracts, transactions and invoices).
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

internal fun eur(value: String): BigDecimal = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)

internal fun newId(): String = UUID.randomUUID().toString()

/** Server time; tests move it forward to expire tokens or let time pass. */
internal class StubClock {
    @Volatile
    var offset: Duration = Duration.ZERO

    fun now(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC).plus(offset).truncatedTo(ChronoUnit.SECONDS)

    fun today(): LocalDate = now().atZoneSameInstant(ZONE).toLocalDate()

    companion object {
        /** Opening hours and calendar days are those of the stations' zone. */
        val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
    }
}

internal class PostalAddress(
    var street: String,
    var houseNumber: String,
    var zipCode: String,
    var city: String,
    var country: String = "DE",
)

internal class User(
    val id: String,
    val email: String,
    /** Null for a user created by a registration who has not set a password yet. */
    var password: String?,
    var firstName: String,
    var lastName: String,
    var salutation: String?,
    var primaryProviderId: String?,
)

internal class PendingDocument(
    val category: String,
    val documentId: String,
    val documentUrl: String,
    val validFrom: LocalDate,
    val reminder: LocalDate,
)

internal class Customer(
    val id: String,
    val userId: String,
    val providerId: String,
    val type: String,
    var status: String = "ACTIVE",
    var version: Int = 1,
    var phoneNumber: String? = null,
    var companyName: String? = null,
    var companyVatId: String? = null,
    var marketingConsent: Boolean = false,
    val pendingDocuments: MutableList<PendingDocument> = mutableListOf(),
)

internal class Provider(
    val id: String,
    val bdewId: String,
    val operatorBdewId: String,
    val name: String,
    val primaryColor: String,
    val secondaryColor: String,
    val email: String,
    val phone: String,
    val address: PostalAddress,
    val electricityResellEnabled: Boolean,
    val legalBaseUrl: String,
    val upcomingTermsFrom: LocalDate? = null,
)

internal class Operator(
    val id: String,
    val bdewId: String,
    val name: String,
    val email: String,
    val phone: String,
    /** Whether the app can start charging at this operator's stations. */
    val hasAppBackend: Boolean,
    /** The price for guests (ad-hoc charging) at this operator's stations. */
    val adhocTariff: Tariff,
    val reservationAmount: BigDecimal?,
)

internal class Tariff(
    val id: String,
    val name: String,
    /** BASIC applies everywhere, NETWORK only at [operatorBdewIds]. */
    val type: String,
    val acPerKwh: BigDecimal,
    val dcPerKwh: BigDecimal,
    val startingFee: BigDecimal? = null,
    val blockingPerMinute: BigDecimal? = null,
    val blockingAfterMinutes: Int = 240,
    val operatorBdewIds: Set<String> = emptySet(),
    /** The most that a charge's usage time costs. */
    val maxUsageTimePrice: BigDecimal? = null,
) {
    fun perKwh(current: String): BigDecimal = if (current == "DC") dcPerKwh else acPerKwh
}

internal class Offer(
    val id: String,
    val providerId: String,
    val name: String,
    val publishType: String,
    val setupFee: BigDecimal,
    /** Monthly fee by first month it applies from. */
    val monthlyFees: List<Pair<Int, BigDecimal>>,
    val cardOrderFee: BigDecimal,
    val monthlyCardFee: BigDecimal,
    val maxCards: Int,
    val paymentMethods: List<String>,
    val basicTariff: Tariff,
    val specificTariffs: List<Tariff>,
    val initialMonths: Int,
    val noticeMonths: Int,
    val cancellationTime: String,
    val renewalMonths: Int?,
    val additionalInformation: String?,
    /** The code a PRIVATE offer is found by. */
    val activationCode: String? = null,
) {
    /** The tariff a charge at an operator's station is priced with. */
    fun tariffFor(operatorBdewId: String): Tariff =
        specificTariffs.firstOrNull { operatorBdewId in it.operatorBdewIds } ?: basicTariff
}

internal class UserAddress(
    val id: String,
    val userId: String,
    val providerId: String,
    var salutation: String?,
    var firstName: String,
    var lastName: String,
    val address: PostalAddress,
    var companyName: String? = null,
    var companyVatId: String? = null,
    var electricityReseller: Boolean? = null,
    var version: Int = 1,
)

internal class Contract(
    val id: String,
    val userId: String,
    val customerId: String,
    val providerId: String,
    val offerId: String,
    var status: String,
    val started: OffsetDateTime,
    var billingAddressId: String,
    var shippingAddressId: String,
    val paymentMethod: String,
    val countOfOrderedCards: Int,
    var version: Int = 1,
    var end: OffsetDateTime? = null,
    val paymentDescription: String? = null,
)

internal class ChargingCard(
    val id: String,
    val customerId: String,
    val contractId: String,
    var status: String,
    var description: String?,
    val activatedAt: OffsetDateTime?,
    var version: Int = 1,
)

internal class ChargePoint(
    val evseId: String,
    val current: String,
    val maxPowerKw: Double,
    val plugs: List<String>,
    var operative: Boolean = true,
    /** A car is plugged in (set by a running charge process or by the seed). */
    var occupied: Boolean = false,
    val reducedPrice: Boolean = false,
    val location: String = "ON_STREET",
) {
    val available get() = operative && !occupied
}

internal class OpeningHours(val days: Set<java.time.DayOfWeek>, val from: LocalTime, val to: LocalTime)

internal class Station(
    val id: String,
    val name: String,
    val latitude: BigDecimal,
    val longitude: BigDecimal,
    val address: PostalAddress,
    val operatorBdewId: String,
    val roaming: Boolean,
    val points: List<ChargePoint>,
    /** Null means open around the clock. */
    val openingHours: OpeningHours? = null,
    val restrictionTypes: List<String> = emptyList(),
    val paymentMethods: List<String> = listOf("CREDIT_CARD", "PAYPAL"),
    val imageUri: String? = null,
    val note: String? = null,
)

internal class Session(
    val userId: String,
    var accessToken: String,
    var accessExpires: OffsetDateTime,
    var refreshToken: String,
    var refreshExpires: OffsetDateTime,
)

internal class ChargeProcess(
    val id: String,
    val type: String,
    val evseId: String,
    val stationId: String,
    val operatorBdewId: String,
    val created: OffsetDateTime,
    val tariff: Tariff,
    val current: String,
    var status: String,
    val userId: String? = null,
    val cardId: String? = null,
    val providerId: String? = null,
    val installationId: String? = null,
    val billing: Map<String, Any?>? = null,
    val paymentMethod: String? = null,
    val maskedCreditCard: String? = null,
    var paymentApproved: Boolean = false,
    var initiated: OffsetDateTime? = null,
    var finished: OffsetDateTime? = null,
    var consumedKwh: BigDecimal = BigDecimal.ZERO,
    var updated: OffsetDateTime? = null,
    var timeToLive: OffsetDateTime? = null,
    var message: String? = null,
) {
    val terminal get() = status in TERMINAL

    /** Energy, starting fee and blocking fee up to [until]. */
    fun price(until: OffsetDateTime): BigDecimal {
        var total = consumedKwh.multiply(tariff.perKwh(current))
        val start = initiated ?: return BigDecimal.ZERO.setScale(2)
        tariff.startingFee?.let { total = total.add(it) }
        tariff.blockingPerMinute?.let {
            val blocked = Duration.between(start, until).toMinutes() - tariff.blockingAfterMinutes
            if (blocked > 0) total = total.add(it.multiply(BigDecimal(blocked)))
        }
        return total.setScale(2, RoundingMode.HALF_UP)
    }

    companion object {
        val TERMINAL = setOf("FINISHED", "FAILED_TO_START", "FAILURE_FROM_BACKEND", "PAYMENT_METHOD_ERROR", "TIMEOUT")
    }
}

internal class PaymentRedirects(val success: String)

internal class ChargingData(
    val start: OffsetDateTime,
    val end: OffsetDateTime,
    val kwh: BigDecimal,
    val evseId: String,
    val stationId: String,
    val operatorBdewId: String,
)

internal class Transaction(
    val id: String,
    val type: String,
    val created: OffsetDateTime,
    val gross: BigDecimal,
    val paymentMethod: String,
    var billingStatus: String,
    val chargingStatus: String? = null,
    val priceStatus: String = "CALCULATED",
    val userId: String? = null,
    val providerId: String? = null,
    val contractId: String? = null,
    val cardId: String? = null,
    val installationId: String? = null,
    var invoiceId: String? = null,
    val maskedCreditCard: String? = null,
    val billing: Map<String, Any?>? = null,
    val charging: ChargingData? = null,
)

internal class Invoice(
    val id: String,
    val userId: String,
    val providerId: String,
    val contractId: String,
    val created: OffsetDateTime,
    val gross: BigDecimal,
    val history: MutableList<Pair<String, OffsetDateTime>>,
) {
    val status: String get() = history.last().first
}

/** Everything the stub backend knows; guarded by its own monitor. */
internal class StubState(val clock: StubClock) {
    var minVersionCode = "1"
    val users = linkedMapOf<String, User>()
    val customers = linkedMapOf<String, Customer>()
    val providers = linkedMapOf<String, Provider>()
    val operators = linkedMapOf<String, Operator>()
    val offers = linkedMapOf<String, Offer>()
    val addresses = linkedMapOf<String, UserAddress>()
    val contracts = linkedMapOf<String, Contract>()
    val cards = linkedMapOf<String, ChargingCard>()
    val stations = linkedMapOf<String, Station>()
    val sessions = mutableListOf<Session>()
    val processes = linkedMapOf<String, ChargeProcess>()
    val transactions = linkedMapOf<String, Transaction>()
    val invoices = linkedMapOf<String, Invoice>()

    /** Where the payment page stand-in sends the browser back to, by contract or charge process id. */
    val paymentRedirects = mutableMapOf<String, PaymentRedirects>()

    fun chargePoint(evseId: String): Pair<Station, ChargePoint>? {
        for (station in stations.values) {
            station.points.firstOrNull { it.evseId == evseId }?.let { return station to it }
        }
        return null
    }

    fun operatorOf(station: Station): Operator = operators.getValue(station.operatorBdewId)

    fun customersOf(userId: String) = customers.values.filter { it.userId == userId }

    fun cardsOf(userId: String): List<ChargingCard> {
        val own = customersOf(userId).map { it.id }.toSet()
        return cards.values.filter { it.customerId in own }
    }

    fun providerOfCard(card: ChargingCard): Provider = providers.getValue(customers.getValue(card.customerId).providerId)

    init {
        seed()
    }

    private fun seed() {
        val now = clock.now()
        val today = clock.today()

        operators["DESWN"] = Operator(
            "0b1d0000-0000-4000-8000-000000000001", "DESWN", "Stadtwerke Nordheim", "laden@swn.example", "+49 221 5550100",
            hasAppBackend = true,
            adhocTariff = Tariff("t-adhoc-swn", "Ad-hoc Nordheim", "BASIC", eur("0.59"), eur("0.69"), maxUsageTimePrice = eur("12.00")),
            reservationAmount = eur("50.00"),
        )
        operators["DEESD"] = Operator(
            "0b1d0000-0000-4000-8000-000000000002", "DEESD", "Energie Südtal", "service@esd.example", "+49 228 5550200",
            hasAppBackend = true,
            adhocTariff = Tariff(
                "t-adhoc-esd", "Ad-hoc Südtal", "BASIC", eur("0.55"), eur("0.65"),
                blockingPerMinute = eur("0.10"), blockingAfterMinutes = 240,
            ),
            reservationAmount = eur("40.00"),
        )
        operators["DERCN"] = Operator(
            "0b1d0000-0000-4000-8000-000000000003", "DERCN", "RoamCharge Netz", "hilfe@rcn.example", "+49 30 5550300",
            hasAppBackend = false,
            adhocTariff = Tariff("t-adhoc-rcn", "Ad-hoc RoamCharge", "BASIC", eur("0.79"), eur("0.89"), startingFee = eur("1.00")),
            reservationAmount = null,
        )

        val swn = Provider(
            "9a7e0000-0000-4000-8000-000000000001", "DESWN", "DESWN", "Stadtwerke Nordheim", "#0A5C8F", "#F2A900",
            "kundenservice@swn.example", "+49 221 5550101", PostalAddress("Am Wasserwerk", "3", "50667", "Köln"),
            electricityResellEnabled = false, legalBaseUrl = "https://swn.example/legal", upcomingTermsFrom = today.plusDays(30),
        )
        val esd = Provider(
            "9a7e0000-0000-4000-8000-000000000002", "DEESD", "DEESD", "Energie Südtal", "#2E7D32", "#81C784",
            "kontakt@esd.example", "+49 228 5550201", PostalAddress("Talweg", "12", "53111", "Bonn"),
            electricityResellEnabled = true, legalBaseUrl = "https://esd.example/recht",
        )
        providers[swn.id] = swn
        providers[esd.id] = esd

        val heimnetz = setOf("DESWN")
        listOf(
            Offer(
                "0ffe0000-0000-4000-8000-000000000001", swn.id, "Nordheim Strom Basis", "PUBLIC",
                setupFee = eur("0"), monthlyFees = listOf(1 to eur("0")), cardOrderFee = eur("5.00"), monthlyCardFee = eur("0"),
                maxCards = 3, paymentMethods = listOf("SEPA", "CREDIT_CARD", "PAYPAL"),
                basicTariff = Tariff("7a40000-basis", "Basis", "BASIC", eur("0.49"), eur("0.59")),
                specificTariffs = listOf(Tariff("7a40000-basis-heim", "Heimnetz Nordheim", "NETWORK", eur("0.39"), eur("0.49"), operatorBdewIds = heimnetz)),
                initialMonths = 1, noticeMonths = 1, cancellationTime = "END_OF_MONTH", renewalMonths = 1,
                additionalInformation = "Monatlich kündbar.",
            ),
            Offer(
                "0ffe0000-0000-4000-8000-000000000002", swn.id, "Nordheim Strom Plus", "PUBLIC",
                setupFee = eur("9.90"), monthlyFees = listOf(1 to eur("4.99")), cardOrderFee = eur("0"), monthlyCardFee = eur("0"),
                maxCards = 5, paymentMethods = listOf("SEPA", "CREDIT_CARD"),
                basicTariff = Tariff("7a40000-plus", "Plus", "BASIC", eur("0.39"), eur("0.49")),
                specificTariffs = listOf(Tariff("7a40000-plus-heim", "Heimnetz Nordheim Plus", "NETWORK", eur("0.29"), eur("0.39"), operatorBdewIds = heimnetz)),
                initialMonths = 12, noticeMonths = 1, cancellationTime = "DATE_OF_TERMINATION", renewalMonths = 1,
                additionalInformation = null,
            ),
            Offer(
                "0ffe0000-0000-4000-8000-000000000003", esd.id, "Südtal Laden", "PUBLIC",
                setupFee = eur("0"), monthlyFees = listOf(1 to eur("0"), 4 to eur("2.99")), cardOrderFee = eur("0"),
                monthlyCardFee = eur("0.50"), maxCards = 2, paymentMethods = listOf("SEPA", "INVOICE"),
                basicTariff = Tariff(
                    "7a40000-sued", "Südtal", "BASIC", eur("0.45"), eur("0.55"),
                    blockingPerMinute = eur("0.10"), blockingAfterMinutes = 240,
                ),
                specificTariffs = emptyList(),
                initialMonths = 3, noticeMonths = 1, cancellationTime = "END_OF_MONTH", renewalMonths = null,
                additionalInformation = "Die ersten drei Monate ohne Grundgebühr.",
            ),
            Offer(
                "0ffe0000-0000-4000-8000-000000000004", esd.id, "Südtal Flotte", "PRIVATE",
                setupFee = eur("0"), monthlyFees = listOf(1 to eur("0")), cardOrderFee = eur("0"), monthlyCardFee = eur("0"),
                maxCards = 10, paymentMethods = listOf("SEPA", "INVOICE"),
                basicTariff = Tariff("7a40000-sued-flotte", "Südtal Flotte", "BASIC", eur("0.42"), eur("0.52")),
                specificTariffs = emptyList(),
                initialMonths = 12, noticeMonths = 3, cancellationTime = "END_OF_MONTH", renewalMonths = 12,
                additionalInformation = null, activationCode = "FLOTTE-2025",
            ),
        ).forEach { offers[it.id] = it }

        val user = User(
            USER_ID, BackendStub.USER_EMAIL, BackendStub.USER_PASSWORD, "Max", "Mustermann", "MR", swn.id,
        )
        users[user.id] = user
        val customerSwn = Customer(
            "c0570000-0000-4000-8000-000000000001", user.id, swn.id, "PRIVATE", version = 2, phoneNumber = "+49 170 5550123",
        )
        customerSwn.pendingDocuments += PendingDocument(
            "TERMS_OF_SERVICE", "d0c00000-0000-4000-8000-000000000001", "${swn.legalBaseUrl}/agb-neu.pdf",
            today.plusDays(30), today.plusDays(7),
        )
        val customerEsd = Customer(
            "c0570000-0000-4000-8000-000000000002", user.id, esd.id, "COMMERCIAL",
            phoneNumber = "+49 221 5550999", companyName = "Mustermann Logistik GmbH", companyVatId = "DE123456789",
        )
        customers[customerSwn.id] = customerSwn
        customers[customerEsd.id] = customerEsd

        listOf(
            UserAddress(
                "add70000-0000-4000-8000-000000000001", user.id, swn.id, "MR", "Max", "Mustermann",
                PostalAddress("Domkloster", "4", "50667", "Köln"), version = 2,
            ),
            UserAddress(
                "add70000-0000-4000-8000-000000000002", user.id, esd.id, "MR", "Max", "Mustermann",
                PostalAddress("Hohenzollernring", "1", "50672", "Köln"),
                companyName = "Mustermann Logistik GmbH", companyVatId = "DE123456789", electricityReseller = false,
            ),
            UserAddress(
                "add70000-0000-4000-8000-000000000003", user.id, swn.id, "MR", "Max", "Mustermann",
                PostalAddress("Aachener Straße", "100", "50674", "Köln"),
            ),
        ).forEach { addresses[it.id] = it }

        val contractSwn = Contract(
            "c0de0000-0000-4000-8000-000000000001", user.id, customerSwn.id, swn.id, "0ffe0000-0000-4000-8000-000000000001",
            "ACTIVE", OffsetDateTime.of(2024, 2, 1, 0, 0, 0, 0, ZoneOffset.UTC),
            "add70000-0000-4000-8000-000000000001", "add70000-0000-4000-8000-000000000001", "SEPA", 1, version = 3,
            paymentDescription = "SEPA-Lastschrift DE89 **** **** **** 3000",
        )
        val contractEsd = Contract(
            "c0de0000-0000-4000-8000-000000000002", user.id, customerEsd.id, esd.id, "0ffe0000-0000-4000-8000-000000000003",
            "ACTIVE", now.minusDays(5), "add70000-0000-4000-8000-000000000002", "add70000-0000-4000-8000-000000000002",
            "INVOICE", 1,
        )
        contracts[contractSwn.id] = contractSwn
        contracts[contractEsd.id] = contractEsd

        cards[CARD_ID] = ChargingCard(
            CARD_ID, customerSwn.id, contractSwn.id, "ACTIVE", "Mein Auto",
            OffsetDateTime.of(2024, 2, 5, 9, 30, 0, 0, ZoneOffset.UTC), version = 2,
        )
        cards["ca7d0000-0000-4000-8000-000000000002"] = ChargingCard(
            "ca7d0000-0000-4000-8000-000000000002", customerEsd.id, contractEsd.id, "ACTIVE", "Firmenwagen", now.minusDays(4),
        )

        val workdays = java.time.DayOfWeek.values().filter { it != java.time.DayOfWeek.SUNDAY }.toSet()
        listOf(
            Station(
                "st-koeln-dom", "Parkhaus Dom", BigDecimal("50.942100"), BigDecimal("6.957300"),
                PostalAddress("Trankgasse", "7", "50667", "Köln"), "DESWN", roaming = false,
                points = listOf(
                    ChargePoint("DE*SWN*E1001*1", "AC", 22.0, listOf("TYPE_2"), location = "PARKING_GARAGE"),
                    ChargePoint("DE*SWN*E1001*2", "AC", 22.0, listOf("TYPE_2"), occupied = true, location = "PARKING_GARAGE"),
                ),
                imageUri = "https://images.example/stations/koeln-dom.jpg", note = "Ebene -2, Einfahrt Trankgasse",
            ),
            Station(
                "st-koeln-neumarkt", "Neumarkt Schnellladen", BigDecimal("50.935900"), BigDecimal("6.947600"),
                PostalAddress("Neumarkt", "1", "50667", "Köln"), "DESWN", roaming = false,
                points = listOf(
                    ChargePoint("DE*SWN*E1002*1", "DC", 150.0, listOf("CCS", "CHADEMO"), reducedPrice = true),
                    ChargePoint("DE*SWN*E1002*2", "DC", 50.0, listOf("CCS"), operative = false),
                ),
            ),
            Station(
                "st-koeln-deutz", "Messe Deutz", BigDecimal("50.940000"), BigDecimal("6.974000"),
                PostalAddress("Messeplatz", "1", "50679", "Köln"), "DEESD", roaming = false,
                points = listOf(ChargePoint("DE*ESD*E2001*1", "AC", 11.0, listOf("TYPE_2", "SCHUKO_SOCKET"), location = "PARKING_LOT")),
                openingHours = OpeningHours(workdays, LocalTime.of(7, 0), LocalTime.of(22, 0)),
                restrictionTypes = listOf("CUSTOMERS"), paymentMethods = listOf("CREDIT_CARD"),
            ),
            Station(
                "st-koeln-ehrenfeld", "Ehrenfeld Bahnhof", BigDecimal("50.951000"), BigDecimal("6.917000"),
                PostalAddress("Venloer Straße", "500", "50825", "Köln"), "DERCN", roaming = true,
                points = listOf(ChargePoint("DE*RCN*E3001*1", "AC", 22.0, listOf("TYPE_2"))),
                paymentMethods = emptyList(),
            ),
            Station(
                "st-bonn-hbf", "Bonn Hauptbahnhof", BigDecimal("50.732000"), BigDecimal("7.097000"),
                PostalAddress("Poststraße", "1", "53111", "Bonn"), "DEESD", roaming = false,
                points = listOf(ChargePoint("DE*ESD*E2002*1", "DC", 300.0, listOf("CCS"))),
            ),
        ).forEach { stations[it.id] = it }

        fun charge(evseId: String, kwh: String, start: OffsetDateTime, minutes: Long) =
            chargePoint(evseId)!!.let { (station, _) ->
                ChargingData(start, start.plusMinutes(minutes), BigDecimal(kwh), evseId, station.id, station.operatorBdewId)
            }

        val tx1 = Transaction(
            "7a5c0000-0000-4000-8000-000000000001", "CHARGING_SESSIONS", now.minusDays(10), eur("7.18"), "SEPA", "SETTLED",
            chargingStatus = "SUCCESS", userId = user.id, providerId = swn.id, contractId = contractSwn.id, cardId = CARD_ID,
            charging = charge("DE*SWN*E1001*1", "18.40", now.minusDays(10).minusHours(2), 95),
        )
        val tx2 = Transaction(
            "7a5c0000-0000-4000-8000-000000000002", "CHARGING_SESSIONS", now.minusDays(3), eur("15.73"), "SEPA", "NOT_SETTLED",
            chargingStatus = "SUCCESS", userId = user.id, providerId = swn.id, contractId = contractSwn.id, cardId = CARD_ID,
            charging = charge("DE*SWN*E1002*1", "32.10", now.minusDays(3).minusMinutes(40), 35),
        )
        val tx3 = Transaction(
            "7a5c0000-0000-4000-8000-000000000003", "ORDER_FEE", contractSwn.started, eur("5.00"), "SEPA", "SETTLED",
            userId = user.id, providerId = swn.id, contractId = contractSwn.id, cardId = CARD_ID,
        )
        val tx4 = Transaction(
            "7a5c0000-0000-4000-8000-000000000004", "CHARGING_SESSIONS", now.minusDays(2), eur("4.37"), "INVOICE", "PENDING",
            chargingStatus = "SUCCESS", userId = user.id, providerId = esd.id, contractId = contractEsd.id,
            cardId = "ca7d0000-0000-4000-8000-000000000002",
            charging = charge("DE*ESD*E2001*1", "9.70", now.minusDays(2).minusHours(1), 55),
        )
        val adhoc = Transaction(
            "7a5c0000-0000-4000-8000-000000000005", "CHARGING_SESSIONS", now.minusDays(20), eur("16.25"), "CREDIT_CARD", "COMPLETED",
            chargingStatus = "SUCCESS", installationId = BackendStub.GUEST_INSTALLATION_ID, maskedCreditCard = "************1234",
            billing = obj("lastName" to "Gast", "firstName" to "Erika", "email" to "erika.gast@example.com", "country" to "DE"),
            charging = charge("DE*ESD*E2002*1", "25.00", now.minusDays(20).minusMinutes(30), 25),
        )
        listOf(tx1, tx2, tx3, tx4, adhoc).forEach { transactions[it.id] = it }

        val inv1 = Invoice(
            "1e700000-0000-4000-8000-000000000001", user.id, swn.id, contractSwn.id, now.minusDays(9), eur("7.18"),
            mutableListOf("INVOICE" to now.minusDays(9), "PAID" to now.minusDays(5)),
        )
        val inv2 = Invoice(
            "1e700000-0000-4000-8000-000000000002", user.id, swn.id, contractSwn.id, now.minusDays(1), eur("15.73"),
            mutableListOf("INVOICE" to now.minusDays(1)),
        )
        val inv3 = Invoice(
            "1e700000-0000-4000-8000-000000000003", user.id, esd.id, contractEsd.id, now.minusDays(1), eur("4.37"),
            mutableListOf("APPOINTED" to now.minusDays(1)),
        )
        listOf(inv1, inv2, inv3).forEach { invoices[it.id] = it }
        tx1.invoiceId = inv1.id
        tx2.invoiceId = inv2.id
        tx4.invoiceId = inv3.id
    }

    companion object {
        const val USER_ID = "05e40000-0000-4000-8000-000000000001"
        const val CARD_ID = "ca7d0000-0000-4000-8000-000000000001"
    }
}
