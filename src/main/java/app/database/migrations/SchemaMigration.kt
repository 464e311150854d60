/*
 * Upgrades a Room database schema by running one of five fixed sets of SQL statements, which
 * migrate picks by migrationVersion: values 0 to 3 by exact match, and any other value through the
 * else branch. Each constructor passes the version range to Migration, and the no-argument one
 * fixes it at 3 to 4 with set 2. Sets 2 and else rebuild a table: they create a copy, fill it,
 * drop the original and rename the copy, because SQLite's ALTER TABLE cannot change the
 * constraints of existing columns. The else set reads the email column that set 3 adds, so set 3
 * must run first.
 */
package app.database.migrations

import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class SchemaMigration : Migration {

    // Selects which of the schema changes this instance applies.
    private val migrationVersion: Int

    /**
     * Lets one class serve several version steps, since migrationVersion chooses the SQL
     * independently of the version range.
     */
    constructor(startVersion: Int, endVersion: Int, migrationVersion: Int) : super(startVersion, endVersion) {
        this.migrationVersion = migrationVersion
    }

    /**
     * Defaults to the 3 to 4 upgrade, running set 2.
     */
    constructor() : super(3, 4) {
        migrationVersion = 2
    }

    override fun migrate(connection: SQLiteConnection) {
        when (this.migrationVersion) {
            // SQLite accepts an added NOT NULL column only with a non-null default, so existing
            // rows get 0.
            0 -> connection.execSQL("ALTER TABLE `provider_entity` ADD COLUMN `electricity_resell_enabled` INTEGER NOT NULL DEFAULT 0")
            1 -> {
                connection.execSQL("ALTER TABLE `customer_entity` ADD COLUMN `updated_at` INTEGER NOT NULL DEFAULT 0")

                connection.execSQL("ALTER TABLE `provider_entity` ADD COLUMN `updated_at` INTEGER NOT NULL DEFAULT 0" )

                connection.execSQL("ALTER TABLE `provider_entity` ADD COLUMN `legal_upcoming_terms_url` TEXT DEFAULT NULL" )
                connection.execSQL("ALTER TABLE `provider_entity` ADD COLUMN `legal_upcoming_terms_valid_from` TEXT DEFAULT NULL" )
                connection.execSQL("ALTER TABLE `provider_entity` ADD COLUMN `legal_upcoming_terms_consent_required` INTEGER DEFAULT NULL" )
                connection.execSQL("ALTER TABLE `provider_entity` ADD COLUMN `legal_upcoming_terms_reminder` TEXT DEFAULT NULL" )

                // The composite key allows one row per customer and document, and deleting a
                // customer deletes its rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `document_acceptance_entity` (`customer_id` TEXT NOT NULL, `category` TEXT NOT NULL, `document_id` TEXT NOT NULL, `document_url` TEXT NOT NULL, `valid_from` TEXT NOT NULL, `reminder` TEXT, `updated_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`customer_id`, `document_id`), FOREIGN KEY(`customer_id`) REFERENCES `customer_entity`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_document_acceptance_entity_customer_id` ON `document_acceptance_entity` (`customer_id`)" )

            }
            2 -> {
                connection.execSQL("ALTER TABLE `profile_entity` ADD COLUMN `salutation` TEXT NOT NULL DEFAULT 'OTHER'")
                // The rebuild below copies no phone_number, so every row ends up with NULL in this
                // column.
                connection.execSQL("ALTER TABLE `customer_entity` ADD COLUMN `phone_number` TEXT DEFAULT NULL")

                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_customer_entity` (`customer_id` TEXT NOT NULL, `profile_owner_id` TEXT NOT NULL, `provider_owner_id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `version` INTEGER NOT NULL, `phone_number` TEXT, `changeEmailUrl` TEXT NOT NULL, `orderCardUrl` TEXT NOT NULL, `updated_at` INTEGER NOT NULL DEFAULT 0, `company_name` TEXT, `company_vatId` TEXT, PRIMARY KEY(`customer_id`), FOREIGN KEY(`profile_owner_id`) REFERENCES `profile_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`provider_owner_id`) REFERENCES `provider_entity`(`provider_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("INSERT INTO `_new_customer_entity` (`customer_id`,`profile_owner_id`,`provider_owner_id`,`type`,`status`,`version`,`changeEmailUrl`,`orderCardUrl`,`updated_at`,`company_name`,`company_vatId`) SELECT `customer_id`,`profile_owner_id`,`provider_owner_id`,`type`,`status`,`version`,`changeEmailUrl`,`orderCardUrl`,`updated_at`,`company_name`,`company_vatId` FROM `customer_entity`")
                // Dropping the table also drops its indexes, which is why both are recreated after
                // the rename.
                connection.execSQL("DROP TABLE `customer_entity`")
                connection.execSQL("ALTER TABLE `_new_customer_entity` RENAME TO `customer_entity`")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_entity_profile_owner_id` ON `customer_entity` (`profile_owner_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_entity_provider_owner_id` ON `customer_entity` (`provider_owner_id`)")

                // foreign_key_check returns one row per violating row, so a first step() that
                // yields a row means the copy broke a reference; foreignKeyViolationMessage builds
                // the exception message.
                connection.prepare("PRAGMA foreign_key_check(`customer_entity`)").use { statement ->
                if (statement.step()) {
                    throw SQLException(foreignKeyViolationMessage(statement))
                }
            }
            }
            3 -> {
                connection.execSQL("ALTER TABLE `invoice_address` ADD COLUMN `email` TEXT DEFAULT NULL")
            }
            else -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_invoice_address` (`id` BLOB NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `isCompanyUser` INTEGER NOT NULL, `companyName` TEXT, `email` TEXT NOT NULL DEFAULT '', `taxId` TEXT, `isDefault` INTEGER NOT NULL, `streetName` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `city` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // COALESCE turns NULL emails, which set 3 leaves in place, into '', because the
                // new NOT NULL column would otherwise reject them and fail the insert.
                connection.execSQL("INSERT INTO `_new_invoice_address` (`id`,`firstName`,`lastName`,`isCompanyUser`,`companyName`,`email`,`taxId`,`isDefault`,`streetName`,`houseNumber`,`city`,`zipCode`,`country`) SELECT `id`,`firstName`,`lastName`,`isCompanyUser`,`companyName`,COALESCE(`email`, ''),`taxId`,`isDefault`,`streetName`,`houseNumber`,`city`,`zipCode`,`country` FROM `invoice_address`")
                connection.execSQL("DROP TABLE `invoice_address`")
                connection.execSQL("ALTER TABLE `_new_invoice_address` RENAME TO `invoice_address`")
            }
        }
    }

}
