package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging2.ChargePoint
import app.charging4.ChargePointStatus
import app.charging4.LegalDocuments
import app.charging4.Pricing
import app.currency.ComposeRequestState
import app.ui2.ChargePointDetails as ChargePointDetailsContent
import app.ui2.FormattedAmount as FormattedAmountText
import app.ui2.TermsAndConditionsSection as TermsSection
import app.ui2.ToggleActionRow as ToggleRow

/**
 * Compiled-form entries of the payment screen pieces (app/ui2/PaymentScreens.kt) for the Java
 * restart lambdas of this package: arguments in the order the compiled callers pass them, then
 * composer and changed flags.
 */
object PaymentScreens {

    /** A charge point card with its live [status], pricing button and selection. */
    @JvmStatic
    fun ChargePointDetails(
        status: ChargePointStatus,
        chargePoint: ChargePoint,
        pricing: Pricing,
        title: String,
        onPricingDetailsClicked: (ChargePoint) -> Unit,
        onChargePointSelected: (ChargePoint) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            ChargePointDetailsContent(
                status, chargePoint, pricing, title, onPricingDetailsClicked, onChargePointSelected, modifier ?: Modifier,
            )
        }
    }

    /**
     * The terms checkbox and, when [prePaymentAmount] is known, the pre-payment consent. The two
     * boolean form inputs hold the checkboxes' values.
     */
    @JvmStatic
    fun TermsAndConditionsSection(
        legalDocuments: LegalDocuments,
        prePaymentAmount: ComposeRequestState?,
        termsAndConditions: FormInput<Boolean>,
        prePayment: FormInput<Boolean>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            TermsSection(
                legalDocuments,
                prePaymentAmount,
                CheckboxState(termsAndConditions.value, termsAndConditions.onValueChange),
                CheckboxState(prePayment.value, prePayment.onValueChange),
                modifier ?: Modifier,
            )
        }
    }

    /** The switch row of the payment screen; composer and flags come first. */
    @JvmStatic
    fun ToggleActionRow(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, enabled: Boolean) {
        bridge(composer) {
            ToggleRow(modifier ?: Modifier, onClick, enabled)
        }
    }

    /** An energy amount in kWh as secondary text. */
    @JvmStatic
    fun FormattedAmount(amount: Double, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) {
            FormattedAmountText(amount, modifier ?: Modifier)
        }
    }
}
