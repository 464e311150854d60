/*
 * Converts UserAddressDto to and from a JSON object with Moshi. fromJson reads the eleven keys in
 * any order and throws on a null or absent value for the eight required properties. It also clears
 * a mask bit for each of salutationV2, company and electricityReseller that appears. With all
 * three present it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor through reflection, cached in constructorRef, so missing ones get their declared
 * defaults. toJson writes every property in a fixed order through the same delegate adapters.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.Salutation
import java.lang.reflect.Constructor
import de.syletec.ladeapp.apimodel.model.JsonWrites
import de.syletec.ladeapp.apimodel.AdapterStrings

class UserAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddressDto>() {
    /**
     * Filled on the first fromJson call that needs the reflective constructor and reused
     * afterwards; Volatile makes the stored reference visible across threads.
     */
    @Volatile
    var constructorRef: Constructor<UserAddressDto>? = null

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must be
     * renumbered if names are inserted or reordered.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "providerId", "salutation", "firstName", "lastName", "address",
        "usedByContract", "version", "salutationV2", "company", "electricityReseller"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val salutationAdapter: JsonAdapter<Salutation> = moshi.adapter(Salutation::class.java, emptySet(), "salutation")
    val addressAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.java, emptySet(), "address")
    /**
     * Primitive types serve the non-null properties, while electricityReseller below uses the
     * boxed Boolean so that a JSON null survives.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "usedByContract")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")
    val nullableSalutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(Salutation::class.java, emptySet(), "salutationV2")
    val nullableCompanyInfoDtoAdapter: JsonAdapter<CompanyInfoDto?> = moshi.adapter(CompanyInfoDto::class.java, emptySet(), "company")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "electricityReseller")

    override fun fromJson(reader: JsonReader): UserAddressDto {
        reader.beginObject()
        // All bits start set; clearing bit 8, 9 or 10 marks salutationV2, company or
        // electricityReseller as read, matching their positions in the constructor call.
        var mask = -1
        var id: String? = null
        var providerId: String? = null
        var salutation: Salutation? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: AddressDto? = null
        var usedByContract: Boolean? = null
        var version: Int? = null
        var salutationV2: Salutation? = null
        var company: CompanyInfoDto? = null
        var electricityReseller: Boolean? = null

        // A key not in options yields -1 and is skipped together with its value; a repeated key
        // overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, whereas an absent key is caught only after the loop by
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId", "providerId", reader)
                2 -> salutation = salutationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salutation", "salutation", reader)
                3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                5 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                6 -> usedByContract = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedByContract", "usedByContract", reader)
                7 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                // The bit is cleared even for a JSON null, so an explicit null reaches the
                // constructor instead of the default.
                8 -> {
                    salutationV2 = nullableSalutationAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    company = nullableCompanyInfoDtoAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    electricityReseller = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used
        if (mask == -1793) {
            // Reached only when mask is -1 with 0x100, 0x200 and 0x400 cleared, which is -1793.
            // For example, without company the mask ends as -1 with only 0x100 and 0x400 cleared,
            // which is -1281, so the reflective path runs instead.
            return UserAddressDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
                salutation = salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                usedByContract = usedByContract ?: throw Util.missingProperty("usedByContract", "usedByContract", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                salutationV2 = salutationV2,
                company = company,
                electricityReseller = electricityReseller
            )
        }

        // Otherwise go through the synthetic constructor that applies the declared defaults
        val localConstructor: Constructor<UserAddressDto> = this.constructorRef
            ?: UserAddressDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Salutation::class.java,
                String::class.java,
                String::class.java,
                AddressDto::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Salutation::class.java,
                CompanyInfoDto::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The looked-up parameter types must match UserAddressDto's constructor in order and in
        // primitive versus boxed form, followed by the int mask and the marker. With mask -1281,
        // bit 9 stays set, so company takes its declared default and the null passed for it is
        // ignored.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
            salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            address ?: throw Util.missingProperty("address", "address", reader),
            usedByContract ?: throw Util.missingProperty("usedByContract", "usedByContract", reader),
            version ?: throw Util.missingProperty("version", "version", reader),
            salutationV2,
            company,
            electricityReseller,
            mask,
            null
        )
    }

    /**
     * Throws on a null DTO; wrap the adapter with nullSafe to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserAddressDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // When a delegate writes null for one of the three nullable properties, whether the key
        // still appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("salutation")
        salutationAdapter.toJson(writer, value_.salutation)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("usedByContract")
        booleanAdapter.toJson(writer, value_.usedByContract)
        writer.name("version")
        // No writer.name call for salutationV2 appears here; its key text goes to this helper
        // along with the version value, and the salutationV2 value is written next.
        JsonWrites.writeIntThenName(value_.version, intAdapter, writer, "salutationV2")
        nullableSalutationAdapter.toJson(writer, value_.salutationV2)
        writer.name("company")
        nullableCompanyInfoDtoAdapter.toJson(writer, value_.company)
        writer.name("electricityReseller")
        nullableBooleanAdapter.toJson(writer, value_.electricityReseller)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(36, "GeneratedJsonAdapter(UserAddressDto)")
}
