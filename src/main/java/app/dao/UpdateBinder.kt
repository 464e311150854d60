/*
 * Turns one of four entity kinds into a full-row UPDATE keyed by primary key: createQuery picks
 * the statement for kind and bind fills its SET values followed by the WHERE key. The SET part
 * binds columns exactly as the insert path does for the same kind, then the key values are bound
 * again at the end. Kinds 0 to 2 require owner to be a CustomerAggregateDao and any other kind a
 * FilterDao, and entity must be the class for its kind, or the casts throw ClassCastException.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.filter5.FilterEntity
import app.filterdao.FilterDao
import app.model.CustomerEntity
import app.model.DocumentAcceptanceEntity
import app.model.ProviderEntity
import app.support.InstantConverter

// Update adapter for several tables: kind selects the table, owner is the DAO that holds the converters.
class UpdateBinder(val owner: Any, val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Document acceptance rows are matched on customer_id and document_id together, while the
     * other tables use one key column.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE `provider_entity` SET `provider_id` = ?,`bdew_id` = ?,`operator_bdew_id` = ?,`name` = ?,`logo_uri` = ?,`electricity_resell_enabled` = ?,`updated_at` = ?,`theme_light_primary` = ?,`theme_light_secondary` = ?,`theme_dark_primary` = ?,`theme_dark_secondary` = ?,`contact_email` = ?,`contact_phone` = ?,`legal_terms_url` = ?,`legal_privacy_url` = ?,`legal_right_of_withdrawal_url` = ?,`legal_upcoming_terms_url` = ?,`legal_upcoming_terms_valid_from` = ?,`legal_upcoming_terms_consent_required` = ?,`legal_upcoming_terms_reminder` = ? WHERE `provider_id` = ?"
        1 -> "UPDATE `customer_entity` SET `customer_id` = ?,`profile_owner_id` = ?,`provider_owner_id` = ?,`type` = ?,`status` = ?,`version` = ?,`phone_number` = ?,`changeEmailUrl` = ?,`orderCardUrl` = ?,`updated_at` = ?,`company_name` = ?,`company_vatId` = ? WHERE `customer_id` = ?"
        2 -> "UPDATE `document_acceptance_entity` SET `customer_id` = ?,`category` = ?,`document_id` = ?,`document_url` = ?,`valid_from` = ?,`reminder` = ?,`updated_at` = ? WHERE `customer_id` = ? AND `document_id` = ?"
        else -> "UPDATE `filter` SET `filter_id` = ?,`filter` = ? WHERE `filter_id` = ?"
    }

    /**
     * Each statement's SET placeholders are followed by its key placeholders, so the last index is
     * column count plus key count, for example 20 plus 1 gives 21 for providers.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val e = entity as ProviderEntity
                // The key is read once into a local so the same value goes to both the SET column
                // and the WHERE clause, which means the update rewrites the key column with its
                // current value.
                val providerId = e.providerId
                statement.bindText(1, providerId)
                statement.bindText(2, e.bdewId)
                statement.bindText(3, e.operatorBdewId)
                statement.bindText(4, e.name)
                run {
                    statement.bindText(5, e.logoUri)
                }
                // Boolean columns get 1 or 0, and updatedAt below gets epoch milliseconds or NULL.
                statement.bindLong(6, if (e.electricityResellEnabled) 1L else 0L)
                val dateConverter = (owner as CustomerAggregateDao).dateConverter
                InstantConverter.toEpochMillis(e.updatedAt)?.let { statement.bindLong(7, it) } ?: statement.bindNull(7)
                val theme = e.theme
                val primary = theme.light
                statement.bindLong(8, primary.primary.toLong())
                statement.bindLong(9, primary.secondary.toLong())
                val primary2 = theme.dark
                statement.bindLong(10, primary2.primary.toLong())
                statement.bindLong(11, primary2.secondary.toLong())
                val contact = e.contact
                statement.bindText(12, contact.email)
                run {
                    statement.bindText(13, contact.phoneNumber)
                }
                val legalDocuments = e.legalDocuments
                statement.bindText(14, legalDocuments.termsUrl)
                statement.bindText(15, legalDocuments.privacyUrl)
                run {
                    legalDocuments.rightOfWithdrawal?.let { statement.bindText(16, it) } ?: statement.bindNull(16)
                }
                run {
                    val upcoming = legalDocuments.upcomingTermsOfService
                    // Missing upcoming terms set all four upcoming columns to NULL, overwriting
                    // any upcoming terms stored earlier for this provider.
                    if (upcoming != null) {
                        statement.bindText(17, upcoming.url)
                        dateConverter.formatDate(upcoming.validFrom)?.let { statement.bindText(18, it) } ?: statement.bindNull(18)
                        statement.bindLong(19, if (upcoming.consentRequired) 1L else 0L)
                        dateConverter.formatDate(upcoming.reminder)?.let { statement.bindText(20, it) } ?: statement.bindNull(20)
                    } else {
                        statement.bindNull(17)
                        statement.bindNull(18)
                        statement.bindNull(19)
                        statement.bindNull(20)
                    }
                }
                // Binding the key last fills the single WHERE placeholder that follows the twenty
                // SET columns.
                statement.bindText(21, providerId)
            }
            1 -> {
                val e = entity as CustomerEntity
                val customerId = e.customerId
                statement.bindText(1, customerId)
                statement.bindText(2, e.profileOwnerId)
                statement.bindText(3, e.providerOwnerId)
                val dao = owner as CustomerAggregateDao
                // Type and status are written as the text names from the DAO's converters.
                statement.bindText(4, dao.customerTypeConverter.customerTypeName(e.type))
                statement.bindText(5, dao.statusConverter.customerStatusName(e.status))
                statement.bindLong(6, e.version.toLong())
                run {
                    e.phoneNumber?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
                }
                statement.bindText(8, e.changeEmailUrl)
                statement.bindText(9, e.orderCardUrl)
                InstantConverter.toEpochMillis(e.updatedAt)?.let { statement.bindLong(10, it) } ?: statement.bindNull(10)
                run {
                    // Company columns follow the insert rules: no company clears both, and a
                    // company without vatId writes its name and clears vatId.
                    e.company?.let {
                        statement.bindText(11, it.name)
                        it.vatId?.let { vatId -> statement.bindText(12, vatId) } ?: statement.bindNull(12)
                    } ?: {
                        statement.bindNull(11)
                        statement.bindNull(12)
                    }()
                }
                // The WHERE customer_id placeholder comes after the twelve SET columns.
                statement.bindText(13, customerId)
            }
            2 -> {
                val e = entity as DocumentAcceptanceEntity
                val customerId = e.customerId
                statement.bindText(1, customerId)
                val dao = owner as CustomerAggregateDao
                statement.bindText(2, dao.documentCategoryConverter.documentCategoryName(e.category))
                val documentId = e.documentId
                statement.bindText(3, documentId)
                statement.bindText(4, e.documentUrl)
                val dateConverter = dao.dateConverter
                // Date columns are written as formatted text and updatedAt as epoch milliseconds,
                // with null results becoming NULL.
                dateConverter.formatDate(e.validFrom)?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                dateConverter.formatDate(e.reminder)?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                InstantConverter.toEpochMillis(e.updatedAt)?.let { statement.bindLong(7, it) } ?: statement.bindNull(7)
                // Both key parts are bound in WHERE order, customer_id at 8 then document_id at 9;
                // swapping them would match no row or the wrong one.
                statement.bindText(8, customerId)
                statement.bindText(9, documentId)
            }
            else -> {
                val e = entity as FilterEntity
                val filterId = e.filterId
                statement.bindText(1, filterId)
                // The filter is stored as the text returned by filterToString, and index 3 repeats
                // filterId for the WHERE clause.
                statement.bindText(2, (owner as FilterDao).filterConverter.value.filterToString(e.filter))
                statement.bindText(3, filterId)
            }
        }
    }
}
