/*
 * Bundles a customer row with its provider row, matched on provider_id, and every
 * document_acceptance row whose customerId equals the customer's customer_id.
 */
package app.model

import androidx.room.Embedded
import androidx.room.Relation

data class CustomerAndProvider(
    @Embedded val customer: CustomerEntity,
    @Relation(
        parentColumn = "provider_id",
        entityColumn = "provider_id"
    )
    val provider: ProviderEntity,
    @Relation(
        parentColumn = "customer_id",
        entityColumn = "customerId"
    )
    val pendingDocumentAcceptances: List<DocumentAcceptanceEntity>
)
