/*
 * Builds and fills the parameterised UPDATE statements for five tables. createQuery picks the SQL
 * text by kind, and bind fills its placeholders from an entity of the matching type. The two must
 * agree on kind, because each bind branch first casts the entity and then writes to fixed 1-based
 * indexes. An entity of the wrong type fails with a ClassCastException before anything is bound.
 * Any kind outside 0 to 3, negatives included, selects invoice_address.
 */
package app.payment.store

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.invoice.InvoiceAddressEntity
import app.invoice.street
import app.model.ProfileEntity
import app.payment.PaymentInfoEntity
import app.support.CoordinateMicros
import app.billing.InvoiceUiUtils
import app.favorite.FavoriteEntity
import app.favorite.LastViewedEntity

// One update adapter for several tables; kind selects the table and entity type.
// The primary key is bound again as the last argument for the WHERE clause.
class EntityUpdateAdapter(appHost: Any?, private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String {
        // Each query has the SET columns plus one WHERE placeholder, and bind fills exactly that
        // many: 5 for payment_info, 7 for profile_entity and favorite, 8 for last_viewed and 14
        // for invoice_address.
        val query = when (kind) {
            // Kinds 1 to 3 use plain UPDATE, but SQLite's default conflict resolution is also
            // ABORT. So every kind stops the statement on a constraint conflict and leaves the row
            // as it was.
            0 -> "UPDATE OR ABORT `payment_info` SET `operator_id` = ?,`payone_user_id` = ?,`payment_method` = ?,`masked_credit_card_number` = ? WHERE `operator_id` = ?"
            1 -> "UPDATE `profile_entity` SET `id` = ?,`first_name` = ?,`last_name` = ?,`salutation` = ?,`email` = ?,`primaryProviderId` = ? WHERE `id` = ?"
            2 -> "UPDATE `favorite` SET `station_id` = ?,`isRoaming` = ?,`addressInfo` = ?,`operatorName` = ?,`latitude` = ?,`longitude` = ? WHERE `station_id` = ?"
            3 -> "UPDATE `last_viewed` SET `station_id` = ?,`isRoaming` = ?,`addressInfo` = ?,`operatorName` = ?,`timestamp` = ?,`latitude` = ?,`longitude` = ? WHERE `station_id` = ?"
            else -> "UPDATE OR ABORT `invoice_address` SET `id` = ?,`firstName` = ?,`lastName` = ?,`isCompanyUser` = ?,`companyName` = ?,`email` = ?,`taxId` = ?,`isDefault` = ?,`streetName` = ?,`houseNumber` = ?,`city` = ?,`zipCode` = ?,`country` = ? WHERE `id` = ?"
        }
        return query
    }

    /**
     * Indexes follow the column order of createQuery for the same kind, so a column moved in one
     * place and not the other would store values under the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val info = entity as PaymentInfoEntity
                // The key is read once and bound at both 1 and 5, so SET writes back the same
                // operator_id that WHERE matches and the row keeps its key.
                val operatorId = info.operatorId
                statement.bindText(1, operatorId)
                val payoneId = info.payoneUserId
                // Nullable columns are bound as NULL rather than skipped, so a null payoneUserId
                // clears the stored value.
                if (payoneId == null) statement.bindNull(2) else statement.bindLong(2, payoneId)
                statement.bindText(3, InvoiceUiUtils.paymentMethodToString(info.paymentMethod))
                val cardNumber = info.maskedCreditCardNumber
                if (cardNumber == null) statement.bindNull(4) else statement.bindText(4, cardNumber)
                statement.bindText(5, operatorId)
            }
            1 -> {
                val profile = entity as ProfileEntity
                val id = profile.id
                statement.bindText(1, id)
                statement.bindText(2, profile.firstName)
                statement.bindText(3, profile.lastName)
                statement.bindText(4, InvoiceUiUtils.salutationToString(profile.salutation))
                statement.bindText(5, profile.email)
                val providerId = profile.primaryProviderId
                if (providerId == null) statement.bindNull(6) else statement.bindText(6, providerId)
                statement.bindText(7, id)
            }
            2 -> {
                val fav = entity as FavoriteEntity
                val id = fav.stationId
                statement.bindText(1, id)
                // Booleans are stored as integers: isRoaming true binds 1 and false binds 0.
                statement.bindLong(2, if (fav.isRoaming) 1L else 0L)
                statement.bindText(3, fav.addressInfo)
                statement.bindText(4, fav.operatorName)
                val addressInfo = fav.coordinates
                // toMicros may return null, and then the column is set to NULL. Latitude and
                // longitude are converted separately, so one can be NULL while the other holds a
                // number.
                val lat = CoordinateMicros.toMicros(addressInfo.latitude)
                if (lat == null) statement.bindNull(5) else statement.bindLong(5, lat)
                val lon = CoordinateMicros.toMicros(addressInfo.longitude)
                if (lon == null) statement.bindNull(6) else statement.bindLong(6, lon)
                statement.bindText(7, id)
            }
            3 -> {
                val lastViewed = entity as LastViewedEntity
                val id = lastViewed.stationId
                statement.bindText(1, id)
                statement.bindLong(2, if (lastViewed.isRoaming) 1L else 0L)
                statement.bindText(3, lastViewed.addressInfo)
                statement.bindText(4, lastViewed.operatorName)
                // The timestamp at index 5 shifts latitude to 6, longitude to 7 and the key to 8,
                // each one higher than for favorite.
                statement.bindLong(5, lastViewed.timestamp)
                val addressInfo = lastViewed.coordinates
                val lat = CoordinateMicros.toMicros(addressInfo.latitude)
                if (lat == null) statement.bindNull(6) else statement.bindLong(6, lat)
                val lon = CoordinateMicros.toMicros(addressInfo.longitude)
                if (lon == null) statement.bindNull(7) else statement.bindLong(7, lon)
                statement.bindText(8, id)
            }
            else -> {
                val invoice = entity as InvoiceAddressEntity
                val invoiceId = invoice.id
                // The UUID key is stored as a blob and converted again from the same id at 14, so
                // WHERE compares the same bytes that SET writes.
                statement.bindBlob(1, convertUUIDToByte(invoiceId))
                statement.bindText(2, invoice.firstName)
                statement.bindText(3, invoice.lastName)
                statement.bindLong(4, if (invoice.isCompanyUser) 1L else 0L)
                val companyName = invoice.companyName
                if (companyName == null) statement.bindNull(5) else statement.bindText(5, companyName)
                statement.bindText(6, invoice.email)
                val taxId = invoice.taxId
                if (taxId == null) statement.bindNull(7) else statement.bindText(7, taxId)
                statement.bindLong(8, if (invoice.isDefault) 1L else 0L)
                // The nested address fills indexes 9 to 12, and its country contributes only its
                // code at 13.
                val address = invoice.address
                statement.bindText(9, address.street)
                statement.bindText(10, address.houseNumber)
                statement.bindText(11, address.city)
                statement.bindText(12, address.zipCode)
                val country = address.country
                statement.bindText(13, country.code)
                statement.bindBlob(14, convertUUIDToByte(invoiceId))
            }
        }
    }
}
