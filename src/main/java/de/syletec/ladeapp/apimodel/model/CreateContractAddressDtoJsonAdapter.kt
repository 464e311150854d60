/*
 * Converts CreateContractAddressDto to and from JSON objects with Moshi. Each property is handled
 * by an adapter fetched once from the Moshi instance. fromJson accepts keys in any order and
 * requires firstName, lastName and address. It records in a bit mask which of the three optional
 * keys appeared. If all three did, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor, found by reflection and cached, so that absent keys take their
 * declared defaults.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import app.api.enums.Salutation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CreateContractAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateContractAddressDto>() {
    /**
     * The order fixes the indices that selectName returns, from firstName at 0 to
     * electricityReseller at 5, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "lastName", "address", "salutation", "company", "electricityReseller"
    )

    /**
     * The name argument only labels lookup errors, and this one adapter also serves lastName.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "firstName")
    private val addressAdapter = moshi.adapter<AddressDto>(AddressDto::class.java, emptySet<Annotation>(), "address")
    private val salutationAdapter =
        moshi.adapter<Salutation?>(Salutation::class.java, emptySet<Annotation>(), "salutation")
    private val companyAdapter =
        moshi.adapter<CompanyInfoDto?>(CompanyInfoDto::class.java, emptySet<Annotation>(), "company")
    /**
     * javaObjectType asks for the boxed Boolean, so an explicit JSON null can be read as null.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(), "electricityReseller")

    @Volatile
    private var constructorRef: Constructor<CreateContractAddressDto>? = null

    override fun fromJson(reader: JsonReader): CreateContractAddressDto {
        var firstName: String? = null
        var lastName: String? = null
        var address: AddressDto? = null
        var salutation: Salutation? = null
        var company: CompanyInfoDto? = null
        var electricityReseller: Boolean? = null
        // Starts with every bit set. Bits with values 8, 16 and 32 stand for salutation, company
        // and electricityReseller, and a cleared bit means the key came from the JSON.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)

                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)

                2 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)

                3 -> {
                    salutation = salutationAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    company = companyAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    electricityReseller = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 8, 16 and 32 cleared is -57. For example, without company the mask ends as -41,
        // which sends reading to the else branch.
        if (mask0 == -57) {
            if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
            if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
            if (address == null) throw Util.missingProperty("address", "address", reader)
            return CreateContractAddressDto(firstName, lastName, address, salutation, company, electricityReseller)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the six properties, then an Int mask whose set
                // bits select declared defaults, then a marker that is passed as null below.
                localConstructor = CreateContractAddressDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    AddressDto::class.java,
                    Salutation::class.java,
                    CompanyInfoDto::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // A required key that never appeared throws missingProperty, while an explicit null
            // already threw unexpectedNull during reading.
            if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
            if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
            if (address == null) throw Util.missingProperty("address", "address", reader)
            return localConstructor.newInstance(
                firstName,
                lastName,
                address,
                salutation,
                company,
                electricityReseller,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateContractAddressDto?) {
        // A null DTO is refused outright, so callers needing null support must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("salutation")
        salutationAdapter.toJson(writer, value.salutation)
        writer.name("company")
        companyAdapter.toJson(writer, value.company)
        writer.name("electricityReseller")
        booleanAdapter.toJson(writer, value.electricityReseller)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for the class name and
     * 1 for ")".
     */
    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateContractAddressDto").append(')')
    }
}
