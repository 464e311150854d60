/*
 * Models a user with personal details and a list of customers. It derives two values from those
 * customers when it is built: every pending document, paired with its customer's provider and
 * sorted by category, and whether any customer is blocked. The companion keeps two private lazily
 * built samples.
 */
package app.charging4

import app.charging4.DocumentToAccept as PendingDocumentAcceptance

data class Profile(
    val id: String,
    val firstName: String,
    val lastName: String,
    val salutation: Salutation,
    val email: String,
    val customers: List<Customer>,
    val primaryProviderId: String?
) {

    /**
     * Flattens each customer's pending acceptances into pairs carrying that customer's provider,
     * then sorts all of them by category. Because sortedBy is stable, entries with the same
     * category keep customer order. Being declared in the body, this value is not part of equals,
     * hashCode or toString, but copy recomputes it.
     */
    val locations = customers.flatMap { customer ->
        customer.pendingDocumentAcceptances.map { pendingDocumentAcceptance: PendingDocumentAcceptance ->
            PendingDocWithProvider(pendingDocumentAcceptance, customer.provider)
        }
    }.sortedBy { it.pendingDoc.category }

    /**
     * This is false when customers is empty.
     */
    val hasBlockedCustomer: Boolean = customers.any { it.status == CustomerStatus.BLOCKED }

    companion object {
        /**
         * Built on first .value, with three sample customers, one of them active and two inactive.
         */
        private val LAZY_ONE = lazy {
            Profile(
                "PROFILE1",
                "John",
                "Doe",
                Salutation.MR,
                "john.doe@example.com",
                listOf(Customer.SAMPLE, Customer.INACTIVE_CUSTOMER, Customer.INACTIVE_DUE_TIME_WINDOW),
                "first-provider-id"
            )
        }
        /**
         * Has no customers, so locations is empty and hasBlockedCustomer is false.
         */
        private val LAZY_TWO = lazy {
            Profile(
                "PROFILE2",
                "John",
                "Doe",
                Salutation.MR,
                "john.doe@example.com",
                emptyList(),
                "first-provider-id"
            )
        }
    }
}
