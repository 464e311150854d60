/*
 * Maps CustomerContactDto to and from a JSON object with two required string keys, using one
 * shared string adapter. fromJson reads the keys in any order and skips unknown ones. It fails on
 * an explicit null at once and on a missing key after the object closes; toJson writes email, then
 * phoneNumber.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomerContactDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerContactDto>() {
    /**
     * Positions 0 and 1 here are the branch numbers checked in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "phoneNumber"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    public override fun fromJson(reader: JsonReader): CustomerContactDto {
        var email: String? = null

        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws at once, before any later keys are read.
                    email = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "email", "email", reader)
                }

                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "phoneNumber", "phoneNumber", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"email":"a"} reads without error but throws here because phoneNumber never
        // arrived.
        return CustomerContactDto(
            email = email ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader),
            phoneNumber = phoneNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("phoneNumber",
                "phoneNumber", reader)
        )
    }

    @Suppress("LocalVariableName")
    public override fun toJson(writer: JsonWriter, value_: CustomerContactDto?) {
        // A null DTO throws; wrap the adapter with nullSafe to allow null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CustomerContactDto)"
}
