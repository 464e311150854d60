package app.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The profile's customers are the rows whose profile_owner_id equals this profile's id. The list is
 * empty when there are none.
 */
data class ProfileWithCustomers(
    @Embedded val profile: ProfileEntity,
    @Relation(
        entity = CustomerEntity::class,
        parentColumn = "id",
        entityColumn = "profile_owner_id"
    )
    val customers: List<CustomerAndProvider>
)
