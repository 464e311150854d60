/*
 * Company name and optional VAT id, embedded as columns of the customer row.
 */
package app.model

data class CustomerCompanyInfo(
    val name: String,
    val vatId: String?
)
