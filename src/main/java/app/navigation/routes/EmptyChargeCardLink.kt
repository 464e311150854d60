/*
 * Holds a provider's name and the URL for ordering its card.
 */
package app.navigation.routes

data class EmptyChargeCardLink(
    val providerName: String,
    val orderCardUrl: String,
)
