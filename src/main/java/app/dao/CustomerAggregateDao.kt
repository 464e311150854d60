/*
 * Maps a customer profile to and from four Room tables: profile, provider, customer and
 * document-acceptance rows. saveProfile runs one write at a time and hands off to upsertProfile.
 * upsertProfile flattens the profile into entity lists, gives every row one shared timestamp,
 * writes parents before children and then runs stale-row cleanup, each step in its own
 * transaction. The observe and find methods build their results inside Room flows or suspending
 * transactions. The three read helpers batch-load related rows by key into ArrayMap values, and
 * readCustomers calls the other two.
 */
package app.dao

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.collection.ArrayMap
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import app.charging4.Profile as ProfileDto
import app.di.StaticHelpers
import app.model.CustomerAndProvider
import app.model.CustomerCompanyInfo
import app.model.CustomerEntity
import app.model.DocumentAcceptanceEntity
import app.model.ProfileEntity
import app.model.ProfileWithCustomers
import app.model.ProviderContact
import app.model.ProviderEntity
import app.model.ProviderLegalDocuments
import app.model.ProviderThemes
import app.model.ProviderUpcomingTermsOfService
import app.model.ThemeColors
import app.payment.store.StoreEntityInsertAdapter as StoreInsertBinder
import app.payment.store.EntityUpdateAdapter as StoreUpdateBinder
import de.syletec.ladeapp.model.CustomerType
import de.syletec.ladeapp.features.user.impl.database.ProfileDao
import app.charging4.Profile
import kotlinx.coroutines.flow.Flow
import java.time.Instant

class CustomerAggregateDao(
    val database: RoomDatabase,
) : ProfileDao() {
    /**
     * All four converter fields point at the same ProfileColumnConverters object. The read helpers
     * below use statusConverter for customer status text, documentCategoryConverter for category
     * text and dateConverter for LocalDate text columns.
     */
    val dateConverter = ProfileColumnConverters
    val customerTypeConverter = ProfileColumnConverters
    val statusConverter = ProfileColumnConverters
    val documentCategoryConverter = ProfileColumnConverters

    /**
     * Each adapter pairs an insert binder with an update binder. Room's upsert tries the insert
     * and falls back to the update when the row's key already exists. upsertProfile uses
     * customerCache for the ProfileEntity row.
     */
    val customerCache = EntityUpsertAdapter(StoreInsertBinder(this, 1), StoreUpdateBinder(this, 1))
    val providerCache = EntityUpsertAdapter(InsertBinder(this, 0), UpdateBinder(this, 0))
    val documentCache = EntityUpsertAdapter(InsertBinder(this, 1), UpdateBinder(this, 1))
    val relationCache = EntityUpsertAdapter(InsertBinder(this, 2), UpdateBinder(this, 2))

    /**
     * Room re-runs the query and emits a new list whenever provider_entity or customer_entity
     * changes. The false argument means the query runs outside a transaction.
     */
    override fun observeProviders(profileId: String): Flow<List<ProviderEntity>> =
        createFlow(database, false, arrayOf("provider_entity", "customer_entity")) { connection ->
            @Suppress("UNCHECKED_CAST")
            (DbQueryFunction(profileId, this, 0)(connection) as List<ProviderEntity>)
        }

    /**
     * A change to any of the four listed tables re-emits the profile. The query runs inside a
     * transaction (true) so that its reads see one consistent state.
     */
    override fun observeProfile(profileId: String): Flow<ProfileWithCustomers?> =
        createFlow(
            database,
            true,
            arrayOf("customer_entity", "provider_entity", "document_acceptance_entity", "profile_entity"),
        ) { connection -> DbQueryFunction(profileId, this, 1)(connection) as ProfileWithCustomers? }

    /**
     * Does a one-shot read of the same aggregate inside a read-only transaction, so no write can
     * interleave with it.
     */
    override suspend fun findProfile(profileId: String): ProfileWithCustomers? =
        performSuspending(database, isReadOnly = true, inTransaction = true) { connection ->
            DbQueryFunction(profileId, this, 2)(connection) as ProfileWithCustomers?
        }

    /**
     * One profile write at a time: each step of [upsertProfile] commits on its own and its last
     * steps delete the rows it did not stamp, so two overlapping writes would delete each other's
     * providers and customers (a FOREIGN KEY failure in the later one).
     */
    private val profileWrites = Mutex()

    /**
     * The lock is held for the whole upsert, including all nine transactions, so a second caller
     * waits until the first caller's cleanup has finished.
     */
    override suspend fun saveProfile(profile: Profile) = profileWrites.withLock { upsertProfile(profile) }

    /**
     * Replaces the stored aggregate with the given profile. Providers, customers and acceptances
     * found in the profile are upserted, and rows from older saves are left to the stale-row
     * deleters. If a step throws, the steps before it stay committed.
     */
    suspend fun upsertProfile(profile: ProfileDto) {
        val profileEntity = ProfileEntity(
            profile.id,
            profile.firstName,
            profile.lastName,
            profile.salutation,
            profile.email,
            profile.primaryProviderId,
        )
        // The profile row goes first and alone, because every customer row below refers to it
        // through profileOwnerId.
        performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            customerCache.upsert(connection, profileEntity)
        }
        // One instant is captured and reused for every provider, customer and acceptance row. The
        // stale-row deleters get this same value, so they can tell rows from this save apart from
        // older ones.
        val now = Instant.now()
        val profileId = profile.id
        val customers = profile.customers
        val providers = customers.map { it.provider }
        // Several customers can share a provider. distinctBy keeps the first provider per id, so
        // customers with providers A, B and A yield two entities, A and B.
        val uniqueProviders = providers.distinctBy { it.id }
        val providerEntities = uniqueProviders.map { provider ->
            ProviderEntity(
                provider.id.value,
                provider.bdewId.value,
                provider.operatorBdewId.value,
                provider.name,
                provider.logo.imageUri,
                provider.electricityResellEnabled,
                ProviderThemes(
                    ThemeColors(provider.colors.light.primary, provider.colors.light.secondary),
                    ThemeColors(provider.colors.dark.primary, provider.colors.dark.secondary),
                ),
                ProviderContact(provider.contact.email, provider.contact.phoneNumber),
                ProviderLegalDocuments(
                    provider.legalDocuments.termsOfService,
                    provider.legalDocuments.dataProtection,
                    provider.legalDocuments.rightOfWithdrawal,
                    provider.legalDocuments.upcomingTermsOfService?.let {
                        // When the provider has no upcoming terms, the field stays null and the
                        // read side later maps the four all-null columns back to null.
                        ProviderUpcomingTermsOfService(it.url, it.validFrom, it.consentRequired, it.reminder)
                    },
                ),
                now,
            )
        }
        // Each pending acceptance becomes a row tagged with its customer's id. A customer with no
        // pending acceptances adds no rows, and an empty list is still written.
        val acceptanceEntities = ArrayList<DocumentAcceptanceEntity>()
        for (customer in customers) {
            val customerId = customer.id
            val acceptances = customer.pendingDocumentAcceptances
            for (docAccept in acceptances) {
                acceptanceEntities.add(
                    DocumentAcceptanceEntity(
                        customerId = customerId,
                        category = docAccept.category,
                        documentId = docAccept.id,
                        documentUrl = docAccept.documentUrl,
                        validFrom = docAccept.validFrom,
                        reminder = docAccept.reminder,
                        updatedAt = now,
                    ),
                )
            }
        }
        // Each customer row links the profile to one provider through providerOwnerId. That
        // provider is among the entities written just before it, because providerEntities was
        // built from the same customers.
        val customerEntities = customers.map { customer ->
            CustomerEntity(
                customerId = customer.id,
                profileOwnerId = profileId,
                providerOwnerId = customer.provider.id.value,
                type = customer.type,
                status = customer.status,
                version = customer.version,
                phoneNumber = customer.phoneNumber,
                company = customer.company?.let { CustomerCompanyInfo(it.name, it.vatId) },
                changeEmailUrl = customer.changeEmailUrl,
                orderCardUrl = customer.orderCardUrl,
                updatedAt = now,
            )
        }
        // Providers are written before customers because each customer row names its provider by
        // id.
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            WriteFunction(this, providerEntities, 2),
        )
        // Customers are written after providers and before acceptances, since acceptance rows
        // carry a customerId.
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            WriteFunction(this, customerEntities, 1),
        )
        // Acceptances come last among the writes because each one points at a customer written in
        // the previous step.
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            WriteFunction(this, acceptanceEntities, 0),
        )
        // Cleanup starts only after all three writes, so every row from this save already carries
        // now and is not seen as stale.
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            StaleRowDeleter(this, now, 0),
        )
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            StaleRowDeleter(this, now, 1),
        )
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
            StaleRowDeleter(this, now, 2),
        )
    }

    /**
     * Fills each profile id's list with its customers, each one paired with its provider and its
     * document acceptances. Callers pre-seed the map with the keys to load, and the lists are
     * appended in place.
     */
    fun readCustomers(
        connection: SQLiteConnection,
        profileIdMap: ArrayMap<String, MutableList<CustomerAndProvider>>,
    ) {
        if (profileIdMap.isEmpty()) return
        // A single statement binds one parameter per key, so maps larger than 999 keys are split
        // by Room's helper into chunks and loaded recursively. The true flag is used because the
        // values are lists filled in place.
        if (profileIdMap.size > 999) {
            recursiveFetchArrayMap(profileIdMap, true, { chunk ->
                readCustomers(connection, chunk)
            })
            return
        }
        // The select order fixes the column indices used below: 0 is customer_id, 2 is
        // provider_owner_id, 10 and 11 are the company fields.
        val builder = StaticHelpers.newBuilderWith(
            "SELECT `customer_id`,`profile_owner_id`,`provider_owner_id`,`type`,`status`,`version`,`phone_number`,`changeEmailUrl`,`orderCardUrl`,`updated_at`,`company_name`,`company_vatId` FROM `customer_entity` WHERE `profile_owner_id` IN (",
        )

        appendPlaceholders(
            builder,
            profileIdMap.keys.size,
        )

        builder.append(")")
        val stmt = connection.prepare(builder.toString())

        // SQLite parameter indices start at 1, and there is one placeholder per key in the map's
        // key order.
        var index = 1
        for (key in profileIdMap.keys) {
            stmt.bindText(index, key)
            index++
        }
        try {
            val _cursorIndexOfProfileId = getColumnIndex(stmt, "profile_owner_id")
            if (_cursorIndexOfProfileId == -1) return

            val providerOwnerIdMap = ArrayMap<String, ProviderEntity?>()
            val customerIdMap = ArrayMap<String, MutableList<DocumentAcceptanceEntity>>()

            // First pass collects the keys of the related providers and documents
            while (stmt.step()) {
                // The first pass only gathers keys. Provider ids go in with null values for
                // readProviders to replace, and a customer shared by several rows gets one empty
                // list. Duplicate provider ids collapse into one key.
                providerOwnerIdMap[stmt.getText(2)] = null
                val tmpKey_1 = stmt.getText(0)
                if (!customerIdMap.containsKey(tmpKey_1)) {
                    customerIdMap[tmpKey_1] = ArrayList()
                }
            }

            // Rewinds the statement for a second pass without rebinding, since reset keeps the
            // bound keys.
            stmt.reset()

            // Both maps are complete after the first pass, so each related table is queried once
            // per chunk instead of once per customer.
            readProviders(connection, providerOwnerIdMap)
            readDocumentAcceptances(connection, customerIdMap)

            while (stmt.step()) {
                // Rows whose profile id is not a requested key are skipped.
                val item = profileIdMap[stmt.getText(_cursorIndexOfProfileId)] ?: continue
                // Type text must be exactly PRIVATE or COMMERCIAL, or reading throws. updated_at
                // is stored as epoch milliseconds, and version is narrowed from the stored long to
                // Int.
                val customer = CustomerEntity(
                    customerId = stmt.getText(0),
                    profileOwnerId = stmt.getText(1),
                    providerOwnerId = stmt.getText(2),
                    type = when (val text = stmt.getText(3)) {
                        "PRIVATE" -> CustomerType.PRIVATE
                        "COMMERCIAL" -> CustomerType.COMMERCIAL
                        else -> throw IllegalStateException("Unknown CustomerType: $text")
                    },
                    status = statusConverter.parseCustomerStatus(stmt.getText(4)),
                    version = stmt.getLong(5).toInt(),
                    phoneNumber = if (stmt.isNull(6)) null else stmt.getText(6),
                    changeEmailUrl = stmt.getText(7),
                    orderCardUrl = stmt.getText(8),
                    updatedAt = if (stmt.isNull(9)) {
                        throw IllegalStateException(
                            "Expected NON-NULL 'java.time.Instant', but it was NULL.",
                        )
                    } else {
                        Instant.ofEpochMilli(stmt.getLong(9))
                    },
                    company = if (stmt.isNull(10) && stmt.isNull(11)) {
                        null
                    } else {
                        CustomerCompanyInfo(
                            name = stmt.getText(10),
                            vatId = if (stmt.isNull(11)) null else stmt.getText(11),
                        )
                    },
                )
                // Every customer must have a loaded provider. If readProviders found no row for
                // the id, the map value is still the null placeholder and reading throws.
                val provider = providerOwnerIdMap[stmt.getText(2)]
                    ?: throw IllegalStateException("Relationship item 'provider' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'provider_owner_id' and entityColumn named 'provider_id'.")

                // getValue cannot miss here, because the first pass put every customer_id from
                // this statement into customerIdMap.
                val relation = CustomerAndProvider(
                    customer,
                    provider,
                    customerIdMap.getValue(stmt.getText(0)),
                )
                item.add(relation)
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Appends each customer's acceptance rows to that customer's pre-seeded list. Keys with no
     * rows keep an empty list.
     */
    fun readDocumentAcceptances(
        connection: SQLiteConnection,
        customerIdMap: ArrayMap<String, MutableList<DocumentAcceptanceEntity>>,
    ) {
        if (customerIdMap.isEmpty()) return
        // The true flag is used because each chunk shares the original list objects, so rows
        // appended in a chunk already land in the caller's map.
        if (customerIdMap.size > 999) {
            recursiveFetchArrayMap(customerIdMap, true, { chunk ->
                readDocumentAcceptances(connection, chunk)
            })
            return
        }
        val builder = StaticHelpers.newBuilderWith(
            "SELECT `customer_id`,`category`,`document_id`,`document_url`,`valid_from`,`reminder`,`updated_at` FROM `document_acceptance_entity` WHERE `customer_id` IN (",
        )

        appendPlaceholders(
            builder,
            customerIdMap.keys.size,
        )

        builder.append(")")
        val stmt = connection.prepare(builder.toString())

        var index = 1
        for (key in customerIdMap.keys) {
            stmt.bindText(index, key)
            index++
        }
        try {
            val _cursorIndexOfCustomerId = getColumnIndex(stmt, "customer_id")
            if (_cursorIndexOfCustomerId == -1) return

            while (stmt.step()) {
                // Rows for customer ids that are not keys in this map are skipped.
                val item = customerIdMap[stmt.getText(_cursorIndexOfCustomerId)] ?: continue
                // valid_from must parse to a date or reading throws, while reminder may be null.
                // Both are parsed from text by dateConverter, and updated_at is read from epoch
                // milliseconds.
                val entity = DocumentAcceptanceEntity(
                    customerId = stmt.getText(0),
                    category = documentCategoryConverter.parseDocumentCategory(stmt.getText(1)),
                    documentId = stmt.getText(2),
                    documentUrl = stmt.getText(3),
                    validFrom = dateConverter.parseDate(if (stmt.isNull(4)) null else stmt.getText(4))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL."),
                    reminder = dateConverter.parseDate(if (stmt.isNull(5)) null else stmt.getText(5)),
                    updatedAt = if (stmt.isNull(6)) {
                        throw IllegalStateException(
                            "Expected NON-NULL 'java.time.Instant', but it was NULL.",
                        )
                    } else {
                        Instant.ofEpochMilli(stmt.getLong(6))
                    },
                )
                item.add(entity)
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Replaces each requested provider id's null value with the loaded ProviderEntity. Ids with no
     * matching row keep null, and readCustomers treats that as an error.
     */
    fun readProviders(
        connection: SQLiteConnection,
        providerIdMap: ArrayMap<String, ProviderEntity?>,
    ) {
        if (providerIdMap.isEmpty()) return
        if (providerIdMap.size > 999) {
            // The false flag is used because values are replaced rather than appended, so the
            // helper copies each chunk's results back into the original map.
            recursiveFetchArrayMap(providerIdMap, false, { chunk ->
                readProviders(connection, chunk)
            })
            return
        }
        val builder = StaticHelpers.newBuilderWith(
            "SELECT `provider_id`,`bdew_id`,`operator_bdew_id`,`name`,`logo_uri`,`electricity_resell_enabled`,`updated_at`,`theme_light_primary`,`theme_light_secondary`,`theme_dark_primary`,`theme_dark_secondary`,`contact_email`,`contact_phone`,`legal_terms_url`,`legal_privacy_url`,`legal_right_of_withdrawal_url`,`legal_upcoming_terms_url`,`legal_upcoming_terms_valid_from`,`legal_upcoming_terms_consent_required`,`legal_upcoming_terms_reminder` FROM `provider_entity` WHERE `provider_id` IN (",
        )

        appendPlaceholders(
            builder,
            providerIdMap.keys.size,
        )

        builder.append(")")
        val stmt = connection.prepare(builder.toString())

        var index = 1
        for (key in providerIdMap.keys) {
            stmt.bindText(index, key)
            index++
        }
        try {
            val _cursorIndexOfProviderId = getColumnIndex(stmt, "provider_id")
            if (_cursorIndexOfProviderId == -1) return

            while (stmt.step()) {
                val key = stmt.getText(_cursorIndexOfProviderId)
                // Only ids already present as keys are filled. No new keys are added to the map.
                if (providerIdMap.containsKey(key)) {
                    // Flags are stored as integers where any non-zero value means true. The four
                    // theme colors are narrowed from the stored long to Int.
                    providerIdMap[key] = ProviderEntity(
                        providerId = stmt.getText(0),
                        bdewId = stmt.getText(1),
                        operatorBdewId = stmt.getText(2),
                        name = stmt.getText(3),
                        logoUri = stmt.getText(4),
                        electricityResellEnabled = stmt.getLong(5).toInt() != 0,
                        updatedAt = if (stmt.isNull(6)) {
                            throw IllegalStateException(
                                "Expected NON-NULL 'java.time.Instant', but it was NULL.",
                            )
                        } else {
                            Instant.ofEpochMilli(stmt.getLong(6))
                        },
                        theme = ProviderThemes(
                            light = ThemeColors(
                                primary = stmt.getLong(7).toInt(),
                                secondary = stmt.getLong(8).toInt(),
                            ),
                            dark = ThemeColors(
                                primary = stmt.getLong(9).toInt(),
                                secondary = stmt.getLong(10).toInt(),
                            ),
                        ),
                        contact = ProviderContact(
                            email = stmt.getText(11),
                            phoneNumber = stmt.getText(12),
                        ),
                        legalDocuments = ProviderLegalDocuments(
                            termsUrl = stmt.getText(13),
                            privacyUrl = stmt.getText(14),
                            rightOfWithdrawal = if (stmt.isNull(15)) null else stmt.getText(15),
                            upcomingTermsOfService = if (stmt.isNull(16) && stmt.isNull(17) && stmt.isNull(18) && stmt.isNull(19)) {
                                // Upcoming terms count as absent only when all four of their
                                // columns are null. Otherwise validFrom must parse or reading
                                // throws.
                                null
                            } else {
                                ProviderUpcomingTermsOfService(
                                    url = stmt.getText(16),
                                    validFrom = dateConverter.parseDate(
                                        if (stmt.isNull(17)) null else stmt.getText(17),
                                    ) ?: throw IllegalStateException(
                                        "Expected NON-NULL 'java.time.LocalDate', but it was NULL.",
                                    ),
                                    consentRequired = stmt.getLong(18).toInt() != 0,
                                    reminder = dateConverter.parseDate(if (stmt.isNull(19)) null else stmt.getText(19)),
                                )
                            },
                        ),
                    )
                }
            }
        } finally {
            stmt.close()
        }
    }
}
