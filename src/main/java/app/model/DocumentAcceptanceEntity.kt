/*
 * Room row recording which legal document applies to a customer, from which date and with an
 * optional reminder date.
 */
package app.model

import androidx.room.Entity
import app.charging4.DocumentCategory
import java.time.Instant
import java.time.LocalDate

/**
 * Composite key allows at most one row per customer and document category.
 */
@Entity(
    tableName = "document_acceptance",
    primaryKeys = ["customerId", "category"]
)
data class DocumentAcceptanceEntity(
    val customerId: String,
    val category: DocumentCategory,
    val documentId: String,
    val documentUrl: String,
    val validFrom: LocalDate,
    val reminder: LocalDate?,
    val updatedAt: Instant
)
