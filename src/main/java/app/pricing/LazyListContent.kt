/*
 * Fills a LazyColumn for one of three screens chosen by kind, from a ScreenState holding that
 * screen's data. The object is itself the (LazyListScope) -> Unit content lambda, so it can be
 * remembered and passed straight to LazyColumn. For each kind, a success emits data items, loading
 * delegates to ListLoadingState and an error to ErrorStateWithDefaults together with onRetry.
 */
package app.pricing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.basicPricingItem as ComposeContent
import app.charging4.ChargeDetails
import app.charging4.ChargePointPricingDetails
import app.pricing.PricingItemKeys
import app.pricing.pricingDayItems
import app.dispatch.UnitLambda
import app.pricing.tariffSelectionItem
import app.pricing.appliedPricingItem
import app.pricing.chargeDetailsSection
import app.tariff.TariffSelectionState
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.components.ComposeComponents
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import app.ui3.toThrowable

class LazyListContent(
    val uiState: ScreenState<*>?,
    val onRetry: () -> Unit,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Kind 0 shows basic pricing, 1 tariff selection, and any other value charge details.
        when (kind) {
            0 -> {  // basic pricing
                val uiState = this.uiState
                // Only the last kind accepts a null uiState; here null reaches else and throws
                // NoWhenBranchMatchedException.
                when (uiState) {
                    is Success<*> -> {
                        // The cast throws if the success value is of another type.
                        val details = uiState.value as ChargePointPricingDetails
                        // One modifier, full width with 16dp top and side padding, is shared by
                        // the basic pricing item and every day item.
                        val modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                        // A fixed key and contentType let the list keep and reuse this item across
                        // recompositions.
                        scope.item(
                            key = "basic-pricing",
                            contentType = "basic-pricing",
                            content = ComposeContent(
                                details.maxUsageTimePrice,
                                details.freeChargeTime,
                                modifier,
                                9
                            )
                        )
                        val pricingList = details.startTimePricings
                        val slotFn = UnitLambda(25)
                        val keyFn = UnitLambda(26)
                        val count = pricingList.size
                        val keyFactory = PricingItemKeys(22, slotFn, pricingList)
                        val slotFactory = PricingItemKeys(23, keyFn, pricingList)
                        val contentLambda = pricingDayItems(2, pricingList, modifier)
                        // Arguments are positional in LazyListScope.items(count, key, contentType,
                        // itemContent), so keyFactory supplies keys, slotFactory content types and
                        // contentLambda the row, once per startTimePricings entry; an empty list
                        // adds no rows.
                        scope.items(
                            count,
                            keyFactory,
                            slotFactory,
                            contentLambda
                        )
                    }
                    is ChargesFlowCollector -> ListLoadingState(scope)
                    is ErrorWithValue -> {
                        // The error value is turned into a Throwable, and onRetry is handed to the
                        // error state unchanged.
                        val error = uiState.error.toThrowable()
                        val modifier = Modifier.fillMaxSize()
                        ErrorStateWithDefaults(scope, error, onRetry, modifier = modifier)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val uiState = this.uiState
                when (uiState) {
                    is Success<*> -> {
                        // Cast as above, here to TariffSelectionState; the two unkeyed items come
                        // from the same state with arguments 0 and 1, in that order.
                        val item = uiState.value as TariffSelectionState
                        scope.item(content = tariffSelectionItem(item, 0))
                        scope.item(content = tariffSelectionItem(item, 1))
                    }
                    is ChargesFlowCollector -> ListLoadingState(scope)
                    is ErrorWithValue -> {
                        val error = uiState.error.toThrowable()
                        // Unlike the other kinds, no modifier is given, so the error state uses
                        // its default.
                        ErrorStateWithDefaults(scope, error, onRetry)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val uiState = this.uiState
                when (uiState) {
                    is Success<*> -> {
                        val details = uiState.value as ChargeDetails
                        // Rows come in this order: 24dp spacer, chargeDetailsSection 0, then a
                        // spacer and appliedPricingItem only when pricing is non-null, another
                        // 24dp spacer, chargeDetailsSection 1 and a closing 32dp spacer.
                        ComposeComponents.addListSpacer(scope, 24.0f)
                        scope.item(content = chargeDetailsSection(details, 0))
                        // Copied into a local so the null check smart-casts it for
                        // appliedPricingItem.
                        val pricing = details.pricing
                        if (pricing != null) {
                            ComposeComponents.addListSpacer(scope, 24.0f)
                            scope.item(content = appliedPricingItem(pricing, 0))
                        }
                        ComposeComponents.addListSpacer(scope, 24.0f)
                        scope.item(content = chargeDetailsSection(details, 1))
                        ComposeComponents.addListSpacer(scope, 32.0f)
                    }
                    is ChargesFlowCollector -> ListLoadingState(scope)
                    is ErrorWithValue -> {
                        val error = uiState.error.toThrowable()
                        val modifier = Modifier.fillMaxSize()
                        ErrorStateWithDefaults(scope, error, onRetry, modifier = modifier)
                    }
                    // A null state adds no items at all, so the list stays empty.
                    null -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
