package app.creditcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: credit card form, inside NavRouteCreditCardFormGraph.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.creditcardform.impl.NavRouteCreditCardFrom")
data object NavRouteCreditCardFrom
