/*
 * Renders one section of an offer inside a lazy list item, with kind choosing the section. Kind 0
 * shows the monthly fee list together with the gross setup fee. Kind 1 shows the card count limit,
 * card fees and the further-information URL. Any other kind shows the payment methods. itemState
 * is passed to every section as its Modifier.
 */
package app.contract.ui

import androidx.compose.foundation.lazy.LazyItemScope
import app.charging4.PelraDor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class OfferItemContent(
    val offerParams: PelraDor,
    val itemState: Modifier,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (this.kind) {
            0 -> {
                // The first argument is false only when changed and 0x11 equals 16. For changed =
                // 16 it is false, and the decision rests on shouldExecute with 0. For 17 or 0 it
                // is true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val offer = this.offerParams
                    ContractScreens.showMonthlyFeeList(
                        offer.monthlyFeeList,
                        offer.setupFeeGross,
                        this.itemState,
                        composer,
                        384,
                    )
                } else {
                    // The section is not called, so the composer must skip its group to stay in
                    // step.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val offer = this.offerParams
                    ContractScreens.showContractInfoSection(
                        offer.maxCountOfCards,
                        offer.cardOrderFee,
                        offer.monthlyCardBaseFee,
                        offer.furtherContractInformationUrl,
                        this.itemState,
                        composer,
                        24576,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ContractScreens.showPaymentMethods(
                        this.offerParams.paymentMethodList,
                        this.itemState,
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
