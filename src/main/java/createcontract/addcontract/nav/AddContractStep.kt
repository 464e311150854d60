package createcontract.addcontract.nav

/** The steps of adding a contract, in the order the progress indicator counts them. */
enum class AddContractStep {
    PROVIDER_SELECTION,
    CONTRACT_SELECTION,
    PERSONAL_DATA,
    BILLING_ADDRESS,
    PAYMENT_METHOD,
    CHARGING_CARD,
    SUMMARY,
}
