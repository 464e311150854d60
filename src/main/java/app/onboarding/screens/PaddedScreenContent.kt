/*
 * Content lambda that receives content padding and composes a LazyColumn with it. Changes to the
 * padding are tracked through the changed flags. When allowed to run, it builds a
 * ContractListContent from seventeen form inputs and remembers it in the composition until any of
 * them changes. lazyListState goes straight to the LazyColumn and is not among those inputs.
 */
package app.onboarding.screens

import app.charging4.LegalDocuments
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import work.result.ScreenState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

// Lazy list laid out inside the given content padding; its content follows the screen state.
class PaddedScreenContent(
    private val lazyListState: LazyListState,
    private val state: ScreenState<*>,
    private val onBack: () -> Unit,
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
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // When bits 1 and 2 are zero, the caller gave no change information for contentPadding, so
        // it is compared here. flags gain 4 if the padding changed and 2 if it is the same. For
        // example, changed = 0 with the same padding gives flags = 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(contentPadding)) 4 else 2)
        }
        // Mask 0x13 keeps bits 0, 1 and 4. flags = 18 (padding the same, bit 4 set, no force) may
        // skip. flags = 20 gives 16, so the body runs.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // The padding is consumed as window insets, so inset modifiers deeper in the tree
            // don't apply it again. imePadding then adds space for the keyboard.
            val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
            // The non-short-circuit or runs every check on each pass, so each input keeps its own
            // slot. changedInstance compares by identity and changed by equality.
            val invalid = composer.changedInstance(state) or
                composer.changed(onBack) or
                composer.changedInstance(contract) or
                composer.changed(isLoading) or
                composer.changed(isEnabled) or
                composer.changed(onRetry) or
                composer.changed(actions) or
                composer.changed(onContinue) or
                composer.changed(pageIndex) or
                composer.changedInstance(summary) or
                composer.changed(onEdit) or
                composer.changedInstance(previousContract) or
                composer.changed(onAcceptTerms) or
                composer.changed(onCancel) or
                composer.changedInstance(settings) or
                composer.changed(title) or
                composer.changedInstance(customer)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet. The list content is rebuilt only
            // then or when an input changed.
            if (invalid || content === Composer.Empty) {
                val listContent = ContractListContent(
                    state, onBack, contract, isLoading, isEnabled, onRetry, actions, onContinue, pageIndex,
                    summary, onEdit, previousContract, onAcceptTerms, onCancel, settings, title, customer
                )
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            @Suppress("UNCHECKED_CAST")
            val list: @Composable () -> Unit = {
                LazyColumn(modifier, lazyListState, contentPadding, content = content as LazyListScope.() -> Unit)
            }
            @Suppress("UNCHECKED_CAST")
            (list as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
