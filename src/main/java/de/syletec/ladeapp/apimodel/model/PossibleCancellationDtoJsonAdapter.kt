/*
 * Converts between JSON objects and PossibleCancellationDto for Moshi. Both values are parsed by
 * delegate adapters fetched from the Moshi instance at construction, so that instance must supply
 * adapters for TerminationType and OffsetDateTime. fromJson keeps each value in a nullable local
 * while scanning the keys, then throws if either is absent after the object closes. toJson writes
 * both keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.api.enums.TerminationType
import java.time.OffsetDateTime

@Suppress("MaxLineLength", "MagicNumber")
class PossibleCancellationDtoJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<PossibleCancellationDto>() {
    /**
     * The index of each name matches the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "contractCancellationType",
            "contractEndDateTime"
    )

    private val contractCancellationTypeAdapter: JsonAdapter<TerminationType> = moshi.adapter<TerminationType>(
            TerminationType::class.java,
            emptySet(),
            "contractCancellationType"
  )

    /**
     * Moshi has no built-in OffsetDateTime adapter, so the Moshi instance given to the constructor
     * must provide one, or this lookup fails.
     */
    private val contractEndDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(
                    OffsetDateTime::class.java,
                    emptySet(),
                    "contractEndDateTime"
            )

    override fun toString(): String = "GeneratedJsonAdapter(PossibleCancellationDto)"

    /**
     * Unknown keys are skipped; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PossibleCancellationDto {
        var contractCancellationType: TerminationType? = null
        var contractEndDateTime: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key's value is then skipped
            // whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null, which the delegate adapter can return, is rejected here rather
                // than stored.
                0 -> contractCancellationType =
                        contractCancellationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "contractCancellationType",
                                "contractCancellationType",
                                reader
                        )
                1 -> contractEndDateTime =
                        contractEndDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "contractEndDateTime",
                                "contractEndDateTime",
                                reader
                        )
                else -> {}
            }
        }
        reader.endObject()
        // Reports a missing key and smart-casts the local to non-null for the constructor.
        contractCancellationType = contractCancellationType ?: throw Util.missingProperty("contractCancellationType", "contractCancellationType", reader)
        contractEndDateTime = contractEndDateTime ?: throw Util.missingProperty("contractEndDateTime", "contractEndDateTime", reader)
        return PossibleCancellationDto(
                contractCancellationType = contractCancellationType,
                contractEndDateTime = contractEndDateTime
        )
    }

    /**
     * A null DTO throws instead of writing JSON null; callers needing nulls must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PossibleCancellationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractCancellationType")
        contractCancellationTypeAdapter.toJson(writer, value_.contractCancellationType)
        writer.name("contractEndDateTime")
        contractEndDateTimeAdapter.toJson(writer, value_.contractEndDateTime)
        writer.endObject()
    }
}
