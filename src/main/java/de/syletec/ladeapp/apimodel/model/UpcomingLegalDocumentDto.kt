package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Bezeichnet eine anstehende neue Version eines Rechtsdokuments, die ab dem gegebenen Datum gilt.
 *
 * @param url URL, unter der das Dokument abrufbar ist.
 * @param validFrom Datum, ab dem die neue Version gelten wird.
 * @param consentRequired Ob eine erneute Zustimmung durch den Nutzer erforderlich ist.
 * @param reminder Optionales Erinnerungsdatum.
 */
@JsonClass(generateAdapter = true)
data class UpcomingLegalDocumentDto(
    @Json(name = "url")
    val url: kotlin.String,

    @Json(name = "validFrom")
    val validFrom: java.time.LocalDate,

    @Json(name = "consentRequired")
    val consentRequired: kotlin.Boolean,

    @Json(name = "reminder")
    val reminder: java.time.LocalDate? = null,
)
