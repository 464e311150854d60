package app.createcontract.registration

/** The steps of the registration flow in the order the progress indicator counts them. */
enum class RegistrationStep {
    PROVIDER_SELECTION,
    CONTRACT_SELECTION,
    PERSONAL_DATA,
    BILLING_ADDRESS,
    CHARGING_CARD,
    PAYMENT_METHOD,
    SUMMARY,
}
