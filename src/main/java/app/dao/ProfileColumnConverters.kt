/*
 * Converts profile column values to and from stored text: dates through formatDate and parseDate,
 * customer status and document category through paired name and parse functions, and customer type
 * only toward text. Each name function's when lists every constant without an else branch, so
 * adding an enum constant stops compilation until a name is added there; the parse functions have
 * an else branch, so they must be extended by hand or they throw.
 */
package app.dao

import app.charging4.CustomerStatus
import app.charging4.DocumentCategory
import de.syletec.ladeapp.model.CustomerType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Room type converters of the profile database (user_database_<id>): dates are stored as ISO text
 * (2024-05-31), enums by constant name. Unknown names throw IllegalStateException.
 */
object ProfileColumnConverters {
    /**
     * A null date passes through as null, and the ISO form is exactly what parseDate reads back.
     */
    fun formatDate(date: LocalDate?): String? = date?.format(DateTimeFormatter.ISO_LOCAL_DATE)

    /** Text that is not an ISO date throws DateTimeParseException. */
    fun parseDate(text: String?): LocalDate? = text?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }

    fun customerTypeName(type: CustomerType): String = when (type) {
        CustomerType.PRIVATE -> "PRIVATE"
        CustomerType.COMMERCIAL -> "COMMERCIAL"
    }

    fun customerStatusName(status: CustomerStatus): String = when (status) {
        CustomerStatus.ACTIVE -> "ACTIVE"
        CustomerStatus.BLOCKED -> "BLOCKED"
        CustomerStatus.ARCHIVED -> "ARCHIVED"
    }

    /**
     * Matching is exact and case-sensitive: "active" or " ACTIVE" throws instead of mapping to
     * ACTIVE.
     */
    fun parseCustomerStatus(value: String): CustomerStatus = when (value) {
        "ACTIVE" -> CustomerStatus.ACTIVE
        "BLOCKED" -> CustomerStatus.BLOCKED
        "ARCHIVED" -> CustomerStatus.ARCHIVED
        else -> error("Unknown CustomerStatus: $value")
    }

    fun documentCategoryName(category: DocumentCategory): String = when (category) {
        DocumentCategory.TERMS_OF_SERVICE -> "TERMS_OF_SERVICE"
        DocumentCategory.RIGHT_OF_WITHDRAWAL -> "RIGHT_OF_WITHDRAWAL"
        DocumentCategory.DATA_PROTECTION -> "DATA_PROTECTION"
    }

    /**
     * This is the inverse of documentCategoryName, so renaming a constant there leaves rows stored
     * under the old name unreadable.
     */
    fun parseDocumentCategory(value: String): DocumentCategory = when (value) {
        "TERMS_OF_SERVICE" -> DocumentCategory.TERMS_OF_SERVICE
        "RIGHT_OF_WITHDRAWAL" -> DocumentCategory.RIGHT_OF_WITHDRAWAL
        "DATA_PROTECTION" -> DocumentCategory.DATA_PROTECTION
        else -> error("Unknown OrganizationDocumentCategory: $value")
    }
}
