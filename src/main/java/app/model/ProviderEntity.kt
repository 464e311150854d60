/*
 * Room row for one provider, keyed by provider_id, flattening its theme colours, contact details
 * and legal documents into columns of the same table.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Theme columns carry a theme_ prefix, while contact and legal document columns keep their own
 * names.
 */
@Entity(
    tableName = "provider"
)
data class ProviderEntity(
    @PrimaryKey
    @ColumnInfo(name = "provider_id")
    val providerId: String,
    val bdewId: String,
    val operatorBdewId: String,
    val name: String,
    val logoUri: String,
    val electricityResellEnabled: Boolean,
    @Embedded(prefix = "theme_")
    val theme: ProviderThemes,
    @Embedded val contact: ProviderContact,
    @Embedded val legalDocuments: ProviderLegalDocuments,
    val updatedAt: Instant
)
