/*
 * Builds lazy-list content for a station detail screen and an invoice form. stationDetail turns
 * the station's ScreenState into list items: an error item wired to the back callback, a loading
 * item, or, on success, an ordered run of items for the chosen charge point followed by the charge
 * section and optional legal items. stationInvoiceScreenContent wraps the ten invoice field states
 * in a single item. Both are LazyListScope extensions, so they can only be called inside a lazy
 * list builder.
 */
package app.listing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedCard
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.charging2.StationDetail

import app.charging4.ZallaRoType
import app.charging4.PaymentMethod
import app.charging4.ChargePointId

import app.invoice.compose.InvoiceListContent

import app.navigation.NavigationCallbacks

import app.ui.ListLoadingState as listLoadingState
import app.ui.ErrorStateWithDefaults as errorStateWithDefaults

import app.ui.components.FieldState
import app.listing.StationChargeSection

import work.result.ScreenState
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success

fun LazyListScope.stationDetail(
    stationState: ScreenState<StationDetail>,
    detailState: ScreenState<*>,
    callbacks: StationDetailScreenCallbacks,
    chargePointId: ChargePointId,
    zallaRoType: ZallaRoType,
    currency: String,
    paymentMethod: PaymentMethod?,
    navigationCallbacks: NavigationCallbacks,
    termsState: FieldState,
    privacyState: FieldState
) {
    when (stationState) {
        is ErrorWithValue -> {
            errorStateWithDefaults(stationState.error, callbacks.onBackClicked)
        }
        is Loading -> {
            listLoadingState()
        }
        is Success -> {
            val detail = stationState.value
            val itemModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            // The selected charge point must belong to this station. If no evseId matches
            // chargePointId, an IllegalStateException is thrown while the list is being built, so
            // callers must pass an id taken from detail.chargePoints.
            val chargePoint = detail.chargePoints.find {
                it.evseId == chargePointId
            } ?: throw IllegalStateException(
                "chargePointId not found in stationDetail.chargePoints: $chargePointId"
            )
            item {
                TopSpaceItem(detail = detail, itemModifier = itemModifier)
            }
            item {
                Spacer(modifier = itemModifier)
            }
            item {
                OutlinedCard(modifier = itemModifier) {
                    ChargePointCardContent(chargePoint)
                }
            }
            item {
                StationSummaryCard(
                    callbacks = callbacks,
                    detail = detail,
                    itemModifier = itemModifier,
                    onChargeClicked = {
                        callbacks.onChargePointSelected(chargePointId)
                    }
                )
            }
            // detailState is passed through untyped, and StationChargeSection interprets it
            // together with zallaRoType and paymentMethod.
            item {
                StationChargeSection(
                    zallaRoType,
                    detailState,
                    callbacks,
                    itemModifier,
                    paymentMethod,
                    currency,
                    navigationCallbacks
                )
            }
            // Without legal documents, neither the terms acceptance nor the documents card is
            // added. With them, the acceptance item appears only for ADHOC and always comes before
            // the card.
            detail.operator.legalDocuments?.let {
                if (zallaRoType == ZallaRoType.ADHOC) {
                    item {
                        TermsAcceptance(detail, privacyState, termsState, itemModifier, it)
                    }
                }
                item {
                    LegalDocumentsCard(it, modifier = itemModifier)
                }
            }
        }
    }
}
/**
 * Emits exactly one list item holding the invoice form, forwarding the ten field states in the
 * same order.
 */
fun LazyListScope.stationInvoiceScreenContent(
    firstField: FieldState,
    secondField: FieldState,
    thirdField: FieldState,
    fourthField: FieldState,
    fifthField: FieldState,
    sixthField: FieldState,
    seventhField: FieldState,
    eighthField: FieldState,
    ninthField: FieldState,
    tenthField: FieldState
) = item{
    InvoiceListContent(
        firstField,
        secondField,
        thirdField,
        fourthField,
        fifthField,
        sixthField,
        seventhField,
        eighthField,
        ninthField,
        tenthField
    )
}
