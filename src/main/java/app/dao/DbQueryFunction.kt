/*
 * Runs one of several read queries on a SQLite connection, picked by kind, with profileId bound as
 * the only parameter. Kind 0 walks the provider rows and folds each row's flat columns into a
 * ProviderEntity with nested theme, contact and legal-document values, converting dates through
 * dao.dateConverter. Every other kind reads the profile in two passes over one statement: the
 * first pass only seeds a map with profile ids, dao.readCustomers then fills that map's lists, and
 * the second pass builds a ProfileWithCustomers from the first row and its list. Each branch
 * closes its statement in a finally block, so a throw mid-row still releases it.
 */
package app.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.billing.InvoiceUiUtils
import app.model.CustomerAndProvider
import app.model.ProfileEntity
import app.model.ProfileWithCustomers
import app.model.ProviderContact
import app.model.ProviderEntity
import app.model.ProviderLegalDocuments
import app.model.ProviderThemes
import app.model.ProviderUpcomingTermsOfService
import app.model.ThemeColors
import app.charging4.Salutation
import java.time.Instant
import java.time.LocalDate
import java.util.ArrayList

/**
 * Query run on a connection, selected by [kind]: 0 loads the providers the profile has customers with,
 * any other value loads the profile together with its customers.
 */
class DbQueryFunction(
    private val profileId: String,
    private val dao: CustomerAggregateDao,
    private val kind: Int
) : (SQLiteConnection) -> Any? {
    /**
     * Kind 1 and any other value run the same steps, each with its own statement variable; only 0
     * takes a different path.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> run {
            // Returns each provider that owns at least one customer of this profile once, because
            // the subquery is matched with IN rather than joined; rows come sorted by name
            // ignoring case through SQLite's NOCASE collation, which folds ASCII letters only.
            val _stmt = connection.prepare("\n        SELECT * \n          FROM provider_entity AS p\n         WHERE p.provider_id IN (\n           SELECT DISTINCT c.provider_owner_id \n             FROM customer_entity AS c \n            WHERE c.profile_owner_id = ?\n         )\n        ORDER BY p.name COLLATE NOCASE ASC\n        ")
            try {
                // Parameter indexes start at 1, matching the single placeholder in the query.
                _stmt.bindText(1, profileId)
                // Column positions are looked up by name once, before stepping, so a column
                // missing from the result fails here before any row is read, and the loop then
                // reads by position only.
                val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
                val _columnIndexOfBdewId = getColumnIndexOrThrow(_stmt, "bdew_id")
                val _columnIndexOfOperatorBdewId = getColumnIndexOrThrow(_stmt, "operator_bdew_id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLogoUri = getColumnIndexOrThrow(_stmt, "logo_uri")
                val _columnIndexOfElectricityResellEnabled = getColumnIndexOrThrow(_stmt, "electricity_resell_enabled")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updated_at")
                val _columnIndexOfThemeLightPrimary = getColumnIndexOrThrow(_stmt, "theme_light_primary")
                val _columnIndexOfThemeLightSecondary = getColumnIndexOrThrow(_stmt, "theme_light_secondary")
                val _columnIndexOfThemeDarkPrimary = getColumnIndexOrThrow(_stmt, "theme_dark_primary")
                val _columnIndexOfThemeDarkSecondary = getColumnIndexOrThrow(_stmt, "theme_dark_secondary")
                val _columnIndexOfContactEmail = getColumnIndexOrThrow(_stmt, "contact_email")
                val _columnIndexOfContactPhone = getColumnIndexOrThrow(_stmt, "contact_phone")
                val _columnIndexOfTermsOfServiceUrl = getColumnIndexOrThrow(_stmt, "legal_terms_url")
                val _columnIndexOfPrivacyPolicyUrl = getColumnIndexOrThrow(_stmt, "legal_privacy_url")
                val _columnIndexOfRightOfWithdrawalUrl = getColumnIndexOrThrow(_stmt, "legal_right_of_withdrawal_url")
                val _columnIndexOfUpcomingUrl = getColumnIndexOrThrow(_stmt, "legal_upcoming_terms_url")
                val _columnIndexOfProviderLegalDocumentsValidFrom = getColumnIndexOrThrow(_stmt, "legal_upcoming_terms_valid_from")
                val _columnIndexOfProviderLegalDocumentsConsent = getColumnIndexOrThrow(_stmt, "legal_upcoming_terms_consent_required")
                val _columnIndexOfProviderLegalDocumentsReminder = getColumnIndexOrThrow(_stmt, "legal_upcoming_terms_reminder")
                // Stays empty rather than null when no provider matches, so callers get an empty
                // list.
                val _result = ArrayList<ProviderEntity>()
                // Each step moves to the next row and returns false after the last one, ending the
                // loop.
                while (_stmt.step()) {
                    val _item: ProviderEntity
                    val _tmpProviderId: String
                    _tmpProviderId = _stmt.getText(_columnIndexOfProviderId)
                    val _tmpBdewId: String
                    _tmpBdewId = _stmt.getText(_columnIndexOfBdewId)
                    val _tmpOperatorBdewId: String
                    _tmpOperatorBdewId = _stmt.getText(_columnIndexOfOperatorBdewId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpLogoUri: String
                    _tmpLogoUri = _stmt.getText(_columnIndexOfLogoUri)
                    val _tmpElectricityResellEnabled: Boolean
                    val _tmp_1: Int
                    // The flag is stored as an integer and any non-zero value counts as true, so 1
                    // and 2 both give true and only 0 gives false.
                    _tmp_1 = _stmt.getLong(_columnIndexOfElectricityResellEnabled).toInt()
                    _tmpElectricityResellEnabled = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant
                    // The nullable read followed by the error call turns a NULL updated_at into an
                    // IllegalStateException instead of a default, aborting the whole list.
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    val _tmp_3: Long
                    _tmp_3 = _tmp_2 ?: error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                    // The column holds milliseconds since the epoch, so 0 gives
                    // 1970-01-01T00:00:00Z and 1000 gives one second later.
                    _tmpUpdatedAt = Instant.ofEpochMilli(_tmp_3)
                    val _tmpTheme: ProviderThemes
                    val _tmpCustomLight: ThemeColors
                    val _tmpPrimary: Int
                    // toInt keeps the low 32 bits of the stored long, so a color saved as
                    // 4294967295 reads back as -1; the dark pair below is read the same way.
                    _tmpPrimary = _stmt.getLong(_columnIndexOfThemeLightPrimary).toInt()
                    val _tmpSecondary: Int
                    _tmpSecondary = _stmt.getLong(_columnIndexOfThemeLightSecondary).toInt()
                    _tmpCustomLight = ThemeColors(primary = _tmpPrimary, secondary = _tmpSecondary)
                    val _tmpCustomDark: ThemeColors
                    val _tmpPrimary_1: Int
                    _tmpPrimary_1 = _stmt.getLong(_columnIndexOfThemeDarkPrimary).toInt()
                    val _tmpSecondary_1: Int
                    _tmpSecondary_1 = _stmt.getLong(_columnIndexOfThemeDarkSecondary).toInt()
                    _tmpCustomDark = ThemeColors(primary = _tmpPrimary_1, secondary = _tmpSecondary_1)
                    _tmpTheme = ProviderThemes(light = _tmpCustomLight, dark = _tmpCustomDark)
                    val _tmpContact: ProviderContact
                    val _tmpContactEmail: String
                    val _tmpContactEmail_1: String
                    // Email and phone are read as non-null text and wrapped in ProviderContact.
                    _tmpContactEmail_1 = _stmt.getText(_columnIndexOfContactEmail)
                    _tmpContactEmail = _tmpContactEmail_1
                    val _tmpContactPhone: String
                    val _tmpContactPhone_1: String
                    _tmpContactPhone_1 = _stmt.getText(_columnIndexOfContactPhone)
                    _tmpContactPhone = _tmpContactPhone_1
                    _tmpContact = ProviderContact(email =
                            _tmpContactEmail, phoneNumber = _tmpContactPhone)
                    val _tmpProviderLegalDocuments: ProviderLegalDocuments
                    val _tmpTermsOfServiceUrl: String
                    val _tmpTermsOfServiceUrl_1: String
                    _tmpTermsOfServiceUrl_1 = _stmt.getText(_columnIndexOfTermsOfServiceUrl)
                    _tmpTermsOfServiceUrl = _tmpTermsOfServiceUrl_1
                    val _tmpPrivacyPolicyUrl: String
                    val _tmpPrivacyPolicyUrl_1: String
                    _tmpPrivacyPolicyUrl_1 = _stmt.getText(_columnIndexOfPrivacyPolicyUrl)
                    _tmpPrivacyPolicyUrl = _tmpPrivacyPolicyUrl_1
                    val _tmpRightOfWithdrawalUrl: String?
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfRightOfWithdrawalUrl)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfRightOfWithdrawalUrl)
                    }
                    _tmpRightOfWithdrawalUrl = _tmp_4
                    val _tmpUpcomingTerms: ProviderUpcomingTermsOfService?
                    if (_stmt.isNull(_columnIndexOfUpcomingUrl) && _stmt.isNull(_columnIndexOfProviderLegalDocumentsValidFrom) && _stmt.isNull(_columnIndexOfProviderLegalDocumentsConsent) && _stmt.isNull(_columnIndexOfProviderLegalDocumentsReminder)) {
                        _tmpUpcomingTerms = null
                    } else {
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfUpcomingUrl)
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfProviderLegalDocumentsValidFrom)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfProviderLegalDocumentsValidFrom)
                        }
                        val _tmp_8: LocalDate?
                        _tmp_8 = dao.dateConverter.parseDate(_tmp_6)
                        val _tmp_9: LocalDate
                        // A missing valid-from date stops the read with an error rather than
                        // dropping the upcoming terms.
                        _tmp_9 = _tmp_8 ?: error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        val _tmp_10: Boolean
                        // As with the resell flag, any non-zero integer means consent is required.
                        _tmp_10 = _stmt.getLong(_columnIndexOfProviderLegalDocumentsConsent).toInt() != 0
                        val _tmp_11: LocalDate?
                        val _tmp_12: String?
                        if (_stmt.isNull(_columnIndexOfProviderLegalDocumentsReminder)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt.getText(_columnIndexOfProviderLegalDocumentsReminder)
                        }
                        // Unlike valid-from, the reminder date may stay null and is passed on as
                        // is.
                        _tmp_11 = dao.dateConverter.parseDate(_tmp_12)
                        _tmpUpcomingTerms = ProviderUpcomingTermsOfService(url =
                                _tmp_5, validFrom = _tmp_9, consentRequired = _tmp_10,
                                reminder = _tmp_11)
                    }
                    _tmpProviderLegalDocuments = ProviderLegalDocuments(termsUrl =
                            _tmpTermsOfServiceUrl, privacyUrl = _tmpPrivacyPolicyUrl,
                            rightOfWithdrawal = _tmpRightOfWithdrawalUrl, upcomingTermsOfService =
                            _tmpUpcomingTerms)
                    _item =
                            ProviderEntity(providerId = _tmpProviderId, bdewId = _tmpBdewId,
                            operatorBdewId = _tmpOperatorBdewId, name = _tmpName, logoUri =
                            _tmpLogoUri, electricityResellEnabled = _tmpElectricityResellEnabled,
                            theme = _tmpTheme, contact = _tmpContact, legalDocuments =
                            _tmpProviderLegalDocuments, updatedAt = _tmpUpdatedAt)
                    _result.add(_item)
                }
                // The run block yields the list as the result of invoke; the finally below still
                // runs afterwards.
                _result
            } finally {
                // Closing in finally releases the statement even when a required value was NULL
                // and an error was thrown mid-loop.
                _stmt.close()
            }
        }
        1 -> run {
            // Selects the profile rows whose id equals profileId; only the first returned row
            // becomes the result.
            val _stmt_1 = connection.prepare("SELECT * FROM profile_entity WHERE id = ?")
            try {
                _stmt_1.bindText(1, profileId)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt_1, "id")
                val _columnIndexOfFirstName = getColumnIndexOrThrow(_stmt_1, "first_name")
                val _columnIndexOfLastName = getColumnIndexOrThrow(_stmt_1, "last_name")
                val _columnIndexOfSalutation = getColumnIndexOrThrow(_stmt_1, "salutation")
                val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt_1, "email")
                val _columnIndexOfPrimaryProviderId = getColumnIndexOrThrow(_stmt_1, "primaryProviderId")
                // Keyed by profile id; each value is the list the profile's customers end up in.
                val _collectionCustomers = ArrayMap<String, MutableList<CustomerAndProvider>>()
                // First pass: only collects ids as keys, and the containsKey check keeps a single
                // list per id even if an id came back in more than one row.
                while (_stmt_1.step()) {
                    val _tmpKey = _stmt_1.getText(_columnIndexOfId)
                    if (!_collectionCustomers.containsKey(_tmpKey)) {
                        _collectionCustomers.put(_tmpKey, ArrayList())
                    }
                }
                // reset rewinds the statement so the second pass starts again at the first row,
                // with profileId still bound.
                _stmt_1.reset()
                // Runs between the passes so the lists are populated before they are read back;
                // the lists taken from the map after this call become the result's customers.
                dao.readCustomers(connection, _collectionCustomers)
                var _result_1: Any? = null
                // Second pass reads just the first row; with no matching profile the branch yields
                // null instead of throwing.
                if (_stmt_1.step()) {
                    val _tmpId: String
                    _tmpId = _stmt_1.getText(_columnIndexOfId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt_1.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt_1.getText(_columnIndexOfLastName)
                    val _tmpSalutation: Salutation
                    val _tmp_13: String
                    _tmp_13 = _stmt_1.getText(_columnIndexOfSalutation)
                    _tmpSalutation =
                            InvoiceUiUtils.salutationFromString(_tmp_13)
                    val _tmpEmail: String
                    _tmpEmail = _stmt_1.getText(_columnIndexOfEmail)
                    val _tmpPrimaryProviderId: String?
                    if (_stmt_1.isNull(_columnIndexOfPrimaryProviderId)) {
                        _tmpPrimaryProviderId = null
                    } else {
                        _tmpPrimaryProviderId = _stmt_1.getText(_columnIndexOfPrimaryProviderId)
                    }
                    val _tmpProfile: ProfileEntity
                    _tmpProfile = ProfileEntity(id = _tmpId, firstName = _tmpFirstName,
                            lastName = _tmpLastName, salutation = _tmpSalutation, email = _tmpEmail,
                            primaryProviderId = _tmpPrimaryProviderId)
                    val _tmpCustomersCollection: MutableList<CustomerAndProvider>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt_1.getText(_columnIndexOfId)
                    // getValue throws when a key is absent, but every id seen in the second pass
                    // was already added as a key in the first pass, so the list is found.
                    _tmpCustomersCollection = _collectionCustomers.getValue(_tmpKey_1)
                    _result_1 = ProfileWithCustomers(profile = _tmpProfile, customers =
                            _tmpCustomersCollection)
                } else {
                    _result_1 = null
                }
                // invoke returns Any?, so the concrete type depends on kind: a list of
                // ProviderEntity for 0, and this ProfileWithCustomers or null otherwise.
                _result_1
            } finally {
                _stmt_1.close()
            }
        }
        else -> run {
            // Same two-pass profile read as kind 1, step for step, on its own statement.
            val _stmt_2 = connection.prepare("SELECT * FROM profile_entity WHERE id = ?")
            try {
                _stmt_2.bindText(1, profileId)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt_2, "id")
                val _columnIndexOfFirstName = getColumnIndexOrThrow(_stmt_2, "first_name")
                val _columnIndexOfLastName = getColumnIndexOrThrow(_stmt_2, "last_name")
                val _columnIndexOfSalutation = getColumnIndexOrThrow(_stmt_2, "salutation")
                val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt_2, "email")
                val _columnIndexOfPrimaryProviderId = getColumnIndexOrThrow(_stmt_2, "primaryProviderId")
                val _collectionCustomers = ArrayMap<String, MutableList<CustomerAndProvider>>()
                while (_stmt_2.step()) {
                    val _tmpKey = _stmt_2.getText(_columnIndexOfId)
                    if (!_collectionCustomers.containsKey(_tmpKey)) {
                        _collectionCustomers.put(_tmpKey, ArrayList())
                    }
                }
                // Rewinds for the second pass, as in kind 1.
                _stmt_2.reset()
                // Fills the customer lists between the passes, before they are read back.
                dao.readCustomers(connection, _collectionCustomers)
                var _result_2: Any? = null
                // Only the first row is used; no matching profile gives null.
                if (_stmt_2.step()) {
                    val _tmpId: String
                    _tmpId = _stmt_2.getText(_columnIndexOfId)
                    val _tmpFirstName: String
                    _tmpFirstName = _stmt_2.getText(_columnIndexOfFirstName)
                    val _tmpLastName: String
                    _tmpLastName = _stmt_2.getText(_columnIndexOfLastName)
                    val _tmpSalutation: Salutation
                    val _tmp_14: String
                    _tmp_14 = _stmt_2.getText(_columnIndexOfSalutation)
                    _tmpSalutation =
                            InvoiceUiUtils.salutationFromString(_tmp_14)
                    val _tmpEmail: String
                    _tmpEmail = _stmt_2.getText(_columnIndexOfEmail)
                    val _tmpPrimaryProviderId: String?
                    if (_stmt_2.isNull(_columnIndexOfPrimaryProviderId)) {
                        _tmpPrimaryProviderId = null
                    } else {
                        _tmpPrimaryProviderId = _stmt_2.getText(_columnIndexOfPrimaryProviderId)
                    }
                    val _tmpProfile: ProfileEntity
                    _tmpProfile = ProfileEntity(id = _tmpId, firstName = _tmpFirstName,
                            lastName = _tmpLastName, salutation = _tmpSalutation, email = _tmpEmail,
                            primaryProviderId = _tmpPrimaryProviderId)
                    val _tmpCustomersCollection: MutableList<CustomerAndProvider>
                    val _tmpKey_2: String
                    _tmpKey_2 = _stmt_2.getText(_columnIndexOfId)
                    // The key exists because the first pass added every id.
                    _tmpCustomersCollection = _collectionCustomers.getValue(_tmpKey_2)
                    _result_2 = ProfileWithCustomers(profile = _tmpProfile, customers =
                            _tmpCustomersCollection)
                } else {
                    _result_2 = null
                }
                _result_2
            } finally {
                // Closed in finally so a failed read still releases the statement.
                _stmt_2.close()
            }
        }
    }
}
