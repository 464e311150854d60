// Stand-in for the app backend's contract endpoints: ContractApi (list, details, update, cancel,
// revoke, tariffs, the three ways to create a contract) and PelraDorApi (contract offers: public
// list, details, tariffs, a private offer by its activation code), plus the payment provider's
// page that a new contract's redirectUrl opens.
package stubs.backend

import java.math.BigInteger

/**
 * Serves contract offers and contracts from the shared StubState. The three creation routes check
 * the provider, the offer and the payment, and store a new user, customer and addresses where
 * needed. create then returns either the app's success link or a link to the stub's payment route,
 * and that route activates the contract. Update, cancel and revoke work only on the caller's own
 * contract, and update and cancel also check its version. All three change the stored contract in
 * place and raise its version.
 */
internal val PAYMENT_METHODS = setOf("SEPA", "CREDIT_CARD", "PAYPAL", "INVOICE")

internal fun Body.redirects(): PaymentRedirects {
    val urls = obj("redirectUrls")
    // The page approves every payment: only the success address is taken back to; the others are required all the same.
    urls.nonBlank("cancelUrl")
    urls.nonBlank("errorUrl")
    return PaymentRedirects(urls.nonBlank("successUrl"))
}

/** Sends the browser on, as the payment provider does after its page. */
internal fun redirect(location: String) = Reply(302, headers = mapOf("Location" to location))

internal class ContractEndpoints(private val state: StubState, private val dtos: StubDtos) {
    private val clock = state.clock

    fun register(routes: Routes) = with(routes) {
        get("api/v1/contract-offers/public", Access.OPTIONAL_USER) { call ->
            val providerId = call.query("providerId") ?: badRequest("providerId is required")
            if (providerId !in state.providers) notFound("provider $providerId")
            val (page, size) = call.paging()
            val offers = state.offers.values.filter { it.providerId == providerId && it.publishType == "PUBLIC" }
            ok(pageOf(offers.map(dtos::offerPreview), page, size))
        }
        get("api/v1/contract-offers/{id}", Access.OPTIONAL_USER) { ok(dtos.offer(offer(it.params[0]))) }
        get("api/v1/contract-offers/{id}/tariffs", Access.OPTIONAL_USER) { ok(dtos.tariffs(offer(it.params[0]))) }
        get("api/v1/contract-offers/private/activation-code/{activationCode}", Access.OPTIONAL_USER) { call ->
            val providerId = call.query("providerId") ?: badRequest("providerId is required")
            val offer = state.offers.values.firstOrNull {
                it.providerId == providerId && it.publishType == "PRIVATE" && it.activationCode == call.params[0]
            } ?: badRequest("no offer of the provider has the activation code ${call.params[0]}", "E_INVALID_ACTIVATION_CODE")
            ok(dtos.offerPreview(offer))
        }

        post("api/v1/users/contracts/new-customer", Access.USER) { createForNewCustomer(it) }
        post("api/v1/users/contracts/customer/{customerId}", Access.USER) { createForCustomer(it) }
        get("api/v1/users/contracts", Access.USER) { call ->
            val providerIds = call.queryList("providerIds")
            val list = state.contracts.values
                .filter { it.userId == call.user().id && (providerIds.isEmpty() || it.providerId in providerIds) }
            ok(obj("contracts" to list.map(dtos::contractPreview)))
        }
        // Registration: a new user and the first contract; no account exists yet to sign in with.
        post("api/v1/users/contracts", Access.PUBLIC) { createForNewUser(it) }
        get("api/v1/users/contracts/{contractId}", Access.USER) { ok(dtos.contract(own(it))) }
        post("api/v1/users/contracts/{contractId}", Access.USER) { update(it) }
        post("api/v1/users/contracts/{contractId}/revoke", Access.USER) { revoke(it) }
        post("api/v1/users/contracts/{contractId}/cancel", Access.USER) { cancel(it) }
        get("api/v1/users/contracts/{contractId}/tariffs", Access.USER) { call ->
            ok(dtos.tariffs(state.offers.getValue(own(call).offerId)))
        }

        add(Route("GET", "payment/contract/{contractId}", Access.PUBLIC, underApi = false, needsApiKey = false) { completePayment(it) })
    }

    private fun offer(id: String) = state.offers[id] ?: notFound("contract offer $id")

    private fun own(call: Call): Contract =
        state.contracts[call.params[0]]?.takeIf { it.userId == call.user().id } ?: notFound("contract ${call.params[0]}")

    // ---- creating

    private fun createForNewUser(call: Call): Reply {
        val body = call.body()
        val (providerId, offer) = providerAndOffer(body)
        val userBody = body.obj("user")
        val email = userBody.nonBlank("email")
        if (!email.matches(Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))) badRequest("email is not an e-mail address")
        if (state.users.values.any { it.email.equals(email, ignoreCase = true) }) {
            conflict("$email is already registered", "E_EMAIL_ALREADY_IN_USE")
        }
        val payment = payment(body, offer)
        // The user sets a password through the link in the welcome mail, so none is set here.
        val user = User(newId(), email, null, userBody.nonBlank("firstName"), userBody.nonBlank("lastName"),
            userBody.enumOrNull("salutation", SALUTATIONS), providerId)
        state.users[user.id] = user
        val customer = newCustomer(user, providerId, userBody.obj("customer"))
        return create(body, offer, customer, payment, newAddress(user, providerId, body.obj("billingAddress")),
            body.objOrNull("shippingAddress")?.let { newAddress(user, providerId, it) })
    }

    private fun createForNewCustomer(call: Call): Reply {
        val user = call.user()
        val body = call.body()
        val (providerId, offer) = providerAndOffer(body)
        if (state.customersOf(user.id).any { it.providerId == providerId }) {
            conflict("already a customer of this provider", "E_CONTRACT_CREATION_FAILURE")
        }
        val payment = payment(body, offer)
        val billing = newAddress(user, providerId, body.obj("billingAddress"))
        val shipping = body.objOrNull("shippingAddress")?.let { newAddress(user, providerId, it) }
        return create(body, offer, newCustomer(user, providerId, body.obj("customer")), payment, billing, shipping)
    }

    private fun createForCustomer(call: Call): Reply {
        val user = call.user()
        val customer = state.customers[call.params[0]]?.takeIf { it.userId == user.id } ?: notFound("customer ${call.params[0]}")
        val body = call.body()
        val (providerId, offer) = providerAndOffer(body)
        if (customer.providerId != providerId) badRequest("the customer belongs to another provider")
        if (customer.status != "ACTIVE") throw ApiError(403, "E_CUSTOMER_BLOCKED", "customer is ${customer.status}")
        val payment = payment(body, offer)
        return create(body, offer, customer, payment, address(user, providerId, body.str("billingAddressId")),
            address(user, providerId, body.str("shippingAddressId")))
    }

    private fun providerAndOffer(body: Body): Pair<String, Offer> {
        val providerId = body.str("providerId")
        if (providerId !in state.providers) badRequest("unknown providerId $providerId")
        val offer = state.offers[body.str("pelraDorId")]?.takeIf { it.providerId == providerId }
            ?: badRequest("the offer is not one of the provider's")
        return providerId to offer
    }

    private class Payment(val method: String, val redirects: PaymentRedirects, val description: String?)

    private fun payment(body: Body, offer: Offer): Payment {
        val payment = body.obj("payment")
        val method = payment.enum("paymentMethod", PAYMENT_METHODS)
        if (method !in offer.paymentMethods) badRequest("$method is not offered for ${offer.name}")
        val description = when (method) {
            "SEPA" -> {
                val sepa = payment.objOrNull("sepaSettings") ?: badRequest("sepaSettings are required for SEPA")
                sepa.nonBlank("firstName")
                sepa.nonBlank("lastName")
                val iban = (sepa.map["iban"] as? Map<*, *>)?.get("value")?.toString() ?: badRequest("iban is required")
                if (!ibanValid(iban)) badRequest("invalid IBAN", "E_INVALID_IBAN")
                val compact = iban.replace(" ", "")
                "SEPA-Lastschrift ${compact.take(4)} **** ${compact.takeLast(4)}"
            }
            "CREDIT_CARD" -> {
                val card = payment.objOrNull("creditCardSettings") ?: badRequest("creditCardSettings are required for CREDIT_CARD")
                card.nonBlank("pseudoCardPan")
                card.nonBlank("validUntil")
                "Kreditkarte ${card.nonBlank("maskedCardPan")}"
            }
            else -> null
        }
        return Payment(method, payment.redirects(), description)
    }

    private fun newCustomer(user: User, providerId: String, body: Body): Customer {
        val type = body.enum("type", setOf("PRIVATE", "COMMERCIAL"))
        val companyName = body.strOrNull("companyName")?.trim()?.takeIf { it.isNotEmpty() }
        if (type == "COMMERCIAL" && companyName == null) badRequest("companyName is required for commercial customers")
        val customer = Customer(
            newId(), user.id, providerId, type,
            phoneNumber = body.strOrNull("contactPhoneNumber"),
            companyName = companyName, marketingConsent = body.bool("marketingConsent"),
        )
        state.customers[customer.id] = customer
        return customer
    }

    private fun newAddress(user: User, providerId: String, body: Body): UserAddress {
        val company = body.objOrNull("company")
        val address = UserAddress(
            newId(), user.id, providerId, body.enumOrNull("salutation", SALUTATIONS), body.nonBlank("firstName"),
            body.nonBlank("lastName"), body.obj("address").postalAddress(), company?.nonBlank("name"), company?.strOrNull("vatId"),
            body.boolOrNull("electricityReseller"),
        )
        state.addresses[address.id] = address
        return address
    }

    private fun address(user: User, providerId: String, id: String): UserAddress =
        state.addresses[id]?.takeIf { it.userId == user.id && it.providerId == providerId }
            ?: badRequest("address $id is not one of the user's addresses at this provider")

    /**
     * Direct debit and invoice contracts start at once and return to the app's success link;
     * card and PayPal contracts wait for the payment page, which the redirectUrl opens.
     */
    private fun create(body: Body, offer: Offer, customer: Customer, payment: Payment, billing: UserAddress, shipping: UserAddress?): Reply {
        val cards = body.intOrNull("countOfOrderedCards") ?: 1
        if (cards !in 0..offer.maxCards) badRequest("countOfOrderedCards must be 0..${offer.maxCards}")
        val immediate = payment.method in setOf("SEPA", "INVOICE")
        val contract = Contract(
            newId(), customer.userId, customer.id, offer.providerId, offer.id, if (immediate) "ACTIVE" else "REQUESTED",
            clock.now(), billing.id, (shipping ?: billing).id, payment.method, cards, paymentDescription = payment.description,
        )
        state.contracts[contract.id] = contract
        val redirectUrl = if (immediate) {
            payment.redirects.success
        } else {
            state.paymentRedirects[contract.id] = payment.redirects
            "${dtos.rootUrl}payment/contract/${contract.id}"
        }
        return Reply(201, obj("redirectUrl" to redirectUrl))
    }

    /** The payment provider's page: the payment is approved and the browser goes back to the app. */
    private fun completePayment(call: Call): Reply {
        val contract = state.contracts[call.params[0]] ?: notFound("payment")
        val redirects = state.paymentRedirects.remove(contract.id) ?: notFound("open payment")
        // Reaching this address is enough to make the contract ACTIVE, with no payment data
        // entered. A real payment provider sends the browser back only after the customer has
        // completed the payment.
        contract.status = "ACTIVE"
        return redirect(redirects.success)
    }

    // ---- changing

    private fun update(call: Call): Reply {
        val contract = own(call)
        val body = call.body()
        checkVersion(body.int("version"), contract.version)
        if (contract.status in StubDtos.ENDED) conflict("the contract has ended", "E_VALIDATION")
        body.objOrNull("addresses")?.let {
            val user = call.user()
            contract.billingAddressId = address(user, contract.providerId, it.str("billingAddressId")).id
            contract.shippingAddressId = address(user, contract.providerId, it.str("shippingAddressId")).id
        }
        contract.version++
        return ok(dtos.contract(contract))
    }

    private fun cancel(call: Call): Reply {
        val contract = own(call)
        val body = call.body()
        checkVersion(body.int("version"), contract.version)
        val type = body.enum("contractCancellationType", setOf("NOTICE_PERIOD", "EXTRAORDINARILY"))
        val possible = dtos.possibleCancellations(contract).firstOrNull { it["contractCancellationType"] == type }
            ?: conflict("the contract cannot be cancelled in status ${contract.status}", "E_VALIDATION")
        contract.status = "CANCELED"
        contract.end = possible["contractEndDateTime"] as java.time.OffsetDateTime
        if (type == "EXTRAORDINARILY") blockCards(contract)
        contract.version++
        return ok(dtos.contract(contract))
    }

    private fun revoke(call: Call): Reply {
        val contract = own(call)
        if (!dtos.revocable(contract)) conflict("the withdrawal period is over", "E_VALIDATION")
        contract.status = "REVOKED"
        contract.end = clock.now()
        blockCards(contract)
        contract.version++
        return ok(dtos.contract(contract))
    }

    private fun blockCards(contract: Contract) {
        state.cards.values.filter { it.contractId == contract.id }.forEach {
            it.status = "BLOCKED"
            it.version++
        }
    }

    companion object {
        /** ISO 13616 check: move the first four characters to the end, letters to numbers, mod 97 == 1. */
        fun ibanValid(raw: String): Boolean {
            val iban = raw.replace(" ", "").uppercase()
            if (!iban.matches(Regex("^[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}$"))) return false
            val digits = (iban.drop(4) + iban.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
            return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
        }
    }
}
