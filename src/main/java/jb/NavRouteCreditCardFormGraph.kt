/*
 * Serializable navigation route for the credit card form graph, carrying a bdewId.
 */
package de.syletec.ladeapp.screens.creditcardform

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteCreditCardFormGraph(val bdewId: String)
