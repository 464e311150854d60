/*
 * Wraps a single redirectUrl string, with no other fields or defaults.
 */
package app.charging4

data class CreateContractResponse(
    val redirectUrl: String
)
