/*
 * Lazy list item content, run with a LazyItemScope, the composer and the changed flags. When it
 * runs, it opens a column layout node padded by 16 dp. It then takes the PelraDor offer out of the
 * Success state and calls ContractCreationScreen.contractCreationForm inside that node. All the
 * held form data and callbacks are passed through unchanged. ContractListContent builds it only
 * for a Success state, and the cast depends on that.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding.screens

import app.charging4.PelraDor
import app.charging4.LegalDocuments
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import work.result.ScreenState
import work.result.Success
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.foundation.lazy.LazyItemScope

// List item with the padded contract creation form for a loaded contract offer.
class ContractFormItem(
    private val state: ScreenState<*>,
    private val contract: PersonalData,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val onRetry: () -> Unit,
    private val actions: PaymentData,
    private val onContinue: () -> Unit,
    private val pageIndex: Int,
    private val summary: BillingAddressInfo,
    private val onEdit: () -> Unit,
    private val previousContract: ShippingAddressInfo,
    private val onAcceptTerms: () -> Unit,
    private val onCancel: () -> Unit,
    private val settings: TermsStateHolder,
    private val title: String,
    private val customer: LegalDocuments,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Only bits 0 and 4 are tested. With changed = 16, 16 and 0x11 gives 16, so the composer
        // may skip. With changed = 17 or 0 the test is true and the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The padding is 16 dp on all sides. It is materialised below into the node's own
            // modifier, so it pads the column itself.
            val paddedModifier = Modifier.padding(16.dp)
            val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(paddedModifier)
            val constructor = ComposeUiNode.Constructor
            // The node is created on first composition and reused on recomposition. The form below
            // is composed as its child content.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            // Precondition: state is a Success whose data is a PelraDor. Any other type
            // throws ClassCastException here, after the column has been opened.
            val offer = (state as Success<*>).data as PelraDor
            // The form is composed inside the padded column. offer goes between settings and
            // title, and every other argument follows the constructor order.
            ContractCreationScreen.contractCreationForm(
                contract, isLoading, isEnabled, onRetry, actions, onContinue, pageIndex, summary, onEdit,
                previousContract, onAcceptTerms, onCancel, settings, offer, title, customer, composer, 6
            )
            // This closes the column opened by startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
