/*
 * Reads and writes CustomPatchUserAddressRequestDto as a JSON object with seven named properties,
 * and hands each value to a Moshi adapter that is resolved once at construction. fromJson matches
 * names by their index in options and records in a bit mask which optional properties appeared. It
 * then calls the primary constructor directly, or, when some were absent, a cached reflective
 * constructor that takes the mask so omitted values get their defaults. version is the only
 * required property, and toJson writes every property in a fixed order.
 */
package de.syletec.ladeapp.apimodel.custom.model

import app.api.enums.Salutation
import de.syletec.ladeapp.apimodel.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.model.PatchAddressDto
import java.lang.reflect.Constructor
import unnamed.CustomPatchCompanyInfoDto

class CustomPatchUserAddressRequestDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CustomPatchUserAddressRequestDto>() {
    /**
     * selectName returns the position of a name in this list, so the when branches and mask bits
     * in fromJson depend on this exact order, and reordering the names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "salutation",
        "firstName",
        "lastName",
        "address",
        "company",
        "electricityReseller",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "version",
    )
    /**
     * Only this lookup passes a non-empty annotation set, built from SerializeNull, so Moshi
     * resolves it by that qualifier rather than by type alone.
     */
    private val nullableSalutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(
        Salutation::class.java,
        setOf(SerializeNull()),
        "salutation",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )
    private val nullableAddressDtoAdapter: JsonAdapter<PatchAddressDto?> = moshi.adapter(
        PatchAddressDto::class.java,
        emptySet(),
        "address",
    )
    private val nullableCompanyAdapter:
            JsonAdapter<CustomPatchCompanyInfoDto?> = moshi.adapter(
        CustomPatchCompanyInfoDto::class.java,
        emptySet(),
        "company",
    )
    /**
     * Looked up for the boxed Boolean type so that an absent or null value can stay null.
     */
    private val nullableBooleanAdapter:
            JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "electricityReseller",
    )

    /**
     * Filled on first use by the reflective path in fromJson; two threads may race and both do the
     * lookup, each then using the constructor it obtained.
     */
    @Volatile
    private var constructorCache: Constructor<CustomPatchUserAddressRequestDto>? = null
    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(CustomPatchUserAddressRequestDto)") }

    override fun fromJson(reader: JsonReader): CustomPatchUserAddressRequestDto {
        // All bits start set, and reading optional property n (salutation is 1,
        // electricityReseller is 6) clears bit n, while bit 0, for version, is never cleared.
        var mask0 = -1
        var version: Int? = null
        var salutation: Salutation? = null
        var firstName: String? = null
        var lastName: String? = null
        var address: PatchAddressDto? = null
        var company: CustomPatchCompanyInfoDto? = null
        var electricityReseller: Boolean? = null
        reader.beginObject()
        // A name repeated in the input overwrites the earlier value, and its mask bit is already
        // clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for version fails here, whereas a missing version fails
                // only after the loop, through missingProperty.
                0 -> version = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> {
                    salutation = nullableSalutationAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed on instead of the property's default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    address = nullableAddressDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    company = nullableCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    electricityReseller = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Names not in options are dropped together with their values, so unknown
                    // properties never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no default values are needed
        if (mask0 == 0xffffff81.toInt()) {
            return CustomPatchUserAddressRequestDto(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                salutation = salutation,
                firstName = firstName,
                lastName = lastName,
                address = address,
                company = company,
                electricityReseller = electricityReseller,
            )
        }
        // Example: input with only version and firstName leaves mask0 at -1 and not 4, which is
        // 0xfffffffb and differs from 0xffffff81, so this constructor gets set bits for
        // salutation, lastName, address, company and electricityReseller and applies their
        // defaults.
        val localConstructor: Constructor<CustomPatchUserAddressRequestDto> = constructorCache
            ?: CustomPatchUserAddressRequestDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Salutation::class.java,
                String::class.java,
                String::class.java,
                PatchAddressDto::class.java,
                CustomPatchCompanyInfoDto::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorCache = it
            }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, and version is checked
        // again here because the mask does not record whether it was read.
        return localConstructor.newInstance(
            version ?: throw Util.missingProperty("version", "version", reader),
            salutation,
            firstName,
            lastName,
            address,
            company,
            electricityReseller,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CustomPatchUserAddressRequestDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven names are written even for null values; whether a null appears in the output
        // is left to the writer and the resolved adapter.
        writer.name("version")
        intAdapter.toJson(writer, `value`.version)
        writer.name("salutation")
        nullableSalutationAdapter.toJson(writer, `value`.salutation)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, `value`.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, `value`.lastName)
        writer.name("address")
        nullableAddressDtoAdapter.toJson(writer, `value`.address)
        writer.name("company")
        nullableCompanyAdapter.toJson(writer, `value`.company)
        writer.name("electricityReseller")
        nullableBooleanAdapter.toJson(writer, `value`.electricityReseller)
        writer.endObject()
    }
}
