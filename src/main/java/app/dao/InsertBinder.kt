/*
 * Turns one of four entity kinds into a row insert: createQuery picks the INSERT text for kind,
 * and bind fills its placeholders from an entity of the matching class. Kinds 0, 1 and 2 cast
 * owner to CustomerAggregateDao to reach its date, type, status and category converters, while any
 * other kind casts it to FilterDao for the filter converter. These casts and the entity cast throw
 * ClassCastException when owner or entity does not match kind, so one instance serves one table
 * and one entity class. Each bind must set placeholders in the same order as the column list of
 * its query.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.filter5.FilterEntity
import app.filterdao.FilterDao
import app.model.CustomerEntity
import app.model.DocumentAcceptanceEntity
import app.model.ProviderEntity
import app.support.InstantConverter

// Insert adapter for several tables: kind selects the table, owner is the DAO that holds the converters.
class InsertBinder(val owner: Any, val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Any kind other than 0, 1 or 2 falls through to the filter table, so no value of kind is
     * rejected here.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT INTO `provider_entity` (`provider_id`,`bdew_id`,`operator_bdew_id`,`name`,`logo_uri`,`electricity_resell_enabled`,`updated_at`,`theme_light_primary`,`theme_light_secondary`,`theme_dark_primary`,`theme_dark_secondary`,`contact_email`,`contact_phone`,`legal_terms_url`,`legal_privacy_url`,`legal_right_of_withdrawal_url`,`legal_upcoming_terms_url`,`legal_upcoming_terms_valid_from`,`legal_upcoming_terms_consent_required`,`legal_upcoming_terms_reminder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT INTO `customer_entity` (`customer_id`,`profile_owner_id`,`provider_owner_id`,`type`,`status`,`version`,`phone_number`,`changeEmailUrl`,`orderCardUrl`,`updated_at`,`company_name`,`company_vatId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT INTO `document_acceptance_entity` (`customer_id`,`category`,`document_id`,`document_url`,`valid_from`,`reminder`,`updated_at`) VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT INTO `filter` (`filter_id`,`filter`) VALUES (?,?)"
    }

    /**
     * Placeholder indexes are 1-based and follow the column order of createQuery, so adding or
     * moving a column means renumbering every later bind call in the same branch.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val e = entity as ProviderEntity
                statement.bindText(1, e.providerId)
                statement.bindText(2, e.bdewId)
                statement.bindText(3, e.operatorBdewId)
                statement.bindText(4, e.name)
                run {
                    statement.bindText(5, e.logoUri)
                }
                // Booleans are stored as integers, true as 1L and false as 0L.
                statement.bindLong(6, if (e.electricityResellEnabled) 1L else 0L)
                // The date converter is fetched once here so the upcoming-terms block below can
                // reuse it for two columns.
                val dateConverter = (owner as CustomerAggregateDao).dateConverter
                // updatedAt is stored as epoch milliseconds; when the converter yields null the
                // column gets NULL instead.
                InstantConverter.toEpochMillis(e.updatedAt)?.let { statement.bindLong(7, it) } ?: statement.bindNull(7)
                // The light and dark theme colors are flattened into four integer columns, light
                // before dark and primary before secondary.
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
                    // Without upcoming terms all four upcoming columns are NULL, consent_required
                    // included, so a NULL there marks absent terms while present terms always
                    // store 1 or 0.
                    if (upcoming != null) {
                        statement.bindText(17, upcoming.url)
                        // Dates become text through formatDate, and a null result binds NULL.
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
            }
            1 -> {
                val e = entity as CustomerEntity
                statement.bindText(1, e.customerId)
                statement.bindText(2, e.profileOwnerId)
                statement.bindText(3, e.providerOwnerId)
                val dao = owner as CustomerAggregateDao
                // Type and status are stored as the text names returned by the DAO's converters.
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
                    // A company with a vatId fills both columns; a company without vatId gives its
                    // name plus NULL; no company gives NULL in both. The trailing lambda is
                    // invoked at once, so both nulls are bound in the one fallback.
                    e.company?.let {
                        statement.bindText(11, it.name)
                        it.vatId?.let { vatId -> statement.bindText(12, vatId) } ?: statement.bindNull(12)
                    } ?: {
                        statement.bindNull(11)
                        statement.bindNull(12)
                    }()
                }
            }
            2 -> {
                val e = entity as DocumentAcceptanceEntity
                statement.bindText(1, e.customerId)
                val dao = owner as CustomerAggregateDao
                statement.bindText(2, dao.documentCategoryConverter.documentCategoryName(e.category))
                statement.bindText(3, e.documentId)
                statement.bindText(4, e.documentUrl)
                val dateConverter = dao.dateConverter
                // validFrom and reminder are stored as text from the DAO's formatDate, while
                // updatedAt below uses epoch milliseconds like the other tables.
                dateConverter.formatDate(e.validFrom)?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                dateConverter.formatDate(e.reminder)?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                InstantConverter.toEpochMillis(e.updatedAt)?.let { statement.bindLong(7, it) } ?: statement.bindNull(7)
            }
            else -> {
                val e = entity as FilterEntity
                statement.bindText(1, e.filterId)
                // The filter is serialized into a single text column through the converter read
                // from FilterDao's filterConverter.value.
                statement.bindText(2, (owner as FilterDao).filterConverter.value.filterToString(e.filter))
            }
        }
    }
}
