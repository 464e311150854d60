/*
 * Converts CreateUserDto to and from JSON with Moshi, using type adapters obtained once from the
 * Moshi instance when the adapter is built. fromJson walks the object's keys and matches each
 * against options by index. It keeps the values in locals and rejects explicit nulls for required
 * fields at once. After the object closes it checks that every required field is present, then
 * builds the instance. A bitmask records whether salutation was seen, which picks between the
 * plain constructor and a reflective one that applies defaults; toJson writes all five fields in a
 * fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Salutation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CreateUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateUserDto>() {
    /**
     * Key order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "firstName",
        "lastName",
        "customer",
        "salutation"
    )

    /**
     * One string adapter serves email, firstName and lastName alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val customerAdapter: JsonAdapter<CreateCustomerDto> = moshi.adapter(
        CreateCustomerDto::class.java,
        emptySet(),
        "customer"
    )

    private val salutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(
        Salutation::class.java,
        emptySet(),
        "salutation"
    )

    /**
     * Holds the defaults constructor, looked up on first need and cached; volatile so a value
     * stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CreateUserDto>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(CreateUserDto)"

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    public override fun fromJson(reader: JsonReader): CreateUserDto {
        var email: String? = null

        var firstName: String? = null

        var lastName: String? = null

        var customer: CreateCustomerDto? = null

        var salutation: Salutation? = null

        reader.beginObject()
        // Every bit starts set, and bit 4 matches salutation's index; required fields need no bit
        // because they must be present anyway.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field fails here, while an absent one fails
                    // later through missingProperty.
                    email = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "email", "email", reader)
                }

                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "firstName", "firstName", reader)
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "lastName", "lastName", reader)
                }

                3 -> {
                    customer = customerAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "customer", "customer", reader)
                }

                4 -> {
                    salutation = salutationAdapter.fromJson(reader)
                    // 0xffffffef is -1 with bit 4 (value 16) cleared. This also runs when the JSON
                    // value is null, so an explicit null counts as supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Salutation was read, so the direct constructor receives every value, including a
        // salutation that may be null.
        if (mask0 == 0xffffffef.toInt()) {
            return CreateUserDto(
                email = email ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader),
                firstName = firstName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "firstName", "firstName", reader),
                lastName = lastName ?: throw com.squareup.moshi.internal.Util.missingProperty("lastName", "lastName",
                    reader),
                customer = customer ?: throw com.squareup.moshi.internal.Util.missingProperty("customer", "customer",
                    reader),
                salutation = salutation,
            )
        } else {
            // Salutation was absent, so mask0 is still -1. The constructor taking an Int mask and
            // a marker treats a set bit as a request for that parameter's default, so salutation
            // gets the class default rather than null.
            val localConstructor: Constructor<CreateUserDto> = this.constructorRef ?:
                    CreateUserDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, CreateCustomerDto::class.java,
                    Salutation::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                email ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader),
                firstName ?: throw com.squareup.moshi.internal.Util.missingProperty("firstName", "firstName",
                    reader),
                lastName ?: throw com.squareup.moshi.internal.Util.missingProperty("lastName", "lastName", reader),
                customer ?: throw com.squareup.moshi.internal.Util.missingProperty("customer", "customer", reader),
                salutation,
                mask0,
                null
            )
        }
    }

    @Suppress("LocalVariableName")
    public override fun toJson(writer: JsonWriter, value_: CreateUserDto?) {
        if (value_ == null) {
            // Null input throws rather than being written; callers wanting null output must wrap
            // the adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("salutation")
        salutationAdapter.toJson(writer, value_.salutation)
        writer.endObject()
    }
}
