/*
 * Room row for a user profile, keyed by profile_id, holding name, salutation, email and an
 * optional primary provider id.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.charging4.Salutation

@Entity(
    tableName = "profile"
)
data class ProfileEntity(
    @PrimaryKey
    @ColumnInfo(name = "profile_id")
    val id: String,
    val firstName: String,
    val lastName: String,
    val salutation: Salutation,
    val email: String,
    @ColumnInfo(name = "primary_provider_id")
    val primaryProviderId: String?
)
