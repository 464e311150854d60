package app.onboarding.screens

import app.charging4.PelraDor
import app.charging4.LegalDocuments
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import work.result.ScreenState
import work.result.Success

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
) : Function3<androidx.compose.foundation.lazy.a_2, E0.q_2, Int, Unit> {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.a_2, composer: E0.q_2, changed: Int) {
        // Skipped only when changed and 0x11 equal 16, that is, bit 4 is set and bit 0 is clear.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            // 16f is applied to Q0.o_2.b here, while the other columns in this package use the
            // bare Q0.o_2.b.
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(Q0.o_2.b, 16f)
            val measurePolicy = k0.t_2.a(k0.j.c, Q0.c_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val modifier = Q0.a_2.c(composer, paddedModifier)
            val constructor = p1.k_2.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            E0.c_2.o(composer, measurePolicy, p1.k_2.f)
            E0.c_2.o(composer, localMap, p1.k_2.e)
            val setCompositeKeyHash = p1.k_2.g
            if (composer.O || composer.H() != compositeKeyHash) {
                H3.G_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E0.c_2.o(composer, modifier, p1.k_2.d)
            // Precondition: state is a Success whose data is a PelraDor. Any other type
            // throws ClassCastException here, after the column has been opened.
            val offer = (state as Success<*>).data as PelraDor
            ContractCreationScreen.contractCreationForm(
                contract, isLoading, isEnabled, onRetry, actions, onContinue, pageIndex, summary, onEdit,
                previousContract, onAcceptTerms, onCancel, settings, offer, title, customer, composer, 6
            )
            // Closes the column opened by Y. It must come after contractCreationForm so the form
            // is laid out inside it.
            composer.p(true)
        } else {
            composer.N()
        }
    }
}
