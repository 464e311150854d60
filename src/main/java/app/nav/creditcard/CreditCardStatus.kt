package app.nav.creditcard

import app.charging4.ValueSupplier
import kotlinx.serialization.KSerializer

/**
 * Outcome of the credit card check page, serialized as
 * "de.syletec.ladeapp.screens.creditcardform.CreditCardStatus" (the check page reports "VALID" for
 * an accepted card).
 */
enum class CreditCardStatus {
    VALID,
    INVALID,
    UNKNOWN;

    companion object {
        private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ValueSupplier(21))

        /** The enum serializer ValueSupplier case 21 builds. */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<CreditCardStatus> = serializerLazy.value as KSerializer<CreditCardStatus>
    }
}
