// Stand-in for the app backend's account endpoints: AuthApi (login, refresh-token, logout), the
// user parts of UserApi/UserPatchApi (users/self, customers, tariffs, charging cards, addresses)
// and ProviderApi (providers, acceptDocumentUpdate).
package stubs.backend

import java.util.UUID

internal val SALUTATIONS = setOf("MR", "MRS", "MX", "OTHER", "DEFAULT")

internal val COUNTRIES = setOf(
    "AT", "BE", "DE", "LU", "NL", "PL", "FR", "GB", "RO", "SE", "HU", "ES", "IT", "CH", "NO", "DK", "SK", "FI", "GR", "CZ",
    "HR", "SI", "LT", "IE", "EE", "UA", "MA", "US",
)

/** Reads an AddressDto; every member is required. */
internal fun Body.postalAddress(): PostalAddress = PostalAddress(
    street = nonBlank("streetName"),
    houseNumber = nonBlank("houseNumber"),
    zipCode = nonBlank("zipCode"),
    city = nonBlank("city"),
    country = enum("country", COUNTRIES),
)

internal fun Body.nonBlank(name: String): String = str(name).trim().ifEmpty { badRequest("$name must not be blank") }

internal class AccountEndpoints(private val state: StubState, private val dtos: StubDtos) {
    private val clock = state.clock

    fun register(routes: Routes) = with(routes) {
        post("api/v1/auth/login", Access.PUBLIC) { login(it) }
        post("api/v1/auth/refresh-token", Access.PUBLIC) { refresh(it) }
        post("api/v1/auth/logout", Access.PUBLIC) { logout(it) }

        get("api/v1/users/self", Access.USER) { ok(dtos.user(it.user())) }
        post("api/v1/users/self", Access.USER) { deleteUser(it) }
        patch("api/v1/users/self", Access.USER) { patchUser(it) }
        patch("api/v1/users/customers/{customerId}", Access.USER) { patchCustomer(it) }
        get("api/v1/users/tariffs", Access.USER) { call ->
            val contracts = contractsOf(call.user(), call.queryList("providerIds"))
            ok(obj("tariffList" to contracts.map(dtos::offerTariffNames)))
        }

        get("api/v1/users/charging-cards", Access.USER) { call ->
            val providerIds = call.queryList("providerIds")
            val cards = state.cardsOf(call.user().id)
                .filter { providerIds.isEmpty() || state.providerOfCard(it).id in providerIds }
            ok(obj("chargingCardList" to cards.map(dtos::card)))
        }
        post("api/v1/users/charging-cards/{chargingCardId}", Access.USER) { updateCard(it) }
        patch("api/v1/users/charging-cards/{chargingCardId}", Access.USER) { lockCard(it) }

        post("api/v1/users/addresses", Access.USER) { createAddress(it) }
        get("api/v1/users/addresses", Access.USER) { call ->
            val providerIds = call.queryList("providerIds")
            val list = state.addresses.values
                .filter { it.userId == call.user().id && (providerIds.isEmpty() || it.providerId in providerIds) }
            ok(obj("addressList" to list.map(dtos::userAddress)))
        }
        patch("api/v1/users/addresses/{addressId}", Access.USER) { patchAddress(it) }
        delete("api/v1/users/addresses/{addressId}", Access.USER) { deleteAddress(it) }

        get("api/v1/providers", Access.OPTIONAL_USER) { call ->
            val (page, size) = call.paging()
            val query = call.query("query")?.trim().orEmpty()
            val found = state.providers.values.filter {
                query.isEmpty() || it.name.contains(query, ignoreCase = true) || it.bdewId.contains(query, ignoreCase = true)
            }
            ok(pageOf(found.map(dtos::provider), page, size))
        }
        post("api/v1/providers/acceptDocumentUpdate", Access.USER) { call ->
            val documentId = call.query("documentId") ?: badRequest("documentId is required")
            val customer = state.customersOf(call.user().id).firstOrNull { c -> c.pendingDocuments.any { it.documentId == documentId } }
                ?: notFound("document $documentId")
            customer.pendingDocuments.removeAll { it.documentId == documentId }
            noContent()
        }
    }

    // ---- auth

    private fun issue(session: Session) {
        val now = clock.now()
        session.accessToken = token()
        session.accessExpires = now.plusSeconds(BackendStub.ACCESS_TOKEN_SECONDS.toLong())
        session.refreshToken = token()
        session.refreshExpires = now.plusSeconds(BackendStub.REFRESH_TOKEN_SECONDS.toLong())
    }

    private fun token() = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")

    private fun tokens(session: Session) = ok(
        obj(
            "accessToken" to session.accessToken,
            "expiresIn" to BackendStub.ACCESS_TOKEN_SECONDS,
            "refreshToken" to session.refreshToken,
            "refreshExpiresIn" to BackendStub.REFRESH_TOKEN_SECONDS,
        ),
    )

    private fun login(call: Call): Reply {
        val body = call.body()
        val username = body.str("username").trim()
        val password = body.str("password")
        val user = state.users.values.firstOrNull { it.email.equals(username, ignoreCase = true) }
        if (user?.password == null || user.password != password) {
            throw ApiError(401, "E_WRONG_CREDENTIALS", "wrong e-mail or password")
        }
        val now = clock.now()
        val session = Session(user.id, "", now, "", now)
        issue(session)
        state.sessions += session
        return tokens(session)
    }

    private fun sessionOf(refreshToken: String): Session {
        val now = clock.now()
        state.sessions.removeAll { !now.isBefore(it.refreshExpires) }
        return state.sessions.firstOrNull { it.refreshToken == refreshToken }
            ?: throw ApiError(401, null, "refresh token invalid or expired")
    }

    /** A refresh hands out a new pair; the old refresh token and access token stop working. */
    private fun refresh(call: Call): Reply {
        val session = sessionOf(call.body().str("refreshToken"))
        issue(session)
        return tokens(session)
    }

    private fun logout(call: Call): Reply {
        state.sessions.remove(sessionOf(call.body().str("refreshToken")))
        return noContent()
    }

    // ---- user and customers

    private fun deleteUser(call: Call): Reply {
        val user = call.user()
        if (user.password == null || call.body().str("password") != user.password) {
            throw ApiError(403, "E_WRONG_CREDENTIALS_DELETE_ACCOUNT", "wrong password")
        }
        val customerIds = state.customersOf(user.id).map { it.id }.toSet()
        state.processes.values.filter { it.userId == user.id && !it.terminal }.forEach {
            state.chargePoint(it.evseId)?.second?.occupied = false
        }
        state.processes.values.removeAll { it.userId == user.id }
        state.cards.values.removeAll { it.customerId in customerIds }
        state.contracts.values.removeAll { it.userId == user.id }
        state.addresses.values.removeAll { it.userId == user.id }
        state.invoices.values.removeAll { it.userId == user.id }
        state.transactions.values.removeAll { it.userId == user.id }
        state.customers.values.removeAll { it.userId == user.id }
        state.sessions.removeAll { it.userId == user.id }
        state.users.remove(user.id)
        return noContent()
    }

    private fun patchUser(call: Call): Reply {
        val user = call.user()
        val body = call.body()
        body.strOrNull("firstName")?.let { user.firstName = body.nonBlank("firstName") }
        body.strOrNull("lastName")?.let { user.lastName = body.nonBlank("lastName") }
        if (body.has("salutation")) user.salutation = body.enumOrNull("salutation", SALUTATIONS)
        return ok(dtos.user(user))
    }

    private fun patchCustomer(call: Call): Reply {
        val customer = state.customers[call.params[0]]?.takeIf { it.userId == call.user().id } ?: notFound("customer ${call.params[0]}")
        val body = call.body()
        checkVersion(body.int("version"), customer.version)
        body.strOrNull("phoneNumber")?.let {
            if (!it.matches(Regex("^\\+?[0-9 ()/-]{5,20}$"))) badRequest("phoneNumber is not a phone number")
            customer.phoneNumber = it
        }
        body.strOrNull("companyName")?.let {
            if (customer.type != "COMMERCIAL") badRequest("only commercial customers have a company name")
            customer.companyName = body.nonBlank("companyName")
        }
        body.boolOrNull("marketingConsent")?.let { customer.marketingConsent = it }
        customer.version++
        return ok(dtos.customer(customer))
    }

    private fun contractsOf(user: User, providerIds: List<String>) = state.contracts.values.filter {
        it.userId == user.id && it.status !in StubDtos.ENDED && (providerIds.isEmpty() || it.providerId in providerIds)
    }

    // ---- charging cards

    private fun ownCard(call: Call): ChargingCard =
        state.cardsOf(call.user().id).firstOrNull { it.id == call.params[0] } ?: notFound("charging card ${call.params[0]}")

    private fun updateCard(call: Call): Reply {
        val card = ownCard(call)
        val body = call.body()
        checkVersion(body.int("version"), card.version)
        card.description = body.strOrNull("description")?.trim()?.takeIf { it.isNotEmpty() }
        card.version++
        return ok(dtos.card(card))
    }

    private fun lockCard(call: Call): Reply {
        val card = ownCard(call)
        val operation = call.body().enum("operation", setOf("LOCK", "UNLOCK"))
        val target = if (operation == "LOCK") "LOCKED" else "ACTIVE"
        if (card.status != target) {
            if (card.status !in setOf("ACTIVE", "LOCKED")) conflict("a card in status ${card.status} cannot be locked or unlocked", "E_VALIDATION")
            card.status = target
            card.version++
        }
        return ok(dtos.card(card))
    }

    // ---- addresses

    private fun createAddress(call: Call): Reply {
        val user = call.user()
        val body = call.body()
        val providerId = body.str("providerId")
        if (providerId !in state.providers) badRequest("unknown providerId $providerId")
        if (state.addresses.values.count { it.userId == user.id } >= 20) badRequest("too many addresses", "E_TOO_MANY_ENTRIES")
        val company = body.objOrNull("company")
        val address = UserAddress(
            id = newId(),
            userId = user.id,
            providerId = providerId,
            salutation = body.enumOrNull("salutation", SALUTATIONS),
            firstName = body.nonBlank("firstName"),
            lastName = body.nonBlank("lastName"),
            address = body.obj("address").postalAddress(),
            companyName = company?.nonBlank("name"),
            companyVatId = company?.strOrNull("vatId"),
            electricityReseller = body.boolOrNull("electricityReseller"),
        )
        state.addresses[address.id] = address
        return Reply(201, obj("id" to address.id))
    }

    private fun ownAddress(call: Call): UserAddress =
        state.addresses[call.params[0]]?.takeIf { it.userId == call.user().id } ?: notFound("address ${call.params[0]}")

    private fun patchAddress(call: Call): Reply {
        val address = ownAddress(call)
        val body = call.body()
        checkVersion(body.int("version"), address.version)
        if (body.has("salutation")) address.salutation = body.enumOrNull("salutation", SALUTATIONS)
        body.strOrNull("firstName")?.let { address.firstName = body.nonBlank("firstName") }
        body.strOrNull("lastName")?.let { address.lastName = body.nonBlank("lastName") }
        body.objOrNull("address")?.let { patch ->
            patch.strOrNull("streetName")?.let { address.address.street = patch.nonBlank("streetName") }
            patch.strOrNull("houseNumber")?.let { address.address.houseNumber = patch.nonBlank("houseNumber") }
            patch.strOrNull("zipCode")?.let { address.address.zipCode = patch.nonBlank("zipCode") }
            patch.strOrNull("city")?.let { address.address.city = patch.nonBlank("city") }
            patch.enumOrNull("country", COUNTRIES)?.let { address.address.country = it }
        }
        if (body.has("company")) {
            val company = body.objOrNull("company")
            if (company == null) {
                address.companyName = null
                address.companyVatId = null
            } else {
                company.strOrNull("name")?.let { address.companyName = company.nonBlank("name") }
                if (company.has("vatId")) address.companyVatId = company.strOrNull("vatId")
            }
        }
        body.boolOrNull("electricityReseller")?.let { address.electricityReseller = it }
        address.version++
        return ok(dtos.userAddress(address))
    }

    private fun deleteAddress(call: Call): Reply {
        val address = ownAddress(call)
        if (dtos.userAddress(address)["usedByContract"] == true) conflict("the address is used by a contract", "E_VALIDATION")
        state.addresses.remove(address.id)
        return noContent()
    }
}

/** A version older or newer than the stored one means someone else changed the resource. */
internal fun checkVersion(sent: Int, current: Int) {
    if (sent != current) conflict("version $sent is not the current version $current")
}

internal fun pageOf(items: List<Any?>, page: Int, size: Int): Map<String, Any?> {
    val from = (page.toLong() * size).coerceAtMost(items.size.toLong()).toInt()
    val to = (from + size).coerceAtMost(items.size)
    return obj("page" to page, "pageSize" to size, "data" to items.subList(from, to), "hasNext" to (to < items.size))
}
