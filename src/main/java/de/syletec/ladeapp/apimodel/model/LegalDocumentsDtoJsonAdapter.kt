/*
 * Converts LegalDocumentsDto to and from a four-key JSON object through Moshi. fromJson gathers
 * known keys into locals, skips unknown ones and records in a bit mask which optional fields
 * arrived. The mask then picks between the plain constructor and a reflectively found defaults
 * constructor, which is cached in the adapter. toJson writes all four keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi

class LegalDocumentsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalDocumentsDto>() {
    /**
     * Key order fixes the index selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonOptions = JsonOptions.of("termsOfService", "dataProtection", "upcomingTermsOfService", "rightOfWithdrawal")
    private val termsOfServiceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "termsOfService")
    private val upcomingTermsOfServiceAdapter: JsonAdapter<UpcomingLegalDocumentDto> = moshi.adapter(UpcomingLegalDocumentDto::class.java, emptySet(), "upcomingTermsOfService")
    private val rightOfWithdrawalAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rightOfWithdrawal")
    /**
     * Set on the first read that lacks an optional key. Volatile so other threads see it; a
     * concurrent first call at worst repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<LegalDocumentsDto>? = null

    override fun fromJson(r: JsonReader): LegalDocumentsDto {
        var termsOfService: String? = null
        var dataProtection: String? = null
        var upcomingTermsOfService: UpcomingLegalDocumentDto? = null
        var rightOfWithdrawal: String? = null
        r.beginObject()
        // Starts as all ones. Reading upcomingTermsOfService clears bit 2 and reading
        // rightOfWithdrawal clears bit 3; a bit still set means that parameter takes its default.
        var mask = -1
        while (r.hasNext()) {
            when (r.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, while an absent key fails only after the
                    // object ends; a repeated key keeps its last value.
                    termsOfService = termsOfServiceAdapter.fromJson(r) ?: throw Util.unexpectedNull("termsOfService", "termsOfService", r)
                }
                1 -> {
                    dataProtection = termsOfServiceAdapter.fromJson(r) ?: throw Util.unexpectedNull("dataProtection", "dataProtection", r)
                }
                2 -> {
                    // An explicit null still clears the bit, so it yields null, not the default.
                    upcomingTermsOfService = upcomingTermsOfServiceAdapter.fromJson(r)
// $mask is inverted here so we are unsetting the bit instead of setting it.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    rightOfWithdrawal = rightOfWithdrawalAdapter.fromJson(r)
// $mask is inverted here so we are unsetting the bit instead of setting it.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        r.endObject()
        // -13 is -1 with bits 2 and 3 cleared, meaning both optional keys were present. With only
        // upcomingTermsOfService present, mask is -5 and rightOfWithdrawal takes its default
        // below.
        if (mask == -13) {
// All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return LegalDocumentsDto(
                    termsOfService = termsOfService ?: throw Util.missingProperty("termsOfService", "termsOfService", r),
                    dataProtection = dataProtection ?: throw Util.missingProperty("dataProtection", "dataProtection", r),
                    upcomingTermsOfService = upcomingTermsOfService,
                    rightOfWithdrawal = rightOfWithdrawal)
        } else {
// Reflectively invoke the synthetic defaults constructor, which applies default values, then creates the object.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<LegalDocumentsDto> = cachedConstructor ?:
            LegalDocumentsDto::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            UpcomingLegalDocumentDto::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { cachedConstructor = it }
            // Arguments are evaluated first, so a missing required key throws before the
            // constructor runs; the mask goes in as the default-bits argument.
            return localConstructor.newInstance(
                    termsOfService ?: throw Util.missingProperty("termsOfService", "termsOfService", r),
                    dataProtection ?: throw Util.missingProperty("dataProtection", "dataProtection", r),
                    upcomingTermsOfService,
                    rightOfWithdrawal,
                    mask,
// DefaultConstructorMarker
                    null)
        }
    }

    override fun toJson(w: JsonWriter, value: LegalDocumentsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        // All four keys are written unconditionally, including the optional ones.
        w.name("termsOfService")
        termsOfServiceAdapter.toJson(w, value.termsOfService)
        w.name("dataProtection")
        termsOfServiceAdapter.toJson(w, value.dataProtection)
        w.name("upcomingTermsOfService")
        upcomingTermsOfServiceAdapter.toJson(w, value.upcomingTermsOfService)
        w.name("rightOfWithdrawal")
        rightOfWithdrawalAdapter.toJson(w, value.rightOfWithdrawal)
        w.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(39, "GeneratedJsonAdapter(LegalDocumentsDto)")
}
