/*
 * Builds and fills the INSERT statements for five tables. createQuery chooses the SQL by kind, and
 * bind writes an entity of the matching type into the placeholders in column order. Kind and
 * entity type must agree, since every branch casts the entity before binding. No trailing key
 * parameter is bound, so each branch binds exactly as many values as its column list: 4, 6, 6, 7
 * or 13. Any kind outside 0 to 3 selects invoice_address.
 */
package app.payment.store

import androidx.room.EntityInsertAdapter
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

// One insert adapter for several tables; kind selects the table and entity type.
class StoreEntityInsertAdapter(database: Any?, private val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String {
        val query = when (kind) {
            // OR ABORT here and the plain INSERT of kinds 1 to 3 both rely on SQLite's ABORT
            // resolution. A duplicate key makes the insert fail rather than replace the existing
            // row.
            0 -> "INSERT OR ABORT INTO `payment_info` (`operator_id`,`payone_user_id`,`payment_method`,`masked_credit_card_number`) VALUES (?,?,?,?)"
            1 -> "INSERT INTO `profile_entity` (`id`,`first_name`,`last_name`,`salutation`,`email`,`primaryProviderId`) VALUES (?,?,?,?,?,?)"
            2 -> "INSERT INTO `favorite` (`station_id`,`isRoaming`,`addressInfo`,`operatorName`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)"
            3 -> "INSERT INTO `last_viewed` (`station_id`,`isRoaming`,`addressInfo`,`operatorName`,`timestamp`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?)"
            else -> "INSERT OR ABORT INTO `invoice_address` (`id`,`firstName`,`lastName`,`isCompanyUser`,`companyName`,`email`,`taxId`,`isDefault`,`streetName`,`houseNumber`,`city`,`zipCode`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        return query
    }

    /**
     * Each value goes to the 1-based index of its column in createQuery's list for the same kind,
     * so adding a column means changing the SQL text and this branch together.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val info = entity as PaymentInfoEntity
                statement.bindText(1, info.operatorId)
                val payoneId = info.payoneUserId
                // A null payoneUserId is stored as NULL; otherwise the number is bound as an
                // integer.
                if (payoneId == null) statement.bindNull(2) else statement.bindLong(2, payoneId)
                statement.bindText(3, InvoiceUiUtils.paymentMethodToString(info.paymentMethod))
                val cardNumber = info.maskedCreditCardNumber
                if (cardNumber == null) statement.bindNull(4) else statement.bindText(4, cardNumber)
            }
            1 -> {
                val profile = entity as ProfileEntity
                statement.bindText(1, profile.id)
                statement.bindText(2, profile.firstName)
                statement.bindText(3, profile.lastName)
                statement.bindText(4, InvoiceUiUtils.salutationToString(profile.salutation))
                statement.bindText(5, profile.email)
                val providerId = profile.primaryProviderId
                if (providerId == null) statement.bindNull(6) else statement.bindText(6, providerId)
            }
            2 -> {
                val fav = entity as FavoriteEntity
                statement.bindText(1, fav.stationId)
                // isRoaming is stored as 1 or 0, since SQLite has no boolean column type.
                statement.bindLong(2, if (fav.isRoaming) 1L else 0L)
                statement.bindText(3, fav.addressInfo)
                statement.bindText(4, fav.operatorName)
                val addressInfo = fav.coordinates
                // A null result from toMicros leaves that coordinate NULL; otherwise latitude
                // lands at 5 and longitude at 6.
                val lat = CoordinateMicros.toMicros(addressInfo.latitude)
                if (lat == null) statement.bindNull(5) else statement.bindLong(5, lat)
                val lon = CoordinateMicros.toMicros(addressInfo.longitude)
                if (lon == null) statement.bindNull(6) else statement.bindLong(6, lon)
            }
            3 -> {
                val lastViewed = entity as LastViewedEntity
                statement.bindText(1, lastViewed.stationId)
                statement.bindLong(2, if (lastViewed.isRoaming) 1L else 0L)
                statement.bindText(3, lastViewed.addressInfo)
                statement.bindText(4, lastViewed.operatorName)
                // The timestamp takes index 5 here, which pushes the coordinates to 6 and 7
                // compared with favorite.
                statement.bindLong(5, lastViewed.timestamp)
                val addressInfo = lastViewed.coordinates
                val lat = CoordinateMicros.toMicros(addressInfo.latitude)
                if (lat == null) statement.bindNull(6) else statement.bindLong(6, lat)
                val lon = CoordinateMicros.toMicros(addressInfo.longitude)
                if (lon == null) statement.bindNull(7) else statement.bindLong(7, lon)
            }
            else -> {
                val invoice = entity as InvoiceAddressEntity
                // The UUID id is stored as the blob from convertUUIDToByte, the same conversion
                // EntityUpdateAdapter uses for its WHERE key, so updates can match rows inserted
                // here.
                statement.bindBlob(1, convertUUIDToByte(invoice.id))
                statement.bindText(2, invoice.firstName)
                statement.bindText(3, invoice.lastName)
                statement.bindLong(4, if (invoice.isCompanyUser) 1L else 0L)
                val companyName = invoice.companyName
                // companyName and taxId become NULL when absent, while isCompanyUser and isDefault
                // are stored as 1 or 0.
                if (companyName == null) statement.bindNull(5) else statement.bindText(5, companyName)
                statement.bindText(6, invoice.email)
                val taxId = invoice.taxId
                if (taxId == null) statement.bindNull(7) else statement.bindText(7, taxId)
                statement.bindLong(8, if (invoice.isDefault) 1L else 0L)
                val address = invoice.address
                statement.bindText(9, address.street)
                statement.bindText(10, address.houseNumber)
                statement.bindText(11, address.city)
                statement.bindText(12, address.zipCode)
                val country = address.country
                // Only the country's code is stored, and it fills the 13th and last placeholder.
                statement.bindText(13, country.code)
            }
        }
    }
}
