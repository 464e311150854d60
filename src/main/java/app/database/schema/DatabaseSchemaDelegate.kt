/*
 * Holds the Room open-time logic for five separate databases in one class. Each constructor
 * records an integer variant and the owning database instance, and every callback switches on that
 * variant. Room calls createAllTables for a new database file, dropAllTables when tables are
 * discarded, onOpen for each opened connection, onPostMigrate after migrations, and
 * onValidateSchema to compare the live tables with the expected ones. For each variant, the DDL in
 * createAllTables, the table names in dropAllTables and the expected descriptions in
 * onValidateSchema describe the same tables. A column change must therefore be made in all three
 * places, together with the identity hash.
 */
package app.database.schema

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import de.syletec.ladeapp.features.favorites.impl.database.FavoritesDatabase_Impl
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase_Impl
import de.syletec.ladeapp.features.invoiceaddress.impl.database.InvoiceAddressDatabase_Impl
import de.syletec.ladeapp.features.payment.impl.database.PaymentInfoDatabase_Impl
import de.syletec.ladeapp.features.user.impl.database.ProfileDatabase_Impl

/** Creates, drops and validates the tables of one of several databases, chosen by the constructor. */
class DatabaseSchemaDelegate : RoomOpenDelegate {
    // Selects which database's schema is handled: 0 payment info, 1 profile, 2 favorites, 3 filter, else invoice address.
    val variant: Int
    /**
     * The concrete database that owns this delegate. onOpen casts it back to the type that matches
     * variant, so both fields must come from the same constructor or the cast throws
     * ClassCastException.
     */
    val database: RoomDatabase

    /**
     * The identity hash (second super argument) must equal the identity_hash that createAllTables writes for the
     * same variant. Here that is variant 3, the filter table. Change both together or the stored
     * hash and the expected one will differ.
     */
    constructor(database: FilterDatabase_Impl) : super(
        1,
        "185184917ce78d47db183b6959f5eef7",
        "25add6a66d34165e07c3c1bbedb9e959"
    ) {
        this.variant = 3
        this.database = database
    }

    /**
     * Variant 2 creates and validates two tables, favorite and last_viewed, at version 1.
     */
    constructor(database: FavoritesDatabase_Impl) : super(
        1,
        "f0912c6fc885a5466022c2a11e747582",
        "0512a70b4491270d00a4bfd8936efca4"
    ) {
        this.variant = 2
        this.database = database
    }

    /**
     * The version (first super argument) differs per database: 4 here, 3 for invoice address, 1 for the
     * rest. It is passed through unchanged.
     */
    constructor(database: ProfileDatabase_Impl) : super(
        4,
        "51a346811cb881d2ff984c5192cab3f4",
        "ada123fcf0ab8bc0f8e61a2357c79fd8"
    ) {
        this.variant = 1
        this.database = database
    }

    /**
     * Variant 0 covers the single payment_info table at version 1.
     */
    constructor(database: PaymentInfoDatabase_Impl) : super(
        1,
        "98dc94979c48b6dd90e08c5414726809",
        "d9e35d68b221326c43493464109de7dd"
    ) {
        this.variant = 0
        this.database = database
    }

    /**
     * Unlike the other constructors this one is internal, so only code in the same module can
     * build a delegate for the invoice address database. It sets variant 4, which every when in
     * this class reaches through its else branch.
     */
    internal constructor(database: InvoiceAddressDatabase_Impl) : super(
        3,
        "a2fdf87b7fce3629a0c29f2d249ebab9",
        "7cf9cfe919edaf9abdc0a0e0b0111be5"
    ) {
        this.variant = 4
        this.database = database
    }

    /**
     * Runs the CREATE statements for the variant's tables and then writes the identity row. Every
     * statement uses IF NOT EXISTS, so running against a file that already has a table does not
     * fail, and that table is left as it is even if its columns differ.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        when (this.variant) {
            0 -> {
                // The column order, types, NOT NULL flags and defaults here must match the
                // TableInfo built for payment_info in onValidateSchema, or validation reports a
                // mismatch right after creation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_info` (`operator_id` TEXT NOT NULL, `payone_user_id` INTEGER, `payment_method` TEXT NOT NULL, `masked_credit_card_number` TEXT, PRIMARY KEY(`operator_id`))")
                // room_master_table stores the identity hash that is later compared with the
                // constructor's hash. It is created in every branch because each database file
                // keeps its own copy.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed primary key keeps exactly one row, so a repeated
                // call overwrites the stored hash instead of adding a second row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98dc94979c48b6dd90e08c5414726809')")
            }
            1 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `profile_entity` (`id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `salutation` TEXT NOT NULL DEFAULT 'OTHER', `email` TEXT NOT NULL, `primaryProviderId` TEXT, PRIMARY KEY(`id`))")
                // customer_entity references provider_entity before that table is created below.
                // SQLite accepts this because foreign key targets are resolved when rows change,
                // not at CREATE time. Both keys use ON DELETE CASCADE, so once onOpen enables
                // foreign keys, deleting a profile or a provider deletes its customers.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `customer_entity` (`customer_id` TEXT NOT NULL, `profile_owner_id` TEXT NOT NULL, `provider_owner_id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `version` INTEGER NOT NULL, `phone_number` TEXT, `changeEmailUrl` TEXT NOT NULL, `orderCardUrl` TEXT NOT NULL, `updated_at` INTEGER NOT NULL DEFAULT 0, `company_name` TEXT, `company_vatId` TEXT, PRIMARY KEY(`customer_id`), FOREIGN KEY(`profile_owner_id`) REFERENCES `profile_entity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`provider_owner_id`) REFERENCES `provider_entity`(`provider_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // There is one index per foreign key column. The names and columns of these two
                // indices must match the two TableInfo.Index entries expected for customer_entity.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_entity_profile_owner_id` ON `customer_entity` (`profile_owner_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_entity_provider_owner_id` ON `customer_entity` (`provider_owner_id`)")
                // The columns with DEFAULT 0 are expected in onValidateSchema with the default
                // text "0". The columns without NOT NULL are the ones expected with notNull false.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `provider_entity` (`provider_id` TEXT NOT NULL, `bdew_id` TEXT NOT NULL, `operator_bdew_id` TEXT NOT NULL, `name` TEXT NOT NULL, `logo_uri` TEXT NOT NULL, `electricity_resell_enabled` INTEGER NOT NULL DEFAULT 0, `updated_at` INTEGER NOT NULL DEFAULT 0, `theme_light_primary` INTEGER NOT NULL, `theme_light_secondary` INTEGER NOT NULL, `theme_dark_primary` INTEGER NOT NULL, `theme_dark_secondary` INTEGER NOT NULL, `contact_email` TEXT NOT NULL, `contact_phone` TEXT NOT NULL, `legal_terms_url` TEXT NOT NULL, `legal_privacy_url` TEXT NOT NULL, `legal_right_of_withdrawal_url` TEXT, `legal_upcoming_terms_url` TEXT, `legal_upcoming_terms_valid_from` TEXT, `legal_upcoming_terms_consent_required` INTEGER, `legal_upcoming_terms_reminder` TEXT, PRIMARY KEY(`provider_id`))"
                )
                // The composite primary key lets a customer hold several documents, but each
                // document id only once per customer. Deleting a customer cascades to its rows
                // here.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `document_acceptance_entity` (`customer_id` TEXT NOT NULL, `category` TEXT NOT NULL, `document_id` TEXT NOT NULL, `document_url` TEXT NOT NULL, `valid_from` TEXT NOT NULL, `reminder` TEXT, `updated_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`customer_id`, `document_id`), FOREIGN KEY(`customer_id`) REFERENCES `customer_entity`(`customer_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // This must match the single Index expected for document_acceptance_entity,
                // including its name.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_document_acceptance_entity_customer_id` ON `document_acceptance_entity` (`customer_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51a346811cb881d2ff984c5192cab3f4')")
            }
            2 -> {
                // favorite and last_viewed share their columns except timestamp, which only
                // last_viewed has. Both key on station_id, so a station appears at most once per
                // table.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`station_id` TEXT NOT NULL, `isRoaming` INTEGER NOT NULL, `addressInfo` TEXT NOT NULL, `operatorName` TEXT NOT NULL, `latitude` INTEGER NOT NULL, `longitude` INTEGER NOT NULL, PRIMARY KEY(`station_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `last_viewed` (`station_id` TEXT NOT NULL, `isRoaming` INTEGER NOT NULL, `addressInfo` TEXT NOT NULL, `operatorName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` INTEGER NOT NULL, `longitude` INTEGER NOT NULL, PRIMARY KEY(`station_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0912c6fc885a5466022c2a11e747582')")
            }
            3 -> {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`filter_id` TEXT NOT NULL, `filter` TEXT NOT NULL, PRIMARY KEY(`filter_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '185184917ce78d47db183b6959f5eef7')")
            }
            else -> {
                // The id column is declared BLOB, the only BLOB key among these tables, and
                // validation expects the same type. email has a DEFAULT, so an insert that omits
                // it still satisfies NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `invoice_address` (`id` BLOB NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `isCompanyUser` INTEGER NOT NULL, `companyName` TEXT, `email` TEXT NOT NULL DEFAULT '', `taxId` TEXT, `isDefault` INTEGER NOT NULL, `streetName` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `city` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2fdf87b7fce3629a0c29f2d249ebab9')")
            }
        }
    }

    /**
     * Drops only the variant's entity tables. room_master_table is kept, and a later
     * createAllTables overwrites its single row. IF EXISTS means a missing table raises no error.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        when (this.variant) {
            0 -> connection.execSQL("DROP TABLE IF EXISTS `payment_info`")
            1 -> {
                connection.execSQL("DROP TABLE IF EXISTS `profile_entity`")
                connection.execSQL("DROP TABLE IF EXISTS `customer_entity`")
                connection.execSQL("DROP TABLE IF EXISTS `provider_entity`")
                connection.execSQL("DROP TABLE IF EXISTS `document_acceptance_entity`")
            }
            2 -> {
                connection.execSQL("DROP TABLE IF EXISTS `favorite`")
                connection.execSQL("DROP TABLE IF EXISTS `last_viewed`")
            }
            3 -> connection.execSQL("DROP TABLE IF EXISTS `filter`")
            else -> connection.execSQL("DROP TABLE IF EXISTS `invoice_address`")
        }
    }

    /**
     * Nothing runs on first creation beyond what createAllTables already did.
     */
    public override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs for every opened connection. Each branch casts database to the type its constructor
     * stored and passes the connection to that database's onConnectionOpened.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        when (this.variant) {
            0 -> (this.database as PaymentInfoDatabase_Impl).onConnectionOpened(connection)
            1 -> {
                // SQLite leaves foreign key enforcement off per connection by default. Only the
                // profile schema declares foreign keys, so only this branch turns enforcement on.
                // It does so before the database receives the connection, so the CASCADE rules
                // hold from its first statement.
                connection.execSQL("PRAGMA foreign_keys = ON")
                (this.database as ProfileDatabase_Impl).onConnectionOpened(connection)
            }
            2 -> (this.database as FavoritesDatabase_Impl).onConnectionOpened(connection)
            3 -> (this.database as FilterDatabase_Impl).onConnectionOpened(connection)
            else -> (this.database as InvoiceAddressDatabase_Impl).onConnectionOpened(connection)
        }
    }

    /**
     * No work is done before migrations run.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
    }

    /**
     * All five branches make the same call, so the variant does not change what happens after a
     * migration: Room's full-text-search content sync triggers are dropped.
     */
    public override fun onPostMigrate(connection: SQLiteConnection) {
        when (this.variant) {
            0 -> dropFtsSyncTriggers(connection)
            1 -> dropFtsSyncTriggers(connection)
            2 -> dropFtsSyncTriggers(connection)
            3 -> dropFtsSyncTriggers(connection)
            else -> dropFtsSyncTriggers(connection)
        }
    }

    /**
     * For each table of the variant, this builds the expected TableInfo, reads the actual one with
     * TableInfo.read, and compares them with equals. At the first table that differs it returns an
     * invalid result carrying both descriptions. Only when every table matches does it return a
     * valid result with a null message.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        when (this.variant) {
            0 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // TableInfo.Column takes name, type, notNull, primary key position and default
                // value. Position 1 marks operator_id as the first and only primary key column; 0
                // means the column is not part of the key.
                columns.put("operator_id", TableInfo.Column("operator_id", "TEXT", true, 1, null, 1))
                columns.put("payone_user_id", TableInfo.Column("payone_user_id", "INTEGER", false, 0, null, 1))
                columns.put("payment_method", TableInfo.Column("payment_method", "TEXT", true, 0, null, 1))
                columns.put("masked_credit_card_number", TableInfo.Column("masked_credit_card_number", "TEXT", false, 0, null, 1))
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<TableInfo.Index>()
                // The empty sets mirror a CREATE statement that declares no foreign keys and no
                // indices for payment_info.
                val existingPaymentInfo = TableInfo("payment_info", columns, foreignKeys, indices)
                // Reads the live table's columns, foreign keys and indices from the open
                // connection, so the comparison reflects the file as it is now.
                val infoPaymentInfo = TableInfo.read(connection, "payment_info")
                // The message names the table and its entity class, followed by the expected and
                // found descriptions, so a mismatch shows both sides.
                return if (!existingPaymentInfo.equals(infoPaymentInfo)) RoomOpenDelegate.ValidationResult(false, "payment_info(de.syletec.ladeapp.features.payment.impl.database.model.PaymentInfoEntity).\n Expected:\n$existingPaymentInfo\n Found:\n$infoPaymentInfo") else RoomOpenDelegate.ValidationResult(true, null)
            }
            1 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                columns.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, 1))
                columns.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, 1))
                // Defaults are given as SQL text. 'OTHER' keeps its quotes because the CREATE
                // statement declares DEFAULT 'OTHER', while numeric defaults such as updated_at
                // are the plain text "0".
                columns.put("salutation", TableInfo.Column("salutation", "TEXT", true, 0, "'OTHER'", 1))
                columns.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
                columns.put("primaryProviderId", TableInfo.Column("primaryProviderId", "TEXT", false, 0, null, 1))
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<TableInfo.Index>()
                val existingProfileEntity = TableInfo("profile_entity", columns, foreignKeys, indices)
                val infoProfileEntity = TableInfo.read(connection, "profile_entity")
                // The profile tables are checked in the order profile_entity, customer_entity,
                // provider_entity, document_acceptance_entity, each inside the previous else. The
                // first mismatch returns, and later tables are never read.
                if (!existingProfileEntity.equals(infoProfileEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, "profile_entity(de.syletec.ladeapp.features.user.impl.database.model.ProfileEntity).\n Expected:\n$existingProfileEntity\n Found:\n$infoProfileEntity")
                } else {
                    // Each nested block declares new columns, foreignKeys and indices that shadow
                    // the outer ones, so every table starts from empty collections.
                    val columns = LinkedHashMap<String, TableInfo.Column>()
                    columns.put("customer_id", TableInfo.Column("customer_id", "TEXT", true, 1, null, 1))
                    columns.put("profile_owner_id", TableInfo.Column("profile_owner_id", "TEXT", true, 0, null, 1))
                    columns.put("provider_owner_id", TableInfo.Column("provider_owner_id", "TEXT", true, 0, null, 1))
                    columns.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                    columns.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                    columns.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
                    columns.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0, null, 1))
                    columns.put("changeEmailUrl", TableInfo.Column("changeEmailUrl", "TEXT", true, 0, null, 1))
                    columns.put("orderCardUrl", TableInfo.Column("orderCardUrl", "TEXT", true, 0, null, 1))
                    columns.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, "0", 1))
                    columns.put("company_name", TableInfo.Column("company_name", "TEXT", false, 0, null, 1))
                    columns.put("company_vatId", TableInfo.Column("company_vatId", "TEXT", false, 0, null, 1))
                    val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                    // ForeignKey takes the referenced table, ON DELETE, ON UPDATE, the local
                    // columns and the referenced columns. For example, profile_owner_id to
                    // profile_entity.id with CASCADE and NO ACTION mirrors the REFERENCES clause
                    // in createAllTables.
                    foreignKeys.add(TableInfo.ForeignKey("profile_entity", "CASCADE", "NO ACTION", listOf("profile_owner_id"), listOf("id")))
                    foreignKeys.add(TableInfo.ForeignKey("provider_entity", "CASCADE", "NO ACTION", listOf("provider_owner_id"), listOf("provider_id")))
                    val indices = LinkedHashSet<TableInfo.Index>()
                    // Index takes a name, a unique flag, columns and sort orders. false and ASC
                    // match a plain CREATE INDEX without UNIQUE or DESC.
                    indices.add(TableInfo.Index("index_customer_entity_profile_owner_id", false, listOf("profile_owner_id"), listOf("ASC")))
                    indices.add(TableInfo.Index("index_customer_entity_provider_owner_id", false, listOf("provider_owner_id"), listOf("ASC")))
                    val existingCustomerEntity = TableInfo("customer_entity", columns, foreignKeys, indices)
                    val infoCustomerEntity = TableInfo.read(connection, "customer_entity")
                    if (!existingCustomerEntity.equals(infoCustomerEntity)) {
                        return RoomOpenDelegate.ValidationResult(false, "customer_entity(de.syletec.ladeapp.features.user.impl.database.model.CustomerEntity).\n Expected:\n$existingCustomerEntity\n Found:\n$infoCustomerEntity")
                    } else {
                        val columns = LinkedHashMap<String, TableInfo.Column>()
                        columns.put("provider_id", TableInfo.Column("provider_id", "TEXT", true, 1, null, 1))
                        columns.put("bdew_id", TableInfo.Column("bdew_id", "TEXT", true, 0, null, 1))
                        columns.put("operator_bdew_id", TableInfo.Column("operator_bdew_id", "TEXT", true, 0, null, 1))
                        columns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                        columns.put("logo_uri", TableInfo.Column("logo_uri", "TEXT", true, 0, null, 1))
                        columns.put("electricity_resell_enabled", TableInfo.Column("electricity_resell_enabled", "INTEGER", true, 0, "0", 1))
                        columns.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, "0", 1))
                        columns.put("theme_light_primary", TableInfo.Column("theme_light_primary", "INTEGER", true, 0, null, 1))
                        columns.put("theme_light_secondary", TableInfo.Column("theme_light_secondary", "INTEGER", true, 0, null, 1))
                        columns.put("theme_dark_primary", TableInfo.Column("theme_dark_primary", "INTEGER", true, 0, null, 1))
                        columns.put("theme_dark_secondary", TableInfo.Column("theme_dark_secondary", "INTEGER", true, 0, null, 1))
                        columns.put("contact_email", TableInfo.Column("contact_email", "TEXT", true, 0, null, 1))
                        columns.put("contact_phone", TableInfo.Column("contact_phone", "TEXT", true, 0, null, 1))
                        columns.put("legal_terms_url", TableInfo.Column("legal_terms_url", "TEXT", true, 0, null, 1))
                        columns.put("legal_privacy_url", TableInfo.Column("legal_privacy_url", "TEXT", true, 0, null, 1))
                        columns.put("legal_right_of_withdrawal_url", TableInfo.Column("legal_right_of_withdrawal_url", "TEXT", false, 0, null, 1))
                        columns.put("legal_upcoming_terms_url", TableInfo.Column("legal_upcoming_terms_url", "TEXT", false, 0, null, 1))
                        columns.put("legal_upcoming_terms_valid_from", TableInfo.Column("legal_upcoming_terms_valid_from", "TEXT", false, 0, null, 1))
                        columns.put("legal_upcoming_terms_consent_required", TableInfo.Column("legal_upcoming_terms_consent_required", "INTEGER", false, 0, null, 1))
                        columns.put("legal_upcoming_terms_reminder", TableInfo.Column("legal_upcoming_terms_reminder", "TEXT", false, 0, null, 1))
                        val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                        val indices = LinkedHashSet<TableInfo.Index>()
                        val existingProviderEntity = TableInfo("provider_entity", columns, foreignKeys, indices)
                        val infoProviderEntity = TableInfo.read(connection, "provider_entity")
                        // provider_entity is reached only after profile_entity and customer_entity
                        // matched.
                        if (!existingProviderEntity.equals(infoProviderEntity)) {
                            return RoomOpenDelegate.ValidationResult(false, "provider_entity(de.syletec.ladeapp.features.user.impl.database.model.ProviderEntity).\n Expected:\n$existingProviderEntity\n Found:\n$infoProviderEntity")
                        } else {
                            val columns = LinkedHashMap<String, TableInfo.Column>()
                            columns.put("customer_id", TableInfo.Column("customer_id", "TEXT", true, 1, null, 1))
                            columns.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
                            // customer_id has position 1 and document_id has position 2, matching
                            // PRIMARY KEY(customer_id, document_id). Swapping the order in only
                            // one of the two places fails validation.
                            columns.put("document_id", TableInfo.Column("document_id", "TEXT", true, 2, null, 1))
                            columns.put("document_url", TableInfo.Column("document_url", "TEXT", true, 0, null, 1))
                            columns.put("valid_from", TableInfo.Column("valid_from", "TEXT", true, 0, null, 1))
                            columns.put("reminder", TableInfo.Column("reminder", "TEXT", false, 0, null, 1))
                            columns.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, "0", 1))
                            val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                            // This cascades from customer_entity, which itself cascades from
                            // profile_entity and provider_entity. While foreign keys are on,
                            // deleting a profile can therefore remove rows in both child tables.
                            foreignKeys.add(TableInfo.ForeignKey("customer_entity", "CASCADE", "NO ACTION", listOf("customer_id"), listOf("customer_id")))
                            val indices = LinkedHashSet<TableInfo.Index>()
                            indices.add(TableInfo.Index("index_document_acceptance_entity_customer_id", false, listOf("customer_id"), listOf("ASC")))
                            val lADocument = TableInfo("document_acceptance_entity", columns, foreignKeys, indices)
                            val infoLADocument = TableInfo.read(connection, "document_acceptance_entity")
                            // This point is reached only when the three earlier profile tables
                            // matched, so a valid result here means all four tables of variant 1
                            // passed.
                            return if (!lADocument.equals(infoLADocument)) RoomOpenDelegate.ValidationResult(false, "document_acceptance_entity(de.syletec.ladeapp.features.user.impl.database.model.DocumentAcceptanceEntity).\n Expected:\n$lADocument\n Found:\n$infoLADocument") else RoomOpenDelegate.ValidationResult(true, null)
                        }
                    }
                }
            }
            2 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns.put("station_id", TableInfo.Column("station_id", "TEXT", true, 1, null, 1))
                columns.put("isRoaming", TableInfo.Column("isRoaming", "INTEGER", true, 0, null, 1))
                columns.put("addressInfo", TableInfo.Column("addressInfo", "TEXT", true, 0, null, 1))
                columns.put("operatorName", TableInfo.Column("operatorName", "TEXT", true, 0, null, 1))
                columns.put("latitude", TableInfo.Column("latitude", "INTEGER", true, 0, null, 1))
                columns.put("longitude", TableInfo.Column("longitude", "INTEGER", true, 0, null, 1))
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<TableInfo.Index>()
                val existingFavoriteEntity = TableInfo("favorite", columns, foreignKeys, indices)
                val infoFavoriteEntity = TableInfo.read(connection, "favorite")
                // last_viewed is read only after favorite matched.
                if (!existingFavoriteEntity.equals(infoFavoriteEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, "favorite(de.syletec.ladeapp.features.favorites.impl.database.model.FavoriteEntity).\n Expected:\n$existingFavoriteEntity\n Found:\n$infoFavoriteEntity")
                } else {
                    val columns = LinkedHashMap<String, TableInfo.Column>()
                    columns.put("station_id", TableInfo.Column("station_id", "TEXT", true, 1, null, 1))
                    columns.put("isRoaming", TableInfo.Column("isRoaming", "INTEGER", true, 0, null, 1))
                    columns.put("addressInfo", TableInfo.Column("addressInfo", "TEXT", true, 0, null, 1))
                    columns.put("operatorName", TableInfo.Column("operatorName", "TEXT", true, 0, null, 1))
                    columns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                    columns.put("latitude", TableInfo.Column("latitude", "INTEGER", true, 0, null, 1))
                    columns.put("longitude", TableInfo.Column("longitude", "INTEGER", true, 0, null, 1))
                    val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                    val indices = LinkedHashSet<TableInfo.Index>()
                    val existingLastViewedEntity = TableInfo("last_viewed", columns, foreignKeys, indices)
                    val infoLastViewedEntity = TableInfo.read(connection, "last_viewed")
                    // The result is valid only when both favorite tables match.
                    return if (!existingLastViewedEntity.equals(infoLastViewedEntity)) RoomOpenDelegate.ValidationResult(false, "last_viewed(de.syletec.ladeapp.features.favorites.impl.database.model.LastViewedEntity).\n Expected:\n$existingLastViewedEntity\n Found:\n$infoLastViewedEntity") else RoomOpenDelegate.ValidationResult(true, null)
                }
            }
            3 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns.put("filter_id", TableInfo.Column("filter_id", "TEXT", true, 1, null, 1))
                columns.put("filter", TableInfo.Column("filter", "TEXT", true, 0, null, 1))
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<TableInfo.Index>()
                val existingFilterEntity = TableInfo("filter", columns, foreignKeys, indices)
                val infoFilterEntity = TableInfo.read(connection, "filter")
                // filter is the only table of variant 3, so this single comparison decides the
                // result.
                return if (!existingFilterEntity.equals(infoFilterEntity)) RoomOpenDelegate.ValidationResult(false, "filter(de.syletec.ladeapp.features.filter.impl.database.model.FilterEntity).\n Expected:\n$existingFilterEntity\n Found:\n$infoFilterEntity") else RoomOpenDelegate.ValidationResult(true, null)
            }
            else -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // The expected type is BLOB, to match the invoice_address CREATE statement.
                columns.put("id", TableInfo.Column("id", "BLOB", true, 1, null, 1))
                columns.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
                columns.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
                columns.put("isCompanyUser", TableInfo.Column("isCompanyUser", "INTEGER", true, 0, null, 1))
                columns.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
                columns.put("email", TableInfo.Column("email", "TEXT", true, 0, "''", 1))
                columns.put("taxId", TableInfo.Column("taxId", "TEXT", false, 0, null, 1))
                columns.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1))
                columns.put("streetName", TableInfo.Column("streetName", "TEXT", true, 0, null, 1))
                columns.put("houseNumber", TableInfo.Column("houseNumber", "TEXT", true, 0, null, 1))
                columns.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
                columns.put("zipCode", TableInfo.Column("zipCode", "TEXT", true, 0, null, 1))
                columns.put("country", TableInfo.Column("country", "TEXT", true, 0, null, 1))
                val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
                val indices = LinkedHashSet<TableInfo.Index>()
                val existingInvoiceAddressEntity = TableInfo("invoice_address", columns, foreignKeys, indices)
                val infoInvoiceAddressEntity = TableInfo.read(connection, "invoice_address")
                // The else branch also serves any variant outside 0 to 3, but the only constructor
                // that sets such a value is the invoice address one.
                return if (!existingInvoiceAddressEntity.equals(infoInvoiceAddressEntity)) RoomOpenDelegate.ValidationResult(false, "invoice_address(de.syletec.ladeapp.features.invoiceaddress.impl.database.model.InvoiceAddressEntity).\n Expected:\n$existingInvoiceAddressEntity\n Found:\n$infoInvoiceAddressEntity") else RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }
}
