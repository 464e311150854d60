/*
 * Passes the card's chargingCard id to the callback each time run is called.
 */
package app.screens

import app.charging.provider.ProviderChargeCard

internal class NameCallbackInvoker(
    private val callback: (String) -> Unit,
    private val item: ProviderChargeCard
) {
    fun run() {
        val name = item.chargingCard.id
        callback(name)
    }
}
