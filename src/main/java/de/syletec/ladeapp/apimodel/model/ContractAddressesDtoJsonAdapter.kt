/*
 * Converts ContractAddressesDto to and from a JSON object with two required string keys, using one
 * shared string adapter. Since no field has a default, fromJson needs no mask or reflective
 * constructor and calls the primary constructor once both values are read.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContractAddressesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractAddressesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingAddressId",
        "shippingAddressId"
    )

    /**
     * Serves both ids, which share the same non-null String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "billingAddressId")

    override fun toString(): String = "GeneratedJsonAdapter(ContractAddressesDto)"


    override fun fromJson(reader: JsonReader): ContractAddressesDto {
        var billingAddressId: String? = null
        var shippingAddressId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected at once with unexpectedNull, while an absent key is
                // only reported after endObject, through missingProperty.
                0 -> billingAddressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddressId", "billingAddressId", reader)
                1 -> shippingAddressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddressId", "shippingAddressId", reader)
            }
        }
        reader.endObject()

        return ContractAddressesDto(
            billingAddressId ?: throw Util.missingProperty("billingAddressId", "billingAddressId", reader),
            shippingAddressId ?: throw Util.missingProperty("shippingAddressId", "shippingAddressId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ContractAddressesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in fixed order, billing first.
        writer.beginObject()
        writer.name("billingAddressId")
        stringAdapter.toJson(writer, value.billingAddressId)
        writer.name("shippingAddressId")
        stringAdapter.toJson(writer, value.shippingAddressId)
        writer.endObject()
    }

}
