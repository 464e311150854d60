package app.onboarding.screens

import app.charging4.LegalDocuments
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import work.result.ScreenState

// Lazy list laid out inside the given content padding; its content follows the screen state.
class PaddedScreenContent(
    private val lazyListState: m0.v_2,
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
) : Function3<k0.f0_2, E0.q_2, Int, Unit> {

    override fun invoke(
        contentPadding: k0.f0_2,
        composer: E0.q_2,
        changed: Int
    ) {
        var flags = changed
        // If bits 1–2 carry no information yet, they are set to 4 when g(contentPadding) returns
        // true and to 2 otherwise.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.g(contentPadding)) 4 else 2)
        }
        // The body is skipped only when flags and 0x13 equal 18, for example flags = 2 or 16.
        if (composer.K(flags and 1, (flags and 0x13) != 18)) {
            val modifier = k0.d_2.g(k0.C0_2.a(androidx.compose.foundation.layout.d_2.c, contentPadding))
            // Uses or rather than ||, so every check runs. A field added to the constructor must
            // also be checked here, or the cached list content keeps the old value.
            val invalid = composer.i(state) or
                composer.g(onBack) or
                composer.i(contract) or
                composer.h(isLoading) or
                composer.h(isEnabled) or
                composer.g(onRetry) or
                composer.g(actions) or
                composer.g(onContinue) or
                composer.e(pageIndex) or
                composer.i(summary) or
                composer.g(onEdit) or
                composer.i(previousContract) or
                composer.g(onAcceptTerms) or
                composer.g(onCancel) or
                composer.i(settings) or
                composer.g(title) or
                composer.i(customer)
            var content = composer.H()
            // A new ContractListContent is built when a check is true or nothing is stored yet
            // (E0.m_2.a). Otherwise the instance from H() is reused.
            if (invalid || content === E0.m_2.a) {
                val listContent = ContractListContent(
                    state, onBack, contract, isLoading, isEnabled, onRetry, actions, onContinue, pageIndex,
                    summary, onEdit, previousContract, onAcceptTerms, onCancel, settings, title, customer
                )
                composer.f0(listContent)
                content = listContent
            }
            // flags shl 6 and 0x380 moves the padding bits 1–3 to bits 7–9; for example 4 becomes
            // 256.
            K5.E2_2.a(
                modifier, lazyListState, contentPadding, null, null, null, false, null,
                content as (m0.f_2) -> Unit, composer, flags shl 6 and 0x380, 504
            )
        } else {
            composer.N()
        }
    }
}
