/*
 * Reads and writes ContactInfoDto as a JSON object through Moshi, with one delegate adapter per
 * field type obtained at construction. fromJson matches keys by index in options, rejects nulls
 * for the three required fields, and records in mask whether phoneNumber was seen. When it was,
 * the primary constructor is called; otherwise the reflective defaults constructor, cached in
 * constructorRef, supplies phoneNumber's default.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.Salutation
import java.lang.reflect.Constructor

class ContactInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactInfoDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "salutation",
            "firstName",
            "lastName",
            "phoneNumber",
        )

    /**
     * Despite its name this adapter is typed non-null, and the salutation branch rejects a null
     * result.
     */
    private val nullableSalutationAdapter: JsonAdapter<Salutation> =
        moshi.adapter(Salutation::class.java, emptySet(), "salutation")
    /**
     * Shared by firstName and lastName, which are both required and non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ContactInfoDto)"

    /**
     * Filled by the first reflective lookup and reused afterwards; concurrent first calls may each
     * look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ContactInfoDto>? =
        null

    override fun fromJson(reader: JsonReader): ContactInfoDto {
        var salutation: Salutation? =
            null
        var firstName: String? =
            null
        var lastName: String? =
            null
        var phoneNumber: String? =
            null
        // Only bit 3, phoneNumber's position, is ever cleared; every other bit stays set.
        var mask: Int =
            -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    salutation = nullableSalutationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salutation",
                        "salutation", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName",
                        reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    // Cleared even for an explicit null, which then reaches the constructor as
                    // given; a repeated key keeps the last value.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // With phoneNumber present the mask is -1 and 0xFFFFFFF7, equal to 0xFFFFFFF7, so the
        // direct call is used; if absent it stays -1 and the defaults constructor applies
        // phoneNumber's default.
        if (mask == 0xFFFFFFF7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ContactInfoDto(
                salutation = salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                phoneNumber = phoneNumber,
            )
        } else {
            // Reflectively invoke the synthetic defaults' constructor with masked arguments
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContactInfoDto> =
                this.constructorRef
                    ?: (ContactInfoDto::class.java.getDeclaredConstructor(
                        Salutation::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it })
            // A missing salutation, firstName or lastName still throws missingProperty before the
            // reflective call; the last two arguments are the mask and a null marker.
            return localConstructor.newInstance(
                salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                phoneNumber,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContactInfoDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Writes all four keys in declaration order, leaving how a null phoneNumber appears to its
        // adapter and the writer.
        writer.beginObject()
        writer.name("salutation")
        nullableSalutationAdapter.toJson(writer, value.salutation)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
