/*
 * Converts ProviderDto to and from JSON with Moshi, where all ten properties are required and
 * non-null. fromJson reads keys in any order into nullable slots, throwing as soon as a value is
 * JSON null, and once the object closes throws for the first absent key in constructor order
 * before building the object. One string adapter serves all four string properties, and each
 * nested DTO has its own adapter fetched from Moshi at construction. toJson writes the properties
 * back in table order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProviderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderDto>() {
    /**
     * The index of each name is what selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonOptions =
        JsonOptions.of("id", "bdewId",
            "operatorBdewId", "name", "logo", "brandingColors", "contact", "address",
            "electricityResellEnabled", "legalDocuments")

    /**
     * Shared by id, bdewId, operatorBdewId and name; the "id" argument is only the field name
     * handed to Moshi's lookup and does not limit which properties use this adapter.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
        kotlin.collections.emptySet(), "id")

    private val logoAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.ImageDto> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.ImageDto::class.java,
            kotlin.collections.emptySet(), "logo")

    private val brandingColorsAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.ThemesDto> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.ThemesDto::class.java,
            kotlin.collections.emptySet(), "brandingColors")

    private val contactAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.CustomerContactDto> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.CustomerContactDto::class.java,
            kotlin.collections.emptySet(), "contact")

    private val addressAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.AddressDto> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.AddressDto::class.java,
            kotlin.collections.emptySet(), "address")

    /**
     * Looked up with the primitive boolean type; the !! cannot fail because Boolean always has a
     * primitive Java type.
     */
    private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
        moshi.adapter(kotlin.Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(),
            "electricityResellEnabled")

    private val legalDocumentsAdapter: JsonAdapter<de.syletec.ladeapp.apimodel.model.LegalDocumentsDto> =
        moshi.adapter(de.syletec.ladeapp.apimodel.model.LegalDocumentsDto::class.java,
            kotlin.collections.emptySet(), "legalDocuments")

    /**
     * Each slot stays null until its key is read, and because a JSON null throws instead of being
     * stored, a null left after the loop means the key was absent.
     */
    public override fun fromJson(reader: JsonReader): de.syletec.ladeapp.apimodel.model.ProviderDto {
        var result0: kotlin.String? = null
        var result1: kotlin.String? = null
        var result2: kotlin.String? = null
        var result3: kotlin.String? = null
        var result4: de.syletec.ladeapp.apimodel.model.ImageDto? = null
        var result5: de.syletec.ladeapp.apimodel.model.ThemesDto? = null
        var result6: de.syletec.ladeapp.apimodel.model.CustomerContactDto? = null
        var result7: de.syletec.ladeapp.apimodel.model.AddressDto? = null
        var result8: kotlin.Boolean? = null
        var result9: de.syletec.ladeapp.apimodel.model.LegalDocumentsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bdewId", "bdewId", reader)
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("operatorBdewId", "operatorBdewId", reader)
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    result4 = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
                        reader)
                }
                5 -> {
                    result5 = brandingColorsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("brandingColors", "brandingColors", reader)
                }
                6 -> {
                    result6 = contactAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contact", "contact", reader)
                }
                7 -> {
                    result7 = addressAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address", "address", reader)
                }
                8 -> {
                    result8 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("electricityResellEnabled",
                            "electricityResellEnabled", reader)
                }
                9 -> {
                    result9 = legalDocumentsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("legalDocuments", "legalDocuments", reader)
                }
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so when several keys are absent the error
        // names the first one: with both name and logo missing it reports name.
        return ProviderDto(
            id = result0 ?: throw Util.missingProperty("id", "id", reader),
            bdewId = result1 ?: throw Util.missingProperty("bdewId", "bdewId", reader),
            operatorBdewId = result2 ?: throw Util.missingProperty("operatorBdewId",
                "operatorBdewId", reader),
            name = result3 ?: throw Util.missingProperty("name", "name", reader),
            logo = result4 ?: throw Util.missingProperty("logo", "logo", reader),
            brandingColors = result5 ?: throw Util.missingProperty("brandingColors",
                "brandingColors", reader),
            contact = result6 ?: throw Util.missingProperty("contact", "contact", reader),
            address = result7 ?: throw Util.missingProperty("address", "address", reader),
            electricityResellEnabled = result8 ?: throw Util.missingProperty("electricityResellEnabled",
                "electricityResellEnabled", reader),
            legalDocuments = result9 ?: throw Util.missingProperty("legalDocuments",
                "legalDocuments", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: de.syletec.ladeapp.apimodel.model.ProviderDto?) {
        // This adapter rejects null itself; nullable values must be written through nullSafe(), as
        // the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option table, every property included since
        // none can be null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("bdewId")
        stringAdapter.toJson(writer, value_.bdewId)
        writer.name("operatorBdewId")
        stringAdapter.toJson(writer, value_.operatorBdewId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("brandingColors")
        brandingColorsAdapter.toJson(writer, value_.brandingColors)
        writer.name("contact")
        contactAdapter.toJson(writer, value_.contact)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("electricityResellEnabled")
        booleanAdapter.toJson(writer, value_.electricityResellEnabled)
        writer.name("legalDocuments")
        legalDocumentsAdapter.toJson(writer, value_.legalDocuments)
        writer.endObject()
    }

    public override fun toString(): kotlin.String {
        // 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for the class name and 1 for
        // the closing parenthesis.
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(")
            append("ProviderDto")
            append(')')
        }.toString()
    }
}
