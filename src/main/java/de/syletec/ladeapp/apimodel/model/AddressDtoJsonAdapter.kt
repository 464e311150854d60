/*
 * Converts AddressDto to and from a JSON object with Moshi. fromJson walks the object once and
 * matches each key against options by index. It collects the values in nullable locals and builds
 * the object only after endObject, so keys may come in any order. toJson writes the five keys in a
 * fixed order through the same adapters. Both adapters are resolved once, when the adapter is
 * built from the Moshi instance passed in.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class AddressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressDto>() {
    /**
     * The indexes here must match the when branches in fromJson: streetName is 0 and country is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("streetName", "houseNumber", "city", "zipCode", "country")

    /**
     * One adapter serves all four String properties; the last argument names only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streetName")

    private val countryAdapter: JsonAdapter<CountryCode> =
        moshi.adapter(CountryCode::class.java, emptySet(), "country")

    public override fun fromJson(reader: JsonReader): AddressDto {
        var streetName: String? = null
        var houseNumber: String? = null
        var city: String? = null
        var zipCode: String? = null
        var country: CountryCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null property throws at once, naming the
                // property and the reader's path.
                0 -> streetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "streetName",
                    "streetName",
                    reader
                )
                1 -> houseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "houseNumber",
                    "houseNumber",
                    reader
                )
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city",
                    "city",
                    reader
                )
                3 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zipCode",
                    "zipCode",
                    reader
                )
                4 -> country = countryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here as a missing
        // property; for example, an object without zipCode fails on that argument.
        return AddressDto(
            streetName = streetName ?: throw Util.missingProperty("streetName", "streetName", reader),
            houseNumber = houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddressDto?) {
        // The parameter is nullable because of the JsonAdapter signature, but null is rejected
        // here rather than written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("streetName")
        stringAdapter.toJson(writer, value_.streetName)
        writer.name("houseNumber")
        stringAdapter.toJson(writer, value_.houseNumber)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        writer.endObject()
    }

    /**
     * Capacity 32 is exactly the length of "GeneratedJsonAdapter(AddressDto)": 21 + 10 + 1.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AddressDto").append(')')
    }
}
