/*
 * Converts UserResponseDto to and from a JSON object with Moshi. fromJson collects the seven keys
 * in any order and throws on a null or absent value for the five required properties. It also
 * clears a mask bit for each of salutation and primaryProviderId that appears. With both present
 * it calls the primary constructor; otherwise it calls the Kotlin default-argument constructor
 * through reflection, cached in constructorRef, so the missing ones become null. toJson writes all
 * seven keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.Salutation
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import de.syletec.ladeapp.apimodel.AdapterStrings

class UserResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponseDto>() {
    @Volatile
    var constructorRef: Constructor<UserResponseDto>? = null

    /**
     * The indices 0 to 6 returned by selectName follow this order, and indices 5 and 6 coincide
     * with the constructor positions whose mask bits are 0x20 and 0x40.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "firstName", "lastName", "email", "customerList", "salutation", "primaryProviderId"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Resolves an adapter for the parameterized List of CustomerDto, so each element goes through
     * the CustomerDto adapter.
     */
    val customerListAdapter: JsonAdapter<List<CustomerDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomerDto::class.java), emptySet(), "customerList")
    val nullableSalutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(Salutation::class.java, emptySet(), "salutation")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "primaryProviderId")

    override fun fromJson(reader: JsonReader): UserResponseDto {
        reader.beginObject()
        // Bit 5 stands for salutation and bit 6 for primaryProviderId; a cleared bit tells the
        // default-argument constructor to use the value read instead of the default.
        var mask = -1
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var customerList: List<CustomerDto>? = null
        var salutation: Salutation? = null
        var primaryProviderId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                // A JSON null list throws, but an empty array is accepted as an empty list.
                4 -> customerList = customerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerList", "customerList", reader)
                5 -> {
                    salutation = nullableSalutationAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    primaryProviderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used
        if (mask == -97) {
            // Reached when mask is -1 with 0x20 and 0x40 cleared, which is -97. This means both
            // optional keys appeared, even if their values were JSON null.
            return UserResponseDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                customerList = customerList ?: throw Util.missingProperty("customerList", "customerList", reader),
                salutation = salutation,
                primaryProviderId = primaryProviderId
            )
        }

        // Otherwise go through the synthetic constructor that applies the declared defaults
        val localConstructor: Constructor<UserResponseDto> = this.constructorRef
            ?: UserResponseDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Salutation::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, JSON without primaryProviderId leaves mask at -1 with only 0x20 cleared,
        // which is -33. Bit 6 stays set, so the constructor ignores the null passed for
        // primaryProviderId and applies its default, null. The lookup above uses the raw List
        // class because generic types are erased at runtime.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email ?: throw Util.missingProperty("email", "email", reader),
            customerList ?: throw Util.missingProperty("customerList", "customerList", reader),
            salutation,
            primaryProviderId,
            mask,
            null
        )
    }

    /**
     * Throws on a null DTO; wrap the adapter with nullSafe to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserResponseDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("customerList")
        customerListAdapter.toJson(writer, value_.customerList)
        writer.name("salutation")
        nullableSalutationAdapter.toJson(writer, value_.salutation)
        writer.name("primaryProviderId")
        nullableStringAdapter.toJson(writer, value_.primaryProviderId)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(37, "GeneratedJsonAdapter(UserResponseDto)")
}
