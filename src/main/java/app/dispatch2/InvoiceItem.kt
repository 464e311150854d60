/*
 * A list row pairing one invoice preview with the name of its provider.
 */
package app.dispatch2

import app.charging4.InvoicePreview

internal class InvoiceItem(
    val invoice: InvoicePreview,
    val providerName: String
): Item {
    private val key = invoice.id

    /**
     * Returns only the invoice id, while equality below also weighs the provider name.
     */
    override fun get(): Any {
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceItem) return false

        // Both fields must match for two items to be equal.
        if (invoice != other.invoice) return false
        if (providerName != other.providerName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoice.hashCode()
        // Multiplying by 31 before adding keeps swapped field values from producing the same hash.
        result = 31 * result + providerName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(invoice=$invoice, providerName=$providerName)"
    }
}
