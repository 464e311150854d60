/*
 * Jumps the pager, without animation, to the card whose chargingCard id equals name.
 */
package app.screens

import androidx.compose.foundation.pager.PagerState
import app.charging.provider.ProviderChargeCard
import kotlinx.collections.immutable.ImmutableList

internal class IndexOfNameCoroutine(
    private val name: String?,
    private val items: ImmutableList<ProviderChargeCard>,
    private val repository: PagerState
) {
    suspend fun run() {
        // A null name, or an id that no card has, leaves the pager where it is.
        if (name != null) {
            val index = items.indexOfFirst { it.chargingCard.id == name }
            if (index != -1) {
                repository.scrollToPage(index)
            }
        }
    }
}
