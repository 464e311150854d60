/*
 * Room row for one customer, keyed by customer_id and pointing by id to its owning profile and
 * provider.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.charging4.CustomerStatus
import de.syletec.ladeapp.model.CustomerType
import java.time.Instant

/**
 * CustomerAndProvider joins on the provider_id column name, so renaming it breaks that relation.
 */
@Entity(
    tableName = "customer"
)
data class CustomerEntity(
    @PrimaryKey
    @ColumnInfo(name = "customer_id")
    val customerId: String,
    @ColumnInfo(name = "profile_id")
    val profileOwnerId: String,
    @ColumnInfo(name = "provider_id")
    val providerOwnerId: String,
    val type: CustomerType,
    val status: CustomerStatus,
    val version: Int,
    val phoneNumber: String?,
    @Embedded val company: CustomerCompanyInfo?,
    val changeEmailUrl: String,
    val orderCardUrl: String,
    val updatedAt: Instant
)
