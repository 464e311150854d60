/*
 * Converts AdhocBillingDataDto to and from JSON with Moshi. fromJson collects values into nullable
 * locals and records in mask0 which optional keys appeared. If all six optional keys were present,
 * it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so omitted properties take their declared defaults. That
 * constructor is looked up once and kept in constructorRef for later calls. toJson writes all nine
 * properties in declaration order, nulls included.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdhocBillingDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdhocBillingDataDto>() {
    /**
     * Position in this list is the selectName result and follows the constructor parameter order,
     * so index n pairs with mask bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastName", "email", "country", "firstName", "company", "street", "addressAddition",
        "zip", "city"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastName")

    private val countryAdapter: JsonAdapter<CountryCode> =
        moshi.adapter(CountryCode::class.java, emptySet(), "country")

    /**
     * Used for the optional properties, whose values are stored even when null, without the
     * unexpectedNull check applied to stringAdapter results.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    @Volatile
    private var constructorRef: Constructor<AdhocBillingDataDto>? = null

    public override fun fromJson(reader: JsonReader): AdhocBillingDataDto {
        var lastName: String? = null
        var email: String? = null
        var country: CountryCode? = null
        var firstName: String? = null
        var company: String? = null
        var street: String? = null
        var addressAddition: String? = null
        var zip: String? = null
        var city: String? = null
        reader.beginObject()
        // Each optional parameter read clears its bit; set bits select the default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "lastName",
                    reader
                )
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )
                2 -> country = countryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader
                )
                // An explicit null still clears the bit, so the parsed null is used instead of the
                // default. For example, when firstName is the only optional key read, mask0
                // becomes -1 and 0x8.inv(), which is -9.
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    addressAddition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All optional parameters were present, so no defaults are needed
        if (mask0 == -505) {
            return AdhocBillingDataDto(
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                firstName = firstName,
                company = company,
                street = street,
                addressAddition = addressAddition,
                zip = zip,
                city = city
            )
        }
        // The signature is the nine properties, then the Int mask and the marker type that Kotlin
        // adds to a constructor with default arguments.
        val localConstructor: Constructor<AdhocBillingDataDto> = this.constructorRef ?:
                AdhocBillingDataDto::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, CountryCode::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required properties are checked here as well, so a missing lastName throws on either
        // path. Each set bit for an optional parameter makes it take its default, so with mask0 =
        // -9 every optional property except firstName falls back to null. The trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email ?: throw Util.missingProperty("email", "email", reader),
            country ?: throw Util.missingProperty("country", "country", reader),
            firstName,
            company,
            street,
            addressAddition,
            zip,
            city,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdhocBillingDataDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        // Optional values go through nullableStringAdapter, so a null property reaches the writer
        // as a JSON null; whether the key is then emitted follows the writer's serializeNulls
        // setting.
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("addressAddition")
        nullableStringAdapter.toJson(writer, value_.addressAddition)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.endObject()
    }

    /**
     * 41 is the length of "GeneratedJsonAdapter(AdhocBillingDataDto)": 21 + 19 + 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdhocBillingDataDto").append(')')
    }
}
